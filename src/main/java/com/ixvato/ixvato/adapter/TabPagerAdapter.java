/*
 * Supplies a fixed set of fragments and titles to a ViewPager and builds custom tab views that
 * carry a numeric badge. Fragments, titles and, when given, badge counts are parallel lists read
 * by the same position, so they must share order and length. createTabView inflates a tab, places
 * the badge anchor according to the count and caps the shown number through formatBadgeCount.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.BadgeView;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Set only by the five-argument constructor; createTabView reads it for every position.
     */
    private List<Integer> badgeCounts;

    public TabPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    public TabPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles, List<Integer> badgeCounts) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.badgeCounts = badgeCounts;
    }

    /**
     * Returns null for zero or negative counts, the digits for 1 to 99, and "99+" from 100 up; for
     * example, 7 gives "7" and 150 gives "99+".
     */
    public static String formatBadgeCount(int count) {
        if (count <=0) return null;
        if (count < 100) {
            //显示自己数字
            return Integer.toString(count);
        } else {
            //显示99+
            return "99+";
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 自定义tablayout的tab
     */
    public View createTabView(int position){
        View view = LayoutInflater.from(context).inflate(
                R.layout.tab_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(titles.get(position));

        View badgeTarget =  view.findViewById(R.id.badgeview_target);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeTarget.getLayoutParams();
        // Larger counts move the anchor further left: below 100 the margin is -16, otherwise -36,
        // which is where the longer "99+" text is shown.
        params.leftMargin = badgeCounts.get(position) < 100 ? -16 : -36;
        badgeTarget.setLayoutParams(params);
        final BadgeView badgeViewFull = new BadgeView(context);
        badgeViewFull.setTargetView(badgeTarget);
        badgeViewFull.setBadgeMargin(0, 0, 0, 0);

        badgeViewFull.setTextSize(8);
        // Only single-character counts (0 to 9) use shape_circle3; longer ones such as 42 or 150
        // take shape_circle4.
        badgeViewFull.setBackgroundResource(badgeCounts.get(position).toString().length() == 1
                ? R.drawable.shape_circle3
                : R.drawable.shape_circle4
        );
        badgeViewFull.setText(formatBadgeCount(badgeCounts.get(position)));

        return view;
    }
}
