/*
 * Keeps at most one runnable per workSpec.a in a map. schedule hands any earlier runnable for that
 * key to timer.b, then stores a new one and passes it to timer.a; when run, it logs and passes the
 * spec to processor.e. cancel removes the key's runnable and hands it to timer.b.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkScheduler {
    public static final String TAG = o21.i("DelayedWorkTracker");
    public final pk0 processor;
    public final Map<String, Runnable> runnables;
    public final z32 timer;

    public DelayedWorkScheduler(pk0 liveProcessor, z32 scheduler) {
        this.processor = liveProcessor;
        this.timer = scheduler;
        this.runnables = new HashMap();
    }

    public void schedule(final kz2 workSpec) {
        Runnable remove = this.runnables.remove(workSpec.a);
        if (remove != null) {
            this.timer.b(remove);
        }
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                o21.e().a(DelayedWorkScheduler.TAG, "Scheduling work " + workSpec.a);
                DelayedWorkScheduler.this.processor.e(workSpec);
            }
        };
        this.runnables.put(workSpec.a, runnable);
        // The delay is workSpec.c() minus now, e.g. 5000 when c() is now plus 5000, and negative
        // when c() is past; a run runnable stays in the map until rescheduled or cancelled.
        this.timer.a(workSpec.c() - System.currentTimeMillis(), runnable);
    }

    public void cancel(String workSpecId) {
        Runnable remove = this.runnables.remove(workSpecId);
        if (remove != null) {
            this.timer.b(remove);
        }
    }
}
