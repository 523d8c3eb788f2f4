/*
 * Checks both outcomes of ConstraintTrackingRunnable against a real ConstraintTrackingWorker under
 * Robolectric. While constraints hold, the worker's future waits for the handed future and then
 * takes its result; after onAllConstraintsNotMet it resolves to retry.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackingRunnableTest {
    private static ConstraintTrackingWorker worker() {
        // Minimal parameters: a random id, empty input, no tags and run attempt 1. The executor
        // discards every task, so work posted to it never runs; the remaining collaborators are
        // null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, command -> { },
                null, null, null, null);
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters);
    }

    @Test
    public void handsTheDelegatesFutureOnWhileConstraintsHold() throws Exception {
        ConstraintTrackingWorker worker = worker();
        ListenableFuture<Result> future = worker.startWork();
        SettableFuture<Result> delegate = SettableFuture.create();
        new ConstraintTrackingRunnable(worker, delegate).run();
        // Still pending, because the worker's future now only follows delegate, which has no value
        // yet.
        assertFalse(future.isDone());
        delegate.set(Result.success());
        assertEquals(Result.success(), future.get());
    }

    @Test
    public void retriesWhenConstraintsBecameUnmet() throws Exception {
        ConstraintTrackingWorker worker = worker();
        ListenableFuture<Result> future = worker.startWork();
        // An empty list is enough to send the following run down the retry branch, so the
        // never-set future handed to it is ignored.
        worker.onAllConstraintsNotMet(Collections.emptyList());
        new ConstraintTrackingRunnable(worker, SettableFuture.create()).run();
        assertEquals(Result.retry(), future.get());
    }
}
