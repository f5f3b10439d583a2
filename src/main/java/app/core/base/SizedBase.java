/*
 * A BaseHolder whose size the caller passes in at construction.
 */
package app.core.base;

import holder.BaseHolder;

public final class SizedBase extends BaseHolder {
    public SizedBase(int size) {
        super(size);
    }
}
