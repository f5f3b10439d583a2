package units;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewbinding.ViewBinding;

import app.api.BaseBindingLayout;

/**
 * A layout unit bound to one value (MemberBrandUnit: the signed-in member). setDataSource keeps the
 * value in loginInfo and the unit draws it in refresh() on its next layout.
 */
public abstract class BaseUnit<VB extends ViewBinding, T> extends BaseBindingLayout<VB, T> {
    public T loginInfo;

    public BaseUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws loginInfo. */
    public abstract void refresh();

    @Override
    public void onFirstLayout() {
        refresh();
    }

    @Override
    public void setDataSource(T dataSource) {
        this.loginInfo = dataSource;
        super.setDataSource(dataSource);
    }
}
