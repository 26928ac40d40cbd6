package app.executor;

import executors.ExecutorImpl;

import scheduler.ExecutorHolder;

public interface ExecutorDelegate
{
    /**
     * Only valid on ExecutorHolder implementations whose executor is an ExecutorImpl; any other
     * receiver fails the casts.
     */
    default void execute2(final Runnable runnable) {
        ((ExecutorImpl) ((ExecutorHolder) this).executor).execute(runnable);
    }
}
