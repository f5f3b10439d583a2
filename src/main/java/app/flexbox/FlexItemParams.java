/*
 * Exposes a flex item's sizes and size limits, margins, flex factors, order, alignment and wrap
 * flag, with setters only for minimum width and height. FlexLine.expandBounds casts a view's
 * layout params to this type to read its four margins.
 */
package app.flexbox;

import android.os.Parcelable;

/**
 * Layout params of a flex item.
 */
public interface FlexItemParams extends Parcelable {

    float getFlexGrow();

    int getMarginRight();

    int getAlignSelf();

    boolean isWrapBefore();

    int getMaxWidth();

    int getMaxHeight();

    int getWidth();

    int getOrder();

    int getHeight();

    float getFlexShrink();

    int getMinWidth();

    int getMinHeight();

    void setMinWidth(int minWidth);

    int getMarginBottom();

    int getMarginLeft();

    int getMarginTop();

    void setMinHeight(int minHeight);

    float getFlexBasisPercent();
}
