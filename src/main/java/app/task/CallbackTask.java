/*
 * Job that runs a stored no-argument callback when executed, passing its key and true to the Job
 * constructor.
 */
package app.task;

import tasks.source.TaskSource;
import functions.NoArgFunction;

public final class CallbackTask extends Job {

    public final NoArgFunction callback;

    public CallbackTask(TaskSource callback, String key) {
        super(key, true);
        this.callback = callback;
    }

    /**
     * 実行する。
     *
     * @return 常に {@code -1L} 。
     */
    @Override
    public final long execute() {
        callback.invoke();

        return -1L;
    }
}
