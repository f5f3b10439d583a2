/*
 * Deferred item-open action handed to login flows. It stores the listener that asked, the item
 * position and a kind, and invoke runs the opener that the kind selects with the listener's outer
 * object.
 */
package com.fenlator.common.unit;

import listeners.ItemClickListener;
import kotlin.jvm.functions.Function0;

import com.fenlator.main.more.MoreDramaActivity;

public final class DramaClickAction implements Function0 {
    public final int kind;

    public final ItemClickListener owner;

    public final int position;

    public DramaClickAction(ItemClickListener owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // kind must match owner's real type. 0 needs a HomeThemeItemClickListener, 1 a
        // ThemeUnit.ThemeItemClickListener, and any other value a MoreDramaActivity.ItemListener;
        // a mismatch throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                HomeThemeUnit.openItem(((HomeThemeUnit.HomeThemeItemClickListener)owner).outer,position);
                return null;
            case 1:
                ThemeUnit.openItem(((ThemeUnit.ThemeItemClickListener)owner).outer,position);
                return null;
            default:
                MoreDramaActivity.selectItem(((MoreDramaActivity.ItemListener)owner).outer,position);
                return null;
        }

    }
}
