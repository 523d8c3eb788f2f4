package b.y.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {  // Under the worker's h_3 lock, calls b() when i is set, else hands the stored value to j_2.n.

    // The worker this task acts on.
    public final ConstraintTrackingWorker d;

    // The value handed to the worker's j_2.n when i is not set.
    public final c.c.c.a.a.a_2 c;

    public a_2(ConstraintTrackingWorker worker, c.c.c.a.a.a_2 completer) {
        this.d = worker;
        this.c = completer;
    }

    @Override
    public void run() {
        // The check of i and the call it picks both run while h_3 is held, so code changing i
        // under the same lock cannot slip in between.
        synchronized (d.h_3) {
            if (d.i) {
                d.b();
            } else {
                d.j_2.n(c);
            }
        }
    }
}
