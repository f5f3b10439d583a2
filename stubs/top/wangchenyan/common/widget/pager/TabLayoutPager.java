// Stand-in for android-common's TabLayoutPager (top.wangchenyan.common.widget.pager): fragments in a ViewPager2 with a TabLayout of their titles.
package top.wangchenyan.common.widget.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import java.util.ArrayList;
import java.util.List;

public class TabLayoutPager {
    private final Lifecycle lifecycle;
    private final FragmentManager fragmentManager;
    private final TabLayout tabLayout;
    public final ViewPager2 c;
    /** The pages, in order, and their titles. */
    public final List<Fragment> e = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();
    /** The page shown when set up. */
    public int h;
    /** Whether {@link #c()} has run. */
    public boolean i;

    public TabLayoutPager(Lifecycle lifecycle, FragmentManager fragmentManager, ViewPager2 viewPager, TabLayout tabLayout) {
        this.lifecycle = lifecycle;
        this.fragmentManager = fragmentManager;
        this.c = viewPager;
        this.tabLayout = tabLayout;
    }

    public static void a(TabLayoutPager pager, Fragment fragment, CharSequence title) {
        pager.addFragment(fragment, title);
    }

    public void addFragment(Fragment fragment, CharSequence title) {
        e.add(fragment);
        titles.add(title);
        if (c.getAdapter() != null) c.getAdapter().notifyDataSetChanged();
    }

    /** Sets the adapter and ties the tabs to the pages. */
    public void c() {
        c.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
            @Override
            public int getItemCount() {
                return e.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return e.get(position);
            }
        });
        new TabLayoutMediator(tabLayout, c, (tab, position) -> tab.setText(titles.get(position))).attach();
        c.setCurrentItem(h, false);
        i = true;
    }
}
