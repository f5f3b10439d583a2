package app.host;

/**
 * A screen that takes a flag (StateObserver kind 1) and a text (ErrorObserver kind 1) from its
 * LiveData through the shared observers; the observers hand each value on to the host.
 */
public interface StateHost {

    void onBooleanChanged(Boolean value);

    void onStringChanged(String value);

    static void onBooleanChanged(StateHost host, Boolean value) {
        host.onBooleanChanged(value);
    }

    static void onStringChanged(StateHost host, String value) {
        host.onStringChanged(value);
    }
}
