/*
 * Completes a constraint-tracking worker's result after its delegate has started: run chooses,
 * under the worker's lock, between a retry and adopting the delegate's future. The worker's flag
 * is set from its constraint callbacks, as the test shows with onAllConstraintsNotMet.
 */
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingRunnable implements Runnable {  // Under the worker's mLock, calls setFutureRetry() when mAreConstraintsUnmet is set, else hands the stored future to mFuture.setFuture.

    // The worker this task acts on.
    public final ConstraintTrackingWorker worker;

    // The value handed to the worker's mFuture.setFuture when mAreConstraintsUnmet is not set.
    public final ListenableFuture<ListenableWorker.Result> future;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // The check of mAreConstraintsUnmet and the call it picks both run while mLock is held, so
        // code changing it under the same lock cannot slip in between.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                // setFuture ties mFuture to the given future, so the worker's result arrives when
                // that future completes, not now.
                worker.mFuture.setFuture(future);
            }
        }
    }
}
