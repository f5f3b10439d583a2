// Stand-in for android-common's TitleLayout (top.wangchenyan.common.widget): a title bar with back button, title, menu icons and an optional custom content view.
package top.wangchenyan.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import top.wangchenyan.common.CommonApp;
import top.wangchenyan.common.ext.ContextExKt;

public class TitleLayout extends FrameLayout {
    /** Text and icon colour of the bar. */
    public static abstract class TextStyle {
        /** Follows the app's light or dark mode. */
        public static final TextStyle AUTO = new TextStyle() {};
        /** Dark text and icons, for light backgrounds. */
        public static final TextStyle BLACK = new TextStyle() {};
        /** Light text and icons, for dark backgrounds. */
        public static final TextStyle WHITE = new TextStyle() {};
    }

    private final ImageView backView;
    private final TextView titleView;
    private final LinearLayout menuStart;
    private final LinearLayout menuEnd;
    private View contentView;
    private TextStyle textStyle = TextStyle.AUTO;
    private boolean titleCenter;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            Activity activity = ContextExKt.findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
        menuStart = new LinearLayout(context);
        menuStart.addView(backView, new LinearLayout.LayoutParams(height, height));
        addView(menuStart, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        menuEnd = new LinearLayout(context);
        addView(menuEnd, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        if (getBackground() == null) {
            TitleLayoutConfig config = config();
            if (config != null && config.getBackgroundColorRes() != 0) {
                setBackgroundColor(ContextCompat.getColor(context, config.getBackgroundColorRes()));
            }
        }
        setCurrTextStyle(textStyle);
        post(this::layoutTitle);
    }

    /** A child given in the layout file becomes the custom content, in place of the title text. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 3) {
            View child = getChildAt(3);
            removeView(child);
            setContentView(child);
        }
    }

    /** The first TitleLayout in [view]'s tree, if any. */
    public static TitleLayout find(View view) {
        if (view instanceof TitleLayout) return (TitleLayout) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleLayout found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TitleLayoutConfig config() {
        try {
            return CommonApp.INSTANCE.getConfig().getTitleLayoutConfig();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void layoutTitle() {
        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        lp.gravity = (titleCenter ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL;
        lp.leftMargin = titleCenter ? 0 : Math.max(menuStart.getWidth(), dp(16));
        titleView.setLayoutParams(lp);
        if (contentView != null) {
            LayoutParams clp = (LayoutParams) contentView.getLayoutParams();
            clp.leftMargin = menuStart.getWidth();
            clp.rightMargin = menuEnd.getWidth();
            contentView.setLayoutParams(clp);
        }
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleCenter(boolean center) {
        titleCenter = center;
        layoutTitle();
    }

    public void setShowBack(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
        post(this::layoutTitle);
    }

    /** Colours the back icon. */
    public void setShowBackColor(int color) {
        backView.setColorFilter(color);
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        titleView.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            post(this::layoutTitle);
        }
    }

    public void setCurrTextStyle(TextStyle style) {
        textStyle = style;
        int color = textColor();
        titleView.setTextColor(color);
        backView.setColorFilter(color);
        for (LinearLayout menu : new LinearLayout[]{menuStart, menuEnd}) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                View child = menu.getChildAt(i);
                if (child instanceof TextView) ((TextView) child).setTextColor(color);
                else if (child != backView && child instanceof ImageView && Boolean.TRUE.equals(child.getTag()))
                    ((ImageView) child).setColorFilter(color);
            }
        }
    }

    private int textColor() {
        if (textStyle == TextStyle.BLACK) return 0xFF222222;
        if (textStyle == TextStyle.WHITE) return 0xFFFFFFFF;
        TitleLayoutConfig config = config();
        if (config != null && config.getTextColorRes() != 0) {
            return ContextCompat.getColor(getContext(), config.getTextColorRes());
        }
        return config != null && !config.isLightMode() ? 0xFFFFFFFF : 0xFF222222;
    }

    /** Adds an icon button; tinted with the text colour when [tint], before the title when [atStart]. */
    public ImageView a(int iconRes, boolean tint, boolean atStart) {
        ImageView view = new ImageView(getContext());
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
        view.setImageDrawable(drawable);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setTag(tint);
        if (tint) view.setColorFilter(textColor());
        int size = dp(48);
        (atStart ? menuStart : menuEnd).addView(view, new LinearLayout.LayoutParams(size, size));
        post(this::layoutTitle);
        return view;
    }

    /** Adds a text button at the end of the bar. */
    public TextView b(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextColor(textColor());
        menuEnd.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(48)));
        post(this::layoutTitle);
        return view;
    }

    /** Fades the bar's background in as the content below scrolls by [scrollY] pixels. */
    public void d(int scrollY) {
        Drawable background = getBackground();
        if (background == null) return;
        int range = Math.max(getHeight(), 1);
        background.mutate().setAlpha(Math.max(0, Math.min(255, scrollY * 255 / range)));
    }
}
