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
     * Returning false does not consume the tap, so LoadSir calls the registered reload listener.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
