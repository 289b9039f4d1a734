// Stand-in for the B4A AppCompat library: ViewPagerWrapper, an androidx ViewPager over a PageContainerWrapper.
package de.amberhome.objects;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ViewPagerWrapper extends ViewWrapper<ViewPager> {
    // Raises <prefix>_pagecreated(Position, VPage) each time the pager puts a page in (again after it was dropped,
    // with AlreadyCreated true) and <prefix>_pagechanged(Position).
    public void Initialize2(final BA ba, PageContainerWrapper container, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        final ArrayList<PageContainerWrapper.VPage> pages = container.getObject();
        final ViewPager vp = new ViewPager(ba.context);
        vp.setId(View.generateViewId());
        vp.setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.size();
            }

            public boolean isViewFromObject(View view, Object o) {
                return view == ((PageContainerWrapper.VPage) o).panel.getObject();
            }

            public CharSequence getPageTitle(int position) {
                return pages.get(position).title;
            }

            public Object instantiateItem(ViewGroup parent, int position) {
                PageContainerWrapper.VPage p = pages.get(position);
                ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
                lp.width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() : parent.getLayoutParams().width;
                lp.height = parent.getMeasuredHeight() > 0 ? parent.getMeasuredHeight() : parent.getLayoutParams().height;
                parent.addView(p.panel.getObject(), lp);
                ba.raiseEvent(vp, ev + "_pagecreated", position, p);
                p.alreadyCreated = true;
                return p;
            }

            public void destroyItem(ViewGroup parent, int position, Object o) {
                parent.removeView(((PageContainerWrapper.VPage) o).panel.getObject());
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                ba.raiseEvent(vp, ev + "_pagechanged", position);
            }
        });
        setObject(vp);
        innerInitialize(ba, eventName, true);
    }
}
