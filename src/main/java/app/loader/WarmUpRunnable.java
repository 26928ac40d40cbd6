package app.loader;

import android.content.Context;

import binding.BindingAdapters;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Two-stage task. Tag 0 re-posts itself with tag 1 to a new one-thread executor, and tag 1
 * preloads fonts there with a 12-thread pool.
 */
public final class WarmUpRunnable implements Runnable {
    public final Context context;
    public final int callbackFrom;

    public WarmUpRunnable(Context context, int from) {
        this.callbackFrom = from;
        this.context = context;
    }

    @Override
    public final void run() {
        final int i = this.callbackFrom;
        final Context context = this.context;
        switch(i) {
            case 0:
                // Hands the work over to a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new WarmUpRunnable(context, 1));
                return;
            default:
                BindingAdapters.preloadFonts(context, new threads.ThreadPool(12), BindingAdapters.defaultTarget, false);
        }
    }
}
