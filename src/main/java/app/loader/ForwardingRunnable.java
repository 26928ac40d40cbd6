package app.loader;

import java.io.Serializable;

/**
 * Runnable that passes one (index, data) result to a listener. callbackFrom decides how
 * callbackField0 is cast, so pairing the wrong object with a tag throws ClassCastException in run.
 */
public final class ForwardingRunnable implements Runnable {
    public final int callbackFrom;
    public final Object callbackField0;
    public final int callbackIndex;
    public final Object callbackField1;

    public ForwardingRunnable(Object field0, int index, Serializable field1, int from) {
        this.callbackFrom = from;
        this.callbackField0 = field0;
        this.callbackIndex = index;
        this.callbackField1 = field1;
    }

    @Override
    public final void run() {
        int i = this.callbackFrom;
        Object data = this.callbackField1;
        int n = this.callbackIndex;
        Object target = this.callbackField0;
        // 0: target is the loader whose listener gets the result; otherwise target is the listener itself
        switch(i) {
            case 0:
                ((AssetFontLoader)target).listener.onResult(n, data);
                return;
            default:
                ((AssetLoadListener)target).onResult(n, data);
        }
    }
}
