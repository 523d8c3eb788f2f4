package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {  // Under the worker's mLock, calls setFutureRetry() when mAreConstraintsUnmet is set, else hands the stored future to mFuture.setFuture.

    // The worker this task acts on.
    public final ConstraintTrackingWorker d;

    // The value handed to the worker's mFuture.setFuture when mAreConstraintsUnmet is not set.
    public final ListenableFuture<ListenableWorker.Result> c;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> completer) {
        this.d = worker;
        this.c = completer;
    }

    @Override
    public void run() {
        // The check of mAreConstraintsUnmet and the call it picks both run while mLock is held, so
        // code changing it under the same lock cannot slip in between.
        synchronized (d.mLock) {
            if (d.mAreConstraintsUnmet) {
                d.setFutureRetry();
            } else {
                d.mFuture.setFuture(c);
            }
        }
    }
}
