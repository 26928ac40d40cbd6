/*
 * Runs each block on one worker thread, one at a time and in the order given. Because this is off
 * the main thread, blocks must post any view updates back to it.
 */
package data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the history screen's load block on one background worker thread.
 */
public final class HistoryLoader {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void load(Function0<Unit> block) {
        executor.execute(block::invoke);
    }
}
