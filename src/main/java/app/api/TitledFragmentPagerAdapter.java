/*
 * A FragmentPagerAdapter fed by either a plain list of fragments or an ordered title-to-fragment
 * map, depending on the constructor. The count and the pages come from the list when it is
 * non-empty, otherwise from the map in insertion order. Page titles come only from the map's keys.
 */
package app.api;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;
    /**
     * Insertion order is what maps positions to pages and titles.
     */
    public final LinkedHashMap<String, Fragment> titledFragments;

    @SuppressLint("WrongConstant")
    public TitledFragmentPagerAdapter(FragmentManager fragmentManager, LinkedHashMap<String, Fragment> titledFragments) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titledFragments = new LinkedHashMap<>();
        this.fragments.clear();
        this.titledFragments.clear();
        // The adapter keeps its own map, so later puts into the caller's map do not change the
        // pages.
        this.titledFragments.putAll(titledFragments);
    }

    @Override
    public final int getCount() {
        ArrayList<Fragment> fragments = this.fragments;
        if (!fragments.isEmpty()) {
            return fragments.size();
        }
        LinkedHashMap<String, Fragment> titledFragments = this.titledFragments;
        // With neither a list nor a map entry, the pager has no pages.
        if (titledFragments.isEmpty()) {
            return 0;
        }
        return titledFragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        LinkedHashMap<String, Fragment> titledFragments = this.titledFragments;
        if (!titledFragments.isEmpty()) {
            // Builds a key list on each call and picks by position. Keys A, B, C at position 1
            // give "B". Without map entries, the title is null.
            return (CharSequence) new LinkedList<>(titledFragments.keySet()).get(position);
        }
        return null;
    }

    /** The page at [position]: from the list when it has pages, else from the map in its order. */
    @Override
    public Fragment getItem(int position) {
        if (!fragments.isEmpty()) {
            return fragments.get(position);
        }
        // Copies the map's values on each call. Their order matches getPageTitle's keys at the
        // same position.
        return new ArrayList<>(titledFragments.values()).get(position);
    }

    @SuppressLint("WrongConstant")
    public TitledFragmentPagerAdapter(FragmentManager fragmentManager, LinkedList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titledFragments = new LinkedHashMap<>();
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }
}
