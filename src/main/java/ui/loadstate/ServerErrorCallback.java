/*
 * Server-error state view: the shared tip layout with the server-error title and hint.
 */
package ui.loadstate;

public final class ServerErrorCallback extends ResourceTipCallback {

    public ServerErrorCallback() {
        super(R.string.load_server_error_title, R.string.load_server_error_hint);
    }
}
