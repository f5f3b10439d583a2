package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * 创建并绑定 View
 */
public interface ViewHolderFactory<T extends View> {
    /**
     * 创建新的View
     */
    View createView(ViewGroup parent);

    /**
     * 绑定View
     */
    void bindView(View view, Object data);
}
