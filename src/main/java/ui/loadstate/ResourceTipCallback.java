/*
 * Base LoadSir state view that fills the shared tip layout with a fixed icon plus a title and hint
 * chosen by subclasses through the constructor. onCreateView and onViewCreate are final, so a
 * subclass can vary only those two strings.
 */
package ui.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public abstract class ResourceTipCallback extends Callback {

    /**
     * String resource ids; titleRes is also used as the icon's content description.
     */
    private final int titleRes;
    private final int hintRes;

    /**
     * The ids are stored unchecked and resolved only in onViewCreate, so an invalid id throws
     * Resources.NotFoundException there, not here.
     */
    public ResourceTipCallback(int titleRes, int hintRes) {
        this.titleRes = titleRes;
        this.hintRes = hintRes;
    }

    @Override
    public final int onCreateView() {
        return R.layout.layout_tip_callback;
    }

    @Override
    public final void onViewCreate(Context context, View root) {
        // A null context or root leaves the layout unfilled.
        if (context == null || root == null) {
            return;
        }
        ImageView iconView = root.findViewById(R.id.iv_tip_icon);
        if (iconView != null) {
            // Every subclass shows the same ic_load_empty icon; only the strings differ.
            iconView.setImageResource(R.drawable.ic_load_empty);
            iconView.setContentDescription(context.getString(titleRes));
        }
        TextView titleView = root.findViewById(R.id.tv_tip_title);
        if (titleView != null) {
            titleView.setText(titleRes);
        }
        TextView hintView = root.findViewById(R.id.tv_tip_hint);
        if (hintView != null) {
            hintView.setText(hintRes);
        }
        TextView reload = root.findViewById(R.id.tv_tip_reload);
        if (reload != null) {
            // The reload text is hidden for all subclasses.
            reload.setVisibility(View.GONE);
        }
    }
}
