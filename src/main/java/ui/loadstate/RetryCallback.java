package ui.loadstate;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public final class RetryCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_retry_callback;
    }

    /**
     * Returning true consumes the tap, so LoadSir does not call the registered reload listener.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
