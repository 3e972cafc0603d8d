package com.dalnetia.janis.logistic.mvp.adapter;

import androidx.fragment.app.Fragment;

import d.l.b.b0;
import d.l.b.g0;

import java.util.ArrayList;
import java.util.List;

public class SummaryAssignedAdapter extends g0 {

    /**
     * Public and mutable, so adding or removing fragments here changes the count that c() returns.
     */
    public List<Fragment> fragments= new ArrayList<Fragment>();

    public SummaryAssignedAdapter(b0 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
