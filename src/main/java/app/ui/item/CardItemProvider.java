/*
 * Binds AppMenuVoPublicBean menu entries in one of two layouts chosen by style. Style 0 fills a
 * list row with the bean's icon URL and title. Style 1 fills a grid card: its colors come from
 * styleKey, themeKey and the system night mode, and it gets a built-in icon picked from iconKey or
 * code, a rounded bordered background and an optional badge. Both layouts take their label from
 * resolveTitle, which maps known codes to string resources.
 */
package app.ui.item;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.menu.AppMenuVoPublicBean;
import app.ui.common.UiUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.widget.view.ImageView;

import listeners.BaseAdapter;

public final class CardItemProvider extends BaseAdapter {

    /**
     * Read on every bind; values other than 0 and 1 leave the item unbound.
     */
    public int style; //0 或 1，决定显示哪种布局

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Items must be AppMenuVoPublicBean; anything else fails here with ClassCastException.
        AppMenuVoPublicBean appMenuVoPublicBean = (AppMenuVoPublicBean) item;
        FrameLayout rl_container = holder.findView(R.id.rl_container);
        // List row: the ll_mine_item group is shown, and the container spans the parent width with
        // wrap_content height.
        if (style == 0) {
            holder.setGone(R.id.ll_mine_item, false);
            //设置容器布局参数
            if (style == 0) {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else if (style == 1) {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
            ImageView imageViewWrapper = holder.findView(R.id.iv_avatar);
            imageViewWrapper.setDataSource(appMenuVoPublicBean.getIconUrl());
            holder.setText(R.id.tv_name, resolveTitle(appMenuVoPublicBean));
        }
        // Grid card: the ll_mine_item_gird group is shown, and the container wraps its content in
        // both directions.
        if (style == 1) {
            holder.setGone(R.id.ll_mine_item_gird, false);
            //设置容器布局参数
            if (style == 0) {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else if (style == 1) {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else {
                rl_container.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
            ImageView imageViewWrapper = holder.findView(R.id.iv_avatar_gird);
            FrameLayout container = holder.findView(R.id.fl_badge);
            TextView badgeTextView = holder.findView(R.id.tv_badge);
            String styleKey = appMenuVoPublicBean.getStyleKey();
            String themeKey = appMenuVoPublicBean.getThemeKey();
            // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; an undefined night
            // mode counts as day.
            boolean isNightMode = (getContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            CardItemProvider.CardTheme cardTheme;
            // A null styleKey becomes an empty string because switching on a null String throws
            // NullPointerException; the empty key then falls through to default.
            if (TextUtils.isEmpty(styleKey)) {
                styleKey = "";
            }
            // Each named style has a night and a day CardTheme, given as background, border and
            // text colors.
            switch (styleKey) {
                case "pink":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF4A2236", "#FF8E4869", "#FFFFA8CF")
                            : new CardItemProvider.CardTheme("#FFFFEEF6", "#FFFFB8D6", "#FFE24A8D");
                    break;
                case "blue":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF1D304D", "#FF5478B0", "#FF95C4FF")
                            : new CardItemProvider.CardTheme("#FFEAF4FF", "#FFBBD9FF", "#FF4E8FEA");
                    break;
                case "gold":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF4A3716", "#FFA37C2C", "#FFFFCF66")
                            : new CardItemProvider.CardTheme("#FFFFF6DC", "#FFFFD98A", "#FFD49322");
                    break;
                case "mint":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF173C33", "#FF3B8A72", "#FF78E5C1")
                            : new CardItemProvider.CardTheme("#FFE9FFF5", "#FFBFEFDB", "#FF20A77B");
                    break;
                case "orange":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF4A2E18", "#FF9B6532", "#FFFFBC6D")
                            : new CardItemProvider.CardTheme("#FFFFF3DF", "#FFFFD8A8", "#FFE98725");
                    break;
                case "neutral":
                    cardTheme = isNightMode
                            ? new CardItemProvider.CardTheme("#FF2C2F3A", "#FF54596B", "#FFE6E9F5")
                            : new CardItemProvider.CardTheme("#FFF8F8FC", "#FFE3E6F0", "#FF5B6074");
                    break;
                // Unknown or missing styles fall back on themeKey: the three listed theme keys get
                // the pink palette with a slightly lighter day background, and everything else
                // gets the neutral palette.
                default:
                    if ("cute_pink".equals(themeKey)
                            || "anime_warm".equals(themeKey)
                            || "default_anime".equals(themeKey)) {
                        cardTheme = isNightMode
                                ? new CardItemProvider.CardTheme("#FF4A2236", "#FF8E4869", "#FFFFA8CF")
                                : new CardItemProvider.CardTheme("#FFFFF1F8", "#FFFFB8D6", "#FFE24A8D");
                    } else {
                        cardTheme = isNightMode
                                ? new CardItemProvider.CardTheme("#FF2C2F3A", "#FF54596B", "#FFE6E9F5")
                                : new CardItemProvider.CardTheme("#FFF8F8FC", "#FFE3E6F0", "#FF5B6074");
                    }
                    break;
            }
            // The icon is tinted with the theme's text color; SRC_IN keeps the icon's alpha (its
            // shape) and replaces its color.
            imageViewWrapper.imagePaint.setColorFilter(new PorterDuffColorFilter(
                    cardTheme.text,
                    PorterDuff.Mode.SRC_IN
            ));
            imageViewWrapper.refreshView();

            String iconKey = appMenuVoPublicBean.getIconKey();
            String code = appMenuVoPublicBean.getCode();
            // iconKey is preferred, and code is used only when iconKey is empty; resolveTitle
            // checks them in the opposite order, code first.
            if (TextUtils.isEmpty(iconKey)) {
                iconKey = code;
            }
            Integer builtInIconResId = null;
            if (!TextUtils.isEmpty(iconKey)) {
                // Several aliases share one drawable, such as activity, activity_center and gift;
                // unmatched keys leave builtInIconResId null.
                switch (iconKey) {
                    case "feedback":
                        builtInIconResId = R.drawable.icon_feedback;
                        break;
                    case "activity":
                    case "activity_center":
                    case "gift":
                        builtInIconResId = R.drawable.icon_activity;
                        break;
                    case "invite":
                        builtInIconResId = R.drawable.icon_invitation;
                        break;
                    case "qq":
                        builtInIconResId = R.drawable.icon_qq;
                        break;
                    case "coupon":
                        builtInIconResId = R.drawable.icon_coupon;
                        break;
                    case "msg_center":
                    case "message":
                        builtInIconResId = R.drawable.icon_message;
                        break;
                    case "history":
                    case "history_log":
                        builtInIconResId = R.drawable.icon_history_record;
                        break;
                    case "customer_service":
                    case "service":
                        builtInIconResId = R.drawable.icon_service_advice;
                        break;
                    case "vip":
                        builtInIconResId = R.drawable.icon_vip;
                        break;
                    case "default":
                        builtInIconResId = R.drawable.icon_default;
                        break;
                }
            }

            // Icon priority is the built-in drawable, then the bean's icon URL, then icon_default.
            if (builtInIconResId != null) {
                imageViewWrapper.setDataSource(builtInIconResId);
            } else if (!TextUtils.isEmpty(appMenuVoPublicBean.getIconUrl())) {
                imageViewWrapper.setDataSource(appMenuVoPublicBean.getIconUrl());
            } else {
                imageViewWrapper.setDataSource(R.drawable.icon_default);
            }

            // A new GradientDrawable is made on every bind, so cards with different themes never
            // share one drawable.
            GradientDrawable containerBackground = new GradientDrawable();
            containerBackground.setShape(GradientDrawable.RECTANGLE);
            containerBackground.setCornerRadius(UiUtils.dpToPx(getContext(), 15));
            containerBackground.setColor(cardTheme.background);
            containerBackground.setStroke(UiUtils.dpToPx(getContext(), 1), cardTheme.border);
            container.setBackground(containerBackground);

            // Both branches set visibility, so a recycled view never keeps an earlier item's
            // badge.
            String badgeText = appMenuVoPublicBean.getBadgeText();
            if (TextUtils.isEmpty(badgeText)) {
                badgeTextView.setVisibility(View.GONE);
            } else {
                badgeTextView.setVisibility(View.VISIBLE);
                badgeTextView.setText(badgeText);
            }

            holder.setText(R.id.tv_name_gird, resolveTitle(appMenuVoPublicBean));
        }
    }

    /**
     * Returns a localized title for a few known keys, otherwise the bean's own name. The key is
     * code, or iconKey when code is empty. Example: an empty code with iconKey "invitation" gives
     * mine_title_invitation; code "vip" gives getName() even if iconKey is "invite".
     */
    public final String resolveTitle(AppMenuVoPublicBean bean) {
        String resolvedKey = TextUtils.isEmpty(bean.getCode()) ? bean.getIconKey() : bean.getCode();
        if (TextUtils.isEmpty(resolvedKey)) {
            return bean.getName();
        }

        switch (resolvedKey) {
            case "service":
            case "customer_service":
                return getContext().getString(R.string.mine_title_action_customer_service);
            case "invite":
            case "invitation":
                return getContext().getString(R.string.mine_title_invitation);
            case "activity":
            case "activity_center":
                return getContext().getString(R.string.mine_title_security_activity);
            case "coupon":
            case "member_coupon":
                return getContext().getString(R.string.mine_title_action_member_coupons);
            default:
                return bean.getName();
        }
    }

    /**
     * Returns the position itself, so no two positions share a view type.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    public CardItemProvider(int layoutResId, int extra) {
        super(layoutResId, extra);
    }

    /**
     * Three ARGB colors for one card palette, parsed once in the constructor.
     */
    public static final class CardTheme {
        public final int background;
        public final int border;
        public final int text;

        /**
         * Color.parseColor throws IllegalArgumentException for an unparseable string; every caller
         * in convert passes fixed #AARRGGBB literals.
         */
        public CardTheme(String backgroundColor, String borderColor, String textColor) {
            this.background = Color.parseColor(backgroundColor);
            this.border = Color.parseColor(borderColor);
            this.text = Color.parseColor(textColor);
        }
    }
}
