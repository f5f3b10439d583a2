/*
 * Static helpers that fill TextViews with user level labels, points text, VIP status, counts and
 * compact numbers, plus LinkSpan, a tappable span that opens an in-app browser page. Several
 * helpers set text first and then pass the view to highlightText, which colors the first match of
 * a substring within that text.
 */
package app.text;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fenlator.R;
import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.main.BrowserV2Activity;

import androidx.core.content.ContextCompat;
import app.model4.UserProfile;
import app.ui.common.UiUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class TextFormatter {

    /**
     * On tap, starts BrowserV2Activity from BaseActivityV2.mActivity with "title" and "url"
     * extras. It is drawn in gray without the default link underline.
     */
    public static final class LinkSpan extends ClickableSpan {
        public final String title;
        public final String url;

        public LinkSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            ActivityUtils.startActivity(new Intent(BaseActivityV2.mActivity, BrowserV2Activity.class)
                    .putExtra("title", this.title)
                    .putExtra("url", this.url));
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(Color.parseColor("#FF9799A1"));
            textPaint.setUnderlineText(false);
        }
    }

    public static void setLevelLabel(TextView tv, int level) {
        // Levels outside 1 to 3 hide the label; each level in range gets its own color and string.
        if (level < 1 || level > 3) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        if (level == 1) {
            tv.setTextColor(Color.parseColor("#FFABD8C6"));
            tv.setText(tv.getContext().getString(R.string.string_user_level_c));
        }
        if (level == 2) {
            tv.setTextColor(Color.parseColor("#FFFBB9B9"));
            tv.setText(tv.getContext().getString(R.string.string_user_level_b));
        }
        if (level == 3) {
            tv.setTextColor(Color.parseColor("#FFF3E3BC"));
            tv.setText(tv.getContext().getString(R.string.string_user_level_a));
        }
    }

    public static void setPointsText(TextView tv, String label, int points, int formatRes) {
        // An empty label selects string_signin_info_1 with only the points. Otherwise, formatRes
        // receives the label and the points. The str_user_points text is then colored dark if it
        // appears in the result.
        if (label.isEmpty()) {
            tv.setText(CurrencyUtil.getLocalizedString(tv.getContext(), R.string.string_signin_info_1, Integer.valueOf(points)));
        } else {
            tv.setText(CurrencyUtil.getLocalizedString(tv.getContext(), formatRes, label, Integer.valueOf(points)));
        }
        highlightText(tv, CurrencyUtil.getLocalizedString(tv.getContext(), R.string.str_user_points, Integer.valueOf(points)), ContextCompat.getColor(tv.getContext(), R.color.C_FF212121));
    }

    public static void highlightText(TextView tv, String target, int color) {
        String charSequence = tv.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Only the first occurrence is colored. If the target is absent, the method returns before
        // the movement method or the text changes.
        int indexOf = charSequence.indexOf(target);
        if (indexOf == -1) {
            return;
        }
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf, target.length() + indexOf, 17);
        // LinkMovementMethod makes clickable spans respond to taps, and highlight color 0 is
        // transparent, so a tapped span shows no tint.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(0);
        tv.setText(spannableStringBuilder);
    }

    public static void setTextColorByState(TextView tv, int state) {
        // States 0 and 1 are green; every other value is red.
        if (state == 0 || state == 1) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.app_text_color_green));
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.app_text_color_red));
        }
    }

    public static String formatCount(int num) {
        // For non-negative input, digits are dropped and never rounded. For example, 1999 gives
        // "1K", 12345 gives "12K", 123456 gives "123K" and 1234567 gives "1M". Three digits or
        // fewer come back unchanged.
        StringBuffer stringBuffer = new StringBuffer(String.valueOf(num));
        if (stringBuffer.length() == 4) {
            return stringBuffer.substring(0, 1) + "K";
        }
        if (stringBuffer.length() == 5) {
            return stringBuffer.substring(0, 2) + "K";
        }
        if (stringBuffer.length() > 5) {
            if (stringBuffer.length() < 7) {
                return stringBuffer.substring(0, stringBuffer.length() - 3) + "K";
            }
            return stringBuffer.substring(0, stringBuffer.length() - 6) + "M";
        }
        return stringBuffer.toString();
    }

    public static void setVipStatus(TextView tvStatus, TextView tvDesc, UserProfile simpleAccountBean) {
        int memberIdentity = simpleAccountBean.getMemberIdentity();
        // Identities 0 and 1 share the same texts, 2 has its own, and 3 shows the remaining days;
        // any other value leaves both views untouched.
        if (memberIdentity == 0 || memberIdentity == 1) {
            tvStatus.setText(tvStatus.getContext().getString(R.string.string_member_to_see_more));
            highlightText(tvStatus, "SVIP", Color.parseColor("#BCA1FF"));
            tvDesc.setText(tvStatus.getContext().getString(R.string.string_join_gold_member));
        }
        if (memberIdentity == 2) {
            tvStatus.setText(tvStatus.getContext().getString(R.string.string_is_gold_member_3));
            highlightText(tvStatus, "SVIP", Color.parseColor("#BCA1FF"));
            tvDesc.setText(tvStatus.getContext().getString(R.string.string_open_new_member));
        }
        if (memberIdentity == 3) {
            // remaining whole days of the membership
            String valueOf = String.valueOf((simpleAccountBean.getSvipValidTimestamp() - System.currentTimeMillis()) / 86400000L);
            tvStatus.setText(tvStatus.getContext().getString(R.string.string_is_gold_member_1, new Object[]{valueOf}));
            String charSequence = tvStatus.getText().toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            int indexOf = charSequence.indexOf("SVIP");
            // The day count is found by its first occurrence in the text, then enlarged to 16dp
            // and made bold (StyleSpan 1 is Typeface.BOLD). For example, an expiry 2.5 days ahead
            // truncates to "2".
            int indexOf2 = charSequence.indexOf(String.valueOf(valueOf));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#BCA1FF")), indexOf, indexOf + 4, 17);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.dpToPx(tvStatus.getContext(), 16.0f)), indexOf2, String.valueOf(valueOf).length() + indexOf2, 17);
            spannableStringBuilder.setSpan(new StyleSpan(1), indexOf2, String.valueOf(valueOf).length() + indexOf2, 17);
            tvStatus.setMovementMethod(LinkMovementMethod.getInstance());
            tvStatus.setHighlightColor(0);
            tvStatus.setText(spannableStringBuilder);
            tvDesc.setText(tvStatus.getContext().getString(R.string.string_renewal_now));
        }
    }

    public static void setCountText(TextView textView, int type, int count) {
        // Type 0 uses the series count string; any other type uses the episodes string.
        if (type == 0) {
            textView.setText(textView.getContext().getString(R.string.string_series_count, Integer.valueOf(count)));
        } else {
            textView.setText(textView.getContext().getString(R.string.string_episodes_count, Integer.valueOf(count)));
        }
    }
}
