/*
 * LoadSir state view for empty data: it inflates the shared tip layout and fills it with the
 * empty-state icon, title and hint, hiding the reload text.
 */
package ui.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public final class EmptyDataCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_tip_callback;
    }

    @Override
    public void onViewCreate(Context context, View root) {
        // With either argument null, the inflated layout is left exactly as inflated.
        if (context == null || root == null) {
            return;
        }

        ImageView iconView = root.findViewById(R.id.iv_tip_icon);
        // Each lookup is null-checked, so a layout missing one of these ids only skips that piece.
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_empty_no_game);
            // The title string doubles as the icon's content description for screen readers.
            iconView.setContentDescription(context.getString(R.string.load_empty_title));
        }

        TextView titleView = root.findViewById(R.id.tv_tip_title);
        if (titleView != null) {
            titleView.setText(R.string.load_empty_title);
        }

        TextView hintView = root.findViewById(R.id.tv_tip_hint);
        if (hintView != null) {
            hintView.setText(R.string.load_empty_hint);
        }

        TextView reload = root.findViewById(R.id.tv_tip_reload);
        if (reload != null) {
            // The shared layout's reload text is hidden in this state, so no reload prompt
            // appears.
            reload.setVisibility(View.GONE);
        }
    }
}
