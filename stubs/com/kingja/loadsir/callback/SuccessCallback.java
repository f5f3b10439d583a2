// Stand-in for LoadSir (not served by Maven Central): the "content loaded" state, which is the target view itself.
package com.kingja.loadsir.callback;

import android.view.View;
import android.view.ViewGroup;

public final class SuccessCallback extends Callback {
    private final View target;

    public SuccessCallback(View target) {
        this.target = target;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        return target;
    }
}
