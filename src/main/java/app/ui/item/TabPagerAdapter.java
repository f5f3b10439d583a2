/*
 * Feeds ViewPager2 from the fragments list filled by the owner: createFragment returns the stored
 * instance at a position, and the count is that list's size. titles is not read here.
 */
package app.ui.item;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlator.mvc.mine.home.MineFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public TabPagerAdapter(MineFragment fragment) {
        super(fragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
