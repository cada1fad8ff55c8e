package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Event;

/** Type 3: the answer to verifying the number at the brand goes to home's login result (the controller's mediator). */
public final class ControllerObserver implements Observer2 {
    private final OnboardingController controller;
    private final int type;

    public ControllerObserver(OnboardingController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 3) controller.mediatorLiveData.setValue(new Event<>(value));
    }
}
