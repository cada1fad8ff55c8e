/*
 * Adapts a single target object to several callback interfaces. Each method casts target to the
 * type it needs and forwards the call. An instance is therefore usable only through the interface
 * that matches its target, and any other call throws ClassCastException.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.custonviews.StepperView;
import com.sydevan.me.ui.home.HomeFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.repo.OrderAdpRepo;

public final class ForwardingHandler implements Continuation, fz2.b, com.sydevan.me.util.f.m,
        Callback, qp0, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
    public final Object target;

    public ForwardingHandler (Object ref) {
        target = ref;
    }

    @Override
    public void onCountryValidation(CountrySpecificValidation point) {
        HomeFragment.W0((HomeFragment) target, point);
    }

    /**
     * Wraps the flags in Player.Events and passes target as the player to the listener's onEvents.
     */
    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.ExoFlags flags) {
        ((com.google.android.exoplayer2.Player.EventListener) listener).onEvents((com.google.android.exoplayer2.Player) target,
                new com.google.android.exoplayer2.Player.Events(flags));
    }

    /**
     * Shows the event's Integer content as text in the stepper's t_3 view.
     */
    @Override
    public void accept(Object obj) {
        Event num = (Event<Integer>) obj;
        ((StepperView) this.target).t_3.setText(((Integer) num.peekContent()).toString());
    }

    @Override
    public Object execute() {
        return ((jh0) this.target).d();
    }

    @Override
    public void run() {
        OrderAdpRepo.k((OrderAdpRepo) this.target);
    }

    /**
     * Runs target on the calling thread, then returns an already completed task with a null result
     * so the chain continues.
     */
    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult((Object) null);
    }
}
