/*
 * Handles ViewPager2 page changes for a MineFragment. Once the fragment's pageReady flag is set,
 * it stores the position through the fragment's view model, then runs a DramaTask for that
 * position on the main thread 150 ms later.
 */
package com.fenlator.mvc.mine.home;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.mvc.drama.home.DramaTask;

public final class ListenPageCallback extends ViewPager2.OnPageChangeCallback {
    public final MineFragment fragment;

    public ListenPageCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MineFragment fragment = this.fragment;
        // Changes that arrive before the page is ready are ignored entirely.
        if (!fragment.pageReady) {
            return;
        }
        fragment.getViewModel().saveSelectedTab(position);
        new Handler(Looper.getMainLooper()).postDelayed(new DramaTask(position, 1, fragment), 150L);
    }
}
