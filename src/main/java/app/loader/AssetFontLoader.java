package app.loader;

import android.content.res.AssetManager;
import android.os.Build;

import common.ViewBindingUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * Loads assets for a listener and hands results to an executor. The signature is chosen once from
 * the running API level and stays null outside 26 to 33.
 */
public final class AssetFontLoader {
    public final File file;
    public final String path;
    public boolean isLoaded;
    public byte[] buffer;
    public final AssetLoadListener listener;
    public final Executor executor;
    public FontEntry[] entries;
    public final byte[] signature;

    public AssetFontLoader(AssetManager manager, threads.ThreadPool executor, AssetLoadListener listener, String path, File file) {
        byte[] result;
        this.isLoaded = false;
        this.executor = executor;
        this.listener = listener;
        this.path = path;
        this.file = file;
        final int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 26 to 33 have a known signature
        if (sdkInt > 33) {
            this.signature = null;
            return;
        }
        // Levels below 26 reach the default branch and also leave signature null.
        switch (sdkInt) {
            case 31, 32, 33: {
                result = ViewBindingUtils.signatureApi31To33;
                break;
            }
            case 28, 29, 30: {
                result = ViewBindingUtils.signatureApi28To30;
                break;
            }
            case 27: {
                result = ViewBindingUtils.signatureApi27;
                break;
            }
            case 26: {
                result = ViewBindingUtils.signatureApi26;
                break;
            }
            default: {
                result = null;
            }
        }
        this.signature = result;
    }

    /**
     * Returns null instead of throwing when openFd fails with FileNotFoundException. If the
     * message mentions "compressed", the listener is told first. Other IOExceptions still
     * propagate to the caller.
     */
    public final FileInputStream openAsset(AssetManager manager, String path) throws IOException {
        FileInputStream stream = null;
        try {
            stream = manager.openFd(path).createInputStream();
        }
        catch (FileNotFoundException e) {
            final String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                listener.onCompressedAsset();
            }
        }
        return stream;
    }

    /**
     * Hands result delivery to the executor. Tag 0 makes ForwardingRunnable cast this loader and
     * call its listener.
     */
    public final void enqueue(int index, Serializable arg) {
        final ForwardingRunnable runnable = new ForwardingRunnable(this, index, arg, 0);
        executor.execute(runnable);
    }
}
