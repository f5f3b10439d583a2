/*
 * Context-available listener shared by two activity bases, where the type given at construction
 * picks the kind of activity to inject. Type 0 treats the activity as HiltBuyActivity and injects
 * it as BuyActivity through BuyActivityInjector. Every other type treats it as PlayingBaseActivity
 * and injects it as PlayingActivity through PlayingInjector.
 */
package com.fenlator.main.goods;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import com.fenlator.main.playing.PlayingActivity;
import com.fenlator.main.playing.PlayingBaseActivity;
import com.fenlator.main.playing.PlayingInjector;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final int type;
    public final top.wangchenyan.common.ui.activity.BaseActivity activity;

    public InjectOnContextListener(top.wangchenyan.common.ui.activity.BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.type) {
            case 0:
                HiltBuyActivity hiltBuyActivity = (HiltBuyActivity) this.activity;
                // The flag is set before inject is called, so a second callback for the same
                // instance does nothing.
                if (!hiltBuyActivity.injected) {
                    hiltBuyActivity.injected = true;
                    ((BuyActivityInjector) hiltBuyActivity.generatedComponent()).inject((BuyActivity) hiltBuyActivity);
                    break;
                }
                break;
            default:
                // If the type does not match the activity passed in, the cast fails here with
                // ClassCastException.
                PlayingBaseActivity playingBaseActivity = (PlayingBaseActivity) this.activity;
                if (!playingBaseActivity.injected) {
                    playingBaseActivity.injected = true;
                    ((PlayingInjector) playingBaseActivity.generatedComponent()).inject((PlayingActivity) playingBaseActivity);
                    break;
                }
                break;
        }
    }
}
