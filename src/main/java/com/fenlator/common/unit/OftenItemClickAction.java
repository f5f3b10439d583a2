/*
 * Deferred action that opens the item at the stored position on the HomeOftenItemUnit reached
 * through the listener's outer field, then returns null.
 */
package com.fenlator.common.unit;

import kotlin.jvm.functions.Function0;

public final class OftenItemClickAction implements Function0 {
    public final HomeOftenItemUnit.ItemListener owner;

    public final int position;

    public OftenItemClickAction(HomeOftenItemUnit.ItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        HomeOftenItemUnit.openItemAt(owner.outer, position);
        return null;
    }
}
