package com.fenlator;

/**
 * The attribute arrays that the app's widgets read by index: the styleable groups declared in
 * res/values/attrs.xml, whose attributes are named so that their order is the order of the indices read.
 */
public final class StyleableAttrs {
    public static final int[] iconTextButton = R.styleable.IconTextButton;
    public static final int[] imageView = R.styleable.ImageView;
    public static final int[] circleImageView = R.styleable.CircleImageView;
    public static final int[] verticalItemView = R.styleable.VerticalItemView;
    public static final int[] multipleStatusView = R.styleable.MultipleStatusView;

    private StyleableAttrs() {
    }
}
