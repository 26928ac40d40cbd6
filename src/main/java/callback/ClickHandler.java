/*
 * Receives the source id a ClickListener was built with, not a view id.
 */
package callback;

/** The generated click listener's handler: told the id of the clicked view. */
public interface ClickHandler {

    void handleClick(int sourceId);
}
