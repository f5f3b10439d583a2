/*
 * Holds one shared public array of twelve integer ids for styleable attribute lookups.
 */
package app.attrs;

public final class StyleableAttrs {
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130969200, 2130969201, 2130969202,
                                       2130969203, 2130969204, 2130969410, 2130969876, 2130970079, 2130970157};
}
