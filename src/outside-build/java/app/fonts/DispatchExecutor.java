/*
 * Executor that forwards each task by mode: 0 posts to a given Handler, 1 wraps the task and
 * passes it to a given ExecutorService, and any other mode posts to a handler on the main looper,
 * which the no-argument constructor creates.
 */
package app.fonts;

import android.os.Handler;
import android.os.Looper;

import mainthread.MainThreadHandler;
import tasks.WrappedTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchExecutor() {
        this.kind = 2;
        MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        target = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Fails fast on a null task before posting.
                runnable.getClass();
                Handler handler = (Handler) this.target;
                if (handler.post(runnable)) {
                    return;
                }
                // Handler.post returns false when its looper is quitting, and the task is rejected
                // rather than silently lost.
                throw new RejectedExecutionException(handler + " is shutting down");
            case 1:
                WrappedTask task = new WrappedTask(5, runnable);
                ((ExecutorService) this.target).execute(task);
                return;
            default:
                ((MainThreadHandler) this.target).post(runnable);
                return;
        }
    }
}
