/*
 * Shared RequestParams constants built once by the static initializer. Each passes null for the
 * first three arguments and differs in an int code and two trailing resource ids.
 */
package app.api;

public final class DialogPresets {
    public static final RequestParams EMPTY_PRESET;
    public static final RequestParams DEFAULT_PRESET;
    public static final RequestParams CONFIRM_PRESET;
    public static final RequestParams CANCEL_PRESET;
    public static final RequestParams DELETE_PRESET;

    static {
        // Only EMPTY_PRESET passes 0 for both trailing ids.
        EMPTY_PRESET = new RequestParams(null, null, null, -10000, 0, 0);
        DEFAULT_PRESET = new RequestParams(null, null, null, -10001, 0, 2131951981);
        CONFIRM_PRESET = new RequestParams(null, null, null, -10002, 2131951784, 2131951981);
        CANCEL_PRESET = new RequestParams(null, null, null, 1008, 2131951784, 2131951720);
        DELETE_PRESET = new RequestParams(null, null, null, 1014, 2131953513, 2131951981);
    }
}
