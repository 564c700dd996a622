/*
 * Serves a fixed list of WordMeaningFragment pages to a ViewPager, returning the stored fragment
 * at each position and using the list's size as the page count.
 */
package com.eltefen.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltefen.fragments.WordMeaningFragment;

import java.util.ArrayList;

public class WordPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<WordMeaningFragment> fragments;

    public WordPagerAdapter(FragmentManager fm, ArrayList<WordMeaningFragment> fragments) {
        // This behaviour keeps off-screen pages at STARTED, so only the visible page reaches
        // RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
