/*
 * Timeout state view: the shared tip layout with the timeout title and hint.
 */
package ui.loadstate;

public final class TimeoutCallback extends ResourceTipCallback {

    public TimeoutCallback() {
        super(R.string.load_timeout_title, R.string.load_timeout_hint);
    }
}
