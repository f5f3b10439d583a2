/*
 * Holds two int arrays of attribute identifiers: twelve for the flex container and ten for a flex
 * item, each listed in ascending order.
 */
package app.flexbox;

public final class FlexboxAttrs {

    /**
     * Attributes of the flex container.
     */
    public static final int[] FLEX_LAYOUT_ATTRS = {2130968631, 2130968632, 2130969094, 2130969095, 2130969096,
            2130969210, 2130969211, 2130969393, 2130969599, 2130970033, 2130970034, 2130970035};

    /**
     * Attributes of a flex item.
     */
    public static final int[] FLEX_ITEM_ATTRS = {2130969411, 2130969466, 2130969467, 2130969468, 2130969479,
            2130969480, 2130969481, 2130969482, 2130969484, 2130969490};
}
