package app.ui.common;

import functions.Action;

public final class NoOpMapper implements Action {
    @Override
    public final Object map(Object value) {
        // Non-Boolean input throws on this cast. The method always returns null.
        Boolean result = (Boolean) value;
        return null;
    }
}
