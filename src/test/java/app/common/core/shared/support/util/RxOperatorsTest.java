/*
 * Checks hand-written reactive operators and schedulers with RxJava test observers: a
 * doOnNext-style observable in normal and fused mode, a trampoline worker, direct scheduling on
 * ImmediateScheduler, and an RxJava 1 map subscriber. Each test records side effects in a list and
 * compares their order or values with what downstream received.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import rx.exceptions.OnErrorThrowable;
import rx.observers.TestSubscriber;

public class RxOperatorsTest {

    @Test
    public void doOnNextSeesEachValueAfterDownstreamAndFailsTheStream() {
        List<Integer> seen = new ArrayList<>();
        TestObserver<Integer> observer = new DoOnNextObservable<>(Observable.just(1, 2, 3), seen::add).test();
        // Each value reaches both the consumer and the observer, and the stream then completes.
        observer.assertValues(1, 2, 3).assertComplete();
        assertEquals(Arrays.asList(1, 2, 3), seen);

        IllegalStateException boom = new IllegalStateException("boom");
        new DoOnNextObservable<>(Observable.just(1, 2, 3), v -> {
            if (v == 2) {
                // Throwing on 2 still lets 2 through to downstream before the stream ends with
                // that same exception, and 3 never arrives.
                throw boom;
            }
        }).test().assertValues(1, 2).assertError(boom);
    }

    @Test
    public void doOnNextRunsBeforeEachPolledValueWhenFused() {
        List<String> log = new ArrayList<>();
        // concatMap fuses with range synchronously and polls the values through the operator.
        new DoOnNextObservable<>(Observable.range(1, 2), v -> log.add("consumer " + v))
                .concatMap(v -> {
                    log.add("downstream " + v);
                    return Observable.just(v);
                })
                .test().assertValues(1, 2).assertComplete();
        // In fused mode the consumer runs as each value is polled, so it is logged before
        // concatMap's function sees that value.
        assertEquals(Arrays.asList("consumer 1", "downstream 1", "consumer 2", "downstream 2"), log);
    }

    @Test
    public void trampolineWorkerRunsNestedTasksAfterTheCurrentOneInTimeOrder() {
        Scheduler.Worker worker = new ImmediateScheduler().createWorker();
        List<String> order = new ArrayList<>();
        worker.schedule(() -> {
            // Scheduled first but delayed by 20 ms, so it runs after the undelayed nested task.
            worker.schedule(() -> order.add("delayed"), 20, TimeUnit.MILLISECONDS);
            worker.schedule(() -> order.add("nested"));
            // Nested tasks are queued rather than run inline, so "outer" is recorded first.
            order.add("outer");
        });
        assertEquals(Arrays.asList("outer", "nested", "delayed"), order);

        worker.dispose();
        // The disposed worker drops new tasks, leaving the list at three entries.
        worker.schedule(() -> order.add("after dispose"));
        assertEquals(3, order.size());
    }

    @Test
    public void immediateSchedulerRunsDirectTasksOnTheCallingThread() {
        Thread[] ran = new Thread[2];
        long start = System.nanoTime();
        ImmediateScheduler scheduler = new ImmediateScheduler();
        scheduler.scheduleDirect(() -> ran[0] = Thread.currentThread());
        // The delayed task also runs on the calling thread, which blocks for the delay, as the
        // elapsed-time check shows.
        scheduler.scheduleDirect(() -> ran[1] = Thread.currentThread(), 30, TimeUnit.MILLISECONDS);
        assertEquals(Thread.currentThread(), ran[0]);
        assertEquals(Thread.currentThread(), ran[1]);
        // At least 30 ms must have passed, so the delay was waited out rather than skipped.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(30));
    }

    @Test
    public void mapSubscriberMapsValuesAndTurnsAMapperFailureIntoAnError() {
        TestSubscriber<Object> downstream = new TestSubscriber<>();
        // The same TestSubscriber fills both subscriber arguments, and the mapper multiplies each
        // value by 10.
        rx.Observable.just(1, 2, 3).subscribe(new MapSubscriber(new MapTransformer(v -> (Integer) v * 10), downstream, downstream));
        downstream.assertValues(10, 20, 30);
        downstream.assertCompleted();

        TestSubscriber<Object> failing = new TestSubscriber<>();
        // Dividing by 0 makes the mapper throw on the second value, after 10 has already gone
        // through.
        rx.Observable.just(1, 0).subscribe(new MapSubscriber(new MapTransformer(v -> 10 / (Integer) v), failing, failing));
        failing.assertValues(10);
        Throwable error = failing.getOnErrorEvents().get(0);
        assertTrue(error instanceof ArithmeticException);
        // The failing input, 0, is attached as the error's cause, tying the error to the value
        // that caused it.
        assertEquals(0, ((OnErrorThrowable.OnNextValue) error.getCause()).getValue());
    }
}
