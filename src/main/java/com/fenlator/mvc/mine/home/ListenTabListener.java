/*
 * Sends TabLayout selections and reselections to MineFragment.selectTab with the tab's position,
 * so tapping the current tab again has the same effect as selecting it; unselection does nothing.
 */
package com.fenlator.mvc.mine.home;

import com.google.android.material.tabs.TabLayout;

public final class ListenTabListener implements TabLayout.OnTabSelectedListener {
    public final MineFragment fragment;

    public ListenTabListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab g_2) {
        // A null tab is ignored.
        if (g_2 != null) {
            int position = g_2.getPosition();
            MineFragment.selectTab(fragment, position);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab g_2) {
        if (g_2 != null) {
            int position = g_2.getPosition();
            MineFragment.selectTab(fragment, position);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab g_2) {
    }
}
