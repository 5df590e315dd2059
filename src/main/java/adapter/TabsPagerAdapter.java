/*
 * ViewPager2 adapter over a fixed list of page fragments, used by the home pager, the type tabs of
 * SearchFragment and DetailActivity, and the tool and create-file pagers. kind only records which
 * caller built it (1 for the document screens, 0 for the tool screens); both serve pages alike.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class TabsPagerAdapter extends FragmentStateAdapter {
    public final List<? extends Fragment> fragments;
    public final int kind;

    public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> fragments, int kind) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
