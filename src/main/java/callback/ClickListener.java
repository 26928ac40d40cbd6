/*
 * Turns a view click into handler.handleClick(sourceId). The clicked view itself is ignored, so
 * one handler can tell its listeners apart only by the ids they were built with.
 */
package callback;

import android.view.View;

/** The generated click listener: hands a click on to its handler with the view's id. */
public final class ClickListener implements View.OnClickListener {

    public final ClickHandler handler;

    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId);
    }
}
