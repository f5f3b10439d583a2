/*
 * LoadSir state view for a failed load. It uses the same tip layout as EmptyDataCallback and
 * differs only in the failure icon and strings; the reload text is hidden.
 */
package ui.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public final class FailureCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_tip_callback;
    }

    @Override
    public void onViewCreate(Context context, View root) {
        // Returns with the layout untouched when the context or root is null.
        if (context == null || root == null) {
            return;
        }

        ImageView iconView = root.findViewById(R.id.iv_tip_icon);
        // Every lookup is guarded, so a layout lacking an id just skips that step.
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_load_failed);
            // Screen readers announce the failure title for the icon.
            iconView.setContentDescription(context.getString(R.string.load_failure_title));
        }

        TextView titleView = root.findViewById(R.id.tv_tip_title);
        if (titleView != null) {
            titleView.setText(R.string.load_failure_title);
        }

        TextView hintView = root.findViewById(R.id.tv_tip_hint);
        if (hintView != null) {
            hintView.setText(R.string.load_failure_hint);
        }

        TextView reload = root.findViewById(R.id.tv_tip_reload);
        if (reload != null) {
            // The reload text is kept out of view, leaving only the icon, title and hint.
            reload.setVisibility(View.GONE);
        }
    }
}
