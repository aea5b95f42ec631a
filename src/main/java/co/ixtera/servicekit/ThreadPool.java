/*
 * Keeps one process-wide ExecutorService, set by initGlobal and read under the class lock, and
 * hands jobs to it; before it is set, execute drops jobs and global returns a do-nothing executor.
 */
package co.ixtera.servicekit;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThreadPool {
    @Nullable
    private static ExecutorService globalPool = null;

    public static synchronized void initGlobal(@NotNull ExecutorService pool) {
        // Replaces any earlier pool without shutting it down.
        globalPool = pool;
    }

    static synchronized ExecutorService getGlobalPool() {
        return globalPool;
    }

    /**
     * Execute a job on global {@link ExecutorService}.
     */
    synchronized public static void execute(@NotNull Runnable command) {
        // With no pool the command is discarded, not queued for later.
        if (globalPool != null) {
            globalPool.execute(command);
        }
    }

    /**
     * Get global {@link Executor} (a no-op one if none is set) .
     */
    @NotNull
    synchronized public static Executor global() {
        if (globalPool == null) {
            return (command) -> {
            };
        }
        return globalPool;
    }

}
