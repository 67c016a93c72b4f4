/*
 * Gives a view pager one ImagePreviewFragment per string in titles, so the page count follows the
 * list size.
 */
package com.ixvato.ixvato.adapter;

import android.support.v4.app.Fragment;

import com.ixvato.ixvato.view.activity.fragment.ImagePreviewFragment;

import java.util.ArrayList;

public class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private ArrayList<String> titles;

    public FragmentTabAdapter(android.support.v4.app.FragmentManager fm,ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // the string is read when that page is first created.
        return ImagePreviewFragment.newInstance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}
