/*
 * Runnable that finds the fragment tagged "f" plus the stored long; if that fragment is a
 * MineFragment, it sets its tab position to the stored index, and otherwise it does nothing.
 */
package com.fenlator.main;

import androidx.fragment.app.Fragment;

import com.fenlator.mvc.mine.home.MineFragment;

import java.util.Set;

public final class FragmentRefreshTask implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final long timestamp;

    /**
     * Arguments are (activity, timestamp, index), in a different order from the fields; an int
     * passed for the long still compiles.
     */
    public FragmentRefreshTask(MainActivity this_, long timestamp, int index) {
        this.activity = this_;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void run() {
        MainActivity this_ = this.activity;
        Fragment f = this_.getSupportFragmentManager().findFragmentByTag("f" + this.timestamp);
        MineFragment mineFragment;
        if (f instanceof MineFragment) {
            mineFragment = (MineFragment) f;
        } else {
            mineFragment = null;
        }
        if (mineFragment != null) {
            mineFragment.setTabPosition(this.index);
        }
    }
}
