package com.dalnetia.janis.logistic.mvp.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SummaryAssignedAdapter extends FragmentPagerAdapter {

    /**
     * Public and mutable, so adding or removing fragments here changes the count that getCount() returns.
     */
    public List<Fragment> fragments= new ArrayList<Fragment>();

    public SummaryAssignedAdapter(FragmentManager fm) {
        super(fm);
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
