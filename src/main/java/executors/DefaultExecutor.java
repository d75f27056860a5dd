package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public enum DefaultExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        // No thread switch: the task, and any exception it throws, finish before execute returns.
        task.run();
    }
}
