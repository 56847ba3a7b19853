/*
 * Thread named fonts-androidx that runs its task at background priority.
 */
package app.fonts;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // Set inside run so it applies to this thread, not the one that created it.
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
