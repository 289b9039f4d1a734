// Stand-in for the B4A MaterialDrawer library: DrawerBuilderWrapper, puts the activity's layout into an androidx
// DrawerLayout with a start drawer (header and item list); raises <prefix>_onitemclick(Position, Item),
// _onitemlongclick(Position, Item), _ondraweropened, _ondrawerclosed and _ondrawerslide(Offset).
package de.donmanfred;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.BA;

public class DrawerBuilderWrapper {
    private BA ba;
    private String ev;
    private boolean closeOnClick = true, itemClick, itemLongClick, drawerEvents, toggle, toggleAnimated = true;
    private boolean headerDivider, fullscreen, translucentStatus, translucentNavigation;
    private int delay, widthDp = 280, headerHeightDp = -1;
    private View header;
    private java.util.List<Object> items = new java.util.ArrayList<Object>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
    }

    public void withCloseOnClick(boolean close) {
        closeOnClick = close;
    }

    // Milliseconds between an item click and its event, so the drawer can start closing first.
    public void withDelayDrawerClickEvent(int ms) {
        delay = ms;
    }

    public void withDrawerWidthDp(int dp) {
        widthDp = dp;
    }

    // Fullscreen: the drawer and the layout are drawn under translucent system bars.
    public void withFullscreen(boolean full) {
        fullscreen = full;
    }

    public void withTranslucentStatusBar(boolean translucent) {
        translucentStatus = translucent;
    }

    public void withTranslucentNavigationBarProgrammatically(boolean translucent) {
        translucentNavigation = translucent;
    }

    public void withOnDrawerItemClickListener() {
        itemClick = true;
    }

    public void withOnDrawerItemLongClickListener() {
        itemLongClick = true;
    }

    public void withOnDrawerListener() {
        drawerEvents = true;
    }

    // Clicks on the toolbar's navigation icon reach the activity's own handlers (home / navigation item click).
    public void withOnDrawerNavigationListener() {
    }

    // The action bar's up icon becomes the drawer (hamburger) icon.
    public void withActionBarDrawerToggle(boolean use) {
        toggle = use;
    }

    public void withActionBarDrawerToggleAnimated(boolean animated) {
        toggleAnimated = animated;
    }

    public void withHeader(View header) {
        this.header = header;
    }

    public void withHeaderHeight(int dp) {
        headerHeightDp = dp;
    }

    public void withHeaderDivider(boolean divider) {
        headerDivider = divider;
    }

    public void withDrawerItems(java.util.List<Object> items) {
        this.items = items;
    }

    public DrawerWrapper.NavDrawer build() {
        final Activity act = ba.activity;
        float dp = act.getResources().getDisplayMetrics().density;
        if (fullscreen || translucentStatus)
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (fullscreen || translucentNavigation)
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        final DrawerWrapper.NavDrawer nav = new DrawerWrapper.NavDrawer(act, items);
        LinearLayout panel = new LinearLayout(act);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (header != null) {
            if (header.getParent() != null)
                ((ViewGroup) header.getParent()).removeView(header);
            panel.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    headerHeightDp < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(headerHeightDp * dp)));
            if (headerDivider) {
                View line = new View(act);
                line.setBackgroundColor(0x1F000000);
                panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(dp))));
            }
        }
        panel.addView(nav.list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        nav.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final DrawerWrapper.Item it = nav.rows.get(position);
                if (it.expandable) {
                    it.expanded = !it.expanded;
                    nav.refresh();
                    return;
                }
                nav.selection = it.id;
                nav.refresh();
                if (closeOnClick)
                    nav.closeDrawer(GravityCompat.START);
                if (itemClick)
                    BA.handler.postDelayed(new Runnable() {
                        public void run() {
                            ba.raiseEvent(nav, ev + "_onitemclick", position, it);
                        }
                    }, delay);
            }
        });
        if (itemLongClick)
            nav.list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(nav, ev + "_onitemlongclick", position, nav.rows.get(position));
                    return true;
                }
            });
        if (drawerEvents)
            nav.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                public void onDrawerOpened(View v) {
                    ba.raiseEvent(nav, ev + "_ondraweropened");
                }

                public void onDrawerClosed(View v) {
                    ba.raiseEvent(nav, ev + "_ondrawerclosed");
                }

                public void onDrawerSlide(View v, float offset) {
                    ba.raiseEvent(nav, ev + "_ondrawerslide", offset);
                }
            });
        // The activity's root layout becomes the drawer's content.
        ViewGroup root = ba.vg;
        ViewGroup content = (ViewGroup) root.getParent();
        int index = content.indexOfChild(root);
        ViewGroup.LayoutParams rlp = root.getLayoutParams();
        content.removeView(root);
        nav.addView(root, new DrawerLayout.LayoutParams(rlp == null ? ViewGroup.LayoutParams.MATCH_PARENT : rlp.width,
                rlp == null ? ViewGroup.LayoutParams.MATCH_PARENT : rlp.height));
        nav.addView(panel, new DrawerLayout.LayoutParams(Math.round(widthDp * dp), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        content.addView(nav, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActionBar ab = act instanceof AppCompatActivity ? ((AppCompatActivity) act).getSupportActionBar() : null;
        if (toggle && ab != null) {
            ActionBarDrawerToggle t = new ActionBarDrawerToggle(act, nav, androidx.appcompat.R.string.abc_action_bar_up_description,
                    androidx.appcompat.R.string.abc_action_bar_up_description);
            t.setDrawerSlideAnimationEnabled(toggleAnimated);
            nav.addDrawerListener(t);
            ab.setDisplayHomeAsUpEnabled(true);
            t.syncState();
        }
        return nav;
    }
}
