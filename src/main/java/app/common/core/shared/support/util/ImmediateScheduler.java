/*
 * An RxJava 3 Scheduler that runs work on calling threads. Direct scheduling runs at once, or
 * after blocking the caller for the delay. Each worker serializes its tasks through a priority
 * queue ordered by due time, then submission order. The enqueue call that finds the work counter
 * at zero becomes the drain loop and runs queued tasks, including ones added re-entrantly or from
 * other threads, until the counter returns to zero. Delayed tasks sleep on the draining thread
 * until due, and disposing a worker stops draining.
 */
package app.common.core.shared.support.util;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImmediateScheduler extends Scheduler {
    public static final int DEFAULT_PRIORITY = 0;

    public static final class ScheduledRunnable implements Runnable {
        public final Runnable action;
        public final SleepingWorker worker;
        public final long execTime;

        public ScheduledRunnable(Runnable action, SleepingWorker worker, long execTime) {
            this.action = action;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            // Checked before and after sleeping, so a worker disposed meanwhile skips the action.
            if (this.worker.disposed) {
                return;
            }
            long nanoTime = this.worker.now(TimeUnit.MILLISECONDS);
            long timeDiff = this.execTime;
            // Example: execTime 5000 at now 4800 sleeps 200 ms; if already past due, it runs
            // immediately.
            if (timeDiff > nanoTime) {
                try {
                    Thread.sleep(timeDiff - nanoTime);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(e);
                    return;
                }
            }
            if (!this.worker.disposed) {
                this.action.run();
            }
        }
    }

    public static final class SleepingWorker extends Scheduler.Worker {
        public volatile boolean disposed;
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        /**
         * Counts enqueue calls the drain loop has not yet accounted for; nonzero means a drain is
         * active.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger counter = new AtomicInteger();

        public final class RemoveTask implements Runnable {
            public final TimedRunnable entry;

            public RemoveTask(TimedRunnable entry) {
                this.entry = entry;
            }

            @Override
            public final void run() {
                // The flag makes the drain loop skip the entry if it is set before the loop checks
                // it; removal covers an entry still queued.
                this.entry.disposed = true;
                SleepingWorker.this.queue.remove(this.entry);
            }
        }

        @Override
        public final Disposable schedule(Runnable action, long delay, TimeUnit unit) {
            long now = now(TimeUnit.MILLISECONDS);
            // Due time is absolute milliseconds: a 2 s delay at now 1000 gives 3000.
            long execTime = unit.toMillis(delay) + now;
            return enqueue(new ScheduledRunnable(action, this, execTime), execTime);
        }

        @Override
        public final Disposable schedule(Runnable action) {
            return enqueue(action, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public final void dispose() {
            this.disposed = true;
        }

        public final Disposable enqueue(Runnable action, long execTime) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(action, Long.valueOf(execTime), this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // Another call is already draining, nested or concurrent, so the task is left for it
            // and a handle that can cancel it is returned.
            if (this.wip.getAndIncrement() != 0) {
                return Disposable.fromRunnable(new RemoveTask(timedRunnable));
            }
            // missing is subtracted from wip whenever the queue looks empty, ending at zero or
            // looping if new calls arrived. Example: wip 1, a nested enqueue makes 2; after both
            // tasks run, the first empty poll leaves 1, the next leaves 0 and returns.
            int missing = 1;
            while (!this.disposed) {
                TimedRunnable polledRunnable = this.queue.poll();
                if (polledRunnable == null) {
                    missing = this.wip.addAndGet(-missing);
                    if (missing == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!polledRunnable.disposed) {
                    polledRunnable.action.run();
                }
            }
            // Reached only after disposal; pending tasks are dropped.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable action;
        public final long time;
        public final int sequence;
        public volatile boolean disposed;

        public TimedRunnable(Runnable action, Long time, int sequence) {
            this.action = action;
            this.time = time;
            this.sequence = sequence;
        }

        @Override
        public final int compareTo(TimedRunnable o) {
            int timeCompare = Long.compare(this.time, o.time);
            // Equal times fall back to sequence, so same-time tasks run in submission order.
            return timeCompare == 0 ? Integer.compare(this.sequence, o.sequence) : timeCompare;
        }
    }

    static {
        new ImmediateScheduler();
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new SleepingWorker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable run) {
        // Runs synchronously on the caller; the returned disposable cancels nothing.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay.
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
