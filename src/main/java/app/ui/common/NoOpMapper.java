/*
 * A Kotlin one-argument function that casts its argument to Boolean and always returns null.
 */
package app.ui.common;

import kotlin.jvm.functions.Function1;

public final class NoOpMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Boolean result = (Boolean) value;
        return null;
    }
}
