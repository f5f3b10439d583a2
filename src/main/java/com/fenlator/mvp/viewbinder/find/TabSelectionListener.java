/*
 * Links a TabLayout to one MediaItem. Each tab carries a FindViewBinder.TabTag whose index becomes
 * the item's current index when the tab is selected. Both selection and unselection restyle the
 * tab through the static FindViewBinder.updateTabSelection. Only selection also tells the
 * presenter, passing the held SwipeItemHolder callback. A tab that is null, or whose tag is not a
 * TabTag, is ignored in both directions.
 */
package com.fenlator.mvp.viewbinder.find;

import com.google.android.material.tabs.TabLayout;
import app.model.feed.MediaItem;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MediaItem mediaItem;
    public final FindViewBinder tabPresenter;
    public final FindViewBinder.TabBinding tabBinding;
    public final FindViewBinder.SwipeItemHolder tabCallback;

    public TabSelectionListener(MediaItem mediaItem, FindViewBinder tabPresenter, FindViewBinder.TabBinding tabBinding, FindViewBinder.SwipeItemHolder tabCallback) {
        this.mediaItem = mediaItem;
        this.tabPresenter = tabPresenter;
        this.tabBinding = tabBinding;
        this.tabCallback = tabCallback;
    }

    /**
     * Reselecting a tab changes neither the item nor any styling.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        boolean selected = true;
        Object tabTag = tab.getTag();
        FindViewBinder.TabTag tagInfo = tabTag instanceof FindViewBinder.TabTag ? (FindViewBinder.TabTag) tabTag : null;
        if (tagInfo == null) {
            return;
        }
        int tagIndex = tagInfo.index;
        MediaItem mediaPager = mediaItem;
        // The index is set first so updateTabSelection and notifyTabSelected both receive the item
        // already pointing at the chosen tab.
        mediaPager.setCurrentIndex(tagIndex);
        FindViewBinder.TabBinding tabBinding2 = tabBinding;
        // Used only for its null check: it throws if tabPresenter is null, because the following
        // call is static and would not touch it.
        tabPresenter.getClass();
        FindViewBinder.updateTabSelection(tab, selected, mediaPager, tabBinding2);
        tabPresenter.notifyTabSelected(tabCallback, mediaPager);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        Object tabTag = tab.getTag();
        FindViewBinder.TabTag tagInfo = tabTag instanceof FindViewBinder.TabTag ? (FindViewBinder.TabTag) tabTag : null;
        if (tagInfo != null) {
            boolean selected = false;
            FindViewBinder.TabBinding tabBinding2 = tabBinding;
            tabPresenter.getClass();
            // Only the tab's look changes here; the current index of the item is left as it is.
            FindViewBinder.updateTabSelection(tab, selected, mediaItem, tabBinding2);
        }
    }
}
