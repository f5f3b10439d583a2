// Stand-in for android-common's CommonDialogCenterBinding (top.wangchenyan.common.databinding): the views of the centred message dialog layout, found by id name.
package top.wangchenyan.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonDialogCenterBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final ImageView imgvClose;
    public final LinearLayout llMessageContainer;
    public final TextView btnLeft;
    public final TextView btnRight;

    private CommonDialogCenterBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = find(rootView, "tvTitle");
        tvMessage = find(rootView, "tvMessage");
        imgvClose = find(rootView, "imgvClose");
        llMessageContainer = find(rootView, "llMessageContainer");
        btnLeft = find(rootView, "btnLeft");
        btnRight = find(rootView, "btnRight");
    }

    @SuppressWarnings({"unchecked", "DiscouragedApi"})
    private static <V extends View> V find(View root, String idName) {
        // Finds the id by name at runtime; a generated binding uses compiled R.id values, and its
        // error gives the full resource name, not this bare id name.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + idName);
        return (V) view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonDialogCenterBinding bind(View rootView) {
        return new CommonDialogCenterBinding(rootView);
    }
}
