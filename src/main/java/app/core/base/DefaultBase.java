/*
 * A BaseHolder fixed at size 2, built with no arguments.
 */
package app.core.base;

import holder.BaseHolder;

public final class DefaultBase extends BaseHolder {
    public DefaultBase() {
        super(2);
    }
}
