// Stand-in for the B4A AppCompat library: TabLayoutWrapper over the material TabLayout.
package de.amberhome.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

public class TabLayoutWrapper extends ViewWrapper<TabLayout> {
    @Override
    protected TabLayout newView(Context context) {
        return new TabLayout(context);
    }

    public void setTabIndicatorColor(int color) {
        getObject().setSelectedTabIndicatorColor(color);
    }

    public void setTabGravity(int gravity) {
        getObject().setTabGravity(gravity);
    }

    public void setTabMode(int mode) {
        getObject().setTabMode(mode);
    }

    public void SetTabTextColors(int normal, int selected) {
        getObject().setTabTextColors(normal, selected);
    }

    // Creates one tab per page of the pager and keeps both in step.
    public void SetViewPager(ViewPager pager) {
        getObject().setupWithViewPager(pager);
    }

    public void SetTabIcon(int index, Object icon) {
        if (icon instanceof Bitmap)
            icon = new BitmapDrawable(getObject().getResources(), (Bitmap) icon);
        getObject().getTabAt(index).setIcon((Drawable) icon);
    }

    public void SetTabText(int index, CharSequence text) {
        getObject().getTabAt(index).setText(text);
    }

    public void SelectTab(int index) {
        getObject().getTabAt(index).select();
    }
}
