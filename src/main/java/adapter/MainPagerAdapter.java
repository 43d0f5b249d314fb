/*
 * Pages through a fixed list of fragments, taking each page title from a separately set array at
 * the same index.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public void setTitles(String[] titles) {
        this.titles = titles;
    }


    private final ArrayList<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be set, with at least as many entries as there are fragments, before the
        // pager asks for them.
        return titles[position];
    }
}
