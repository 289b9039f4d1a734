// Stand-in for the B4A MaterialDrawer library: DrawerWrapper, a navigation drawer on androidx DrawerLayout
// (built by DrawerBuilderWrapper) whose list shows the drawer items.
package de.donmanfred;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class DrawerWrapper extends AbsObjectWrapper<DrawerWrapper.NavDrawer> {
    // A drawer item: a section (optional divider), a selectable primary item, or an expandable one with sub items.
    public static class Item {
        String name;
        Object icon;
        long id = -1;
        boolean section, divider, expandable, expanded;
        Integer textColor;
        java.util.List<Object> subItems;
    }

    public static class NavDrawer extends DrawerLayout {
        final ArrayList<Item> rows = new ArrayList<Item>();
        final ArrayList<Integer> depths = new ArrayList<Integer>();
        final java.util.List<Object> items;
        final ListView list;
        long selection = -1;

        NavDrawer(Context context, java.util.List<Object> items) {
            super(context);
            this.items = items;
            list = new ListView(context);
            list.setAdapter(new BaseAdapter() {
                public int getCount() {
                    return rows.size();
                }

                public Object getItem(int position) {
                    return rows.get(position);
                }

                public long getItemId(int position) {
                    return position;
                }

                public boolean isEnabled(int position) {
                    return !rows.get(position).section;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    return rowView(rows.get(position), depths.get(position));
                }
            });
            refresh();
        }

        private View rowView(Item it, int depth) {
            Context c = getContext();
            float dp = c.getResources().getDisplayMetrics().density;
            TextView t = new TextView(c);
            t.setText(it.name == null ? "" : it.expandable ? it.name + (it.expanded ? "  \u25B4" : "  \u25BE") : it.name);
            t.setGravity(Gravity.CENTER_VERTICAL | GravityCompat.START);
            t.setPadding(Math.round((16 + 16 * depth) * dp), 0, Math.round(16 * dp), 0);
            t.setTextColor(it.textColor != null ? it.textColor : it.section ? Color.GRAY : Color.DKGRAY);
            t.setTextSize(it.section ? 13 : 15);
            t.setMinHeight(Math.round((it.section ? 32 : 48) * dp));
            if (it.icon != null) {
                Drawable d = it.icon instanceof Bitmap ? new BitmapDrawable(c.getResources(), (Bitmap) it.icon) : (Drawable) it.icon;
                d.setBounds(0, 0, Math.round(24 * dp), Math.round(24 * dp));
                t.setCompoundDrawablesRelative(d, null, null, null);
                t.setCompoundDrawablePadding(Math.round(24 * dp));
            }
            if (it.id != -1 && it.id == selection)
                t.setBackgroundColor(0x1F000000);
            if (!it.section || !it.divider) {
                t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return t;
            }
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            View line = new View(c);
            line.setBackgroundColor(0x1F000000);
            box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(dp))));
            if (it.name != null)
                box.addView(t);
            box.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return box;
        }

        private void addRows(java.util.List<Object> src, int depth) {
            for (Object o : src) {
                if (o instanceof AbsObjectWrapper)
                    o = ((AbsObjectWrapper<?>) o).getObject();
                Item it = (Item) o;
                rows.add(it);
                depths.add(depth);
                if (it.expandable && it.expanded && it.subItems != null)
                    addRows(it.subItems, depth + 1);
            }
        }

        void refresh() {
            rows.clear();
            depths.clear();
            addRows(items, 0);
            ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        }
    }

    public boolean isDrawerOpen() {
        return getObject().isDrawerOpen(GravityCompat.START);
    }

    public void openDrawer() {
        getObject().openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        getObject().closeDrawer(GravityCompat.START);
    }

    public void deselect() {
        getObject().selection = -1;
        getObject().refresh();
    }

    // Marks the item with this identifier as selected, without raising a click.
    public void setSelection(long identifier) {
        getObject().selection = identifier;
        getObject().refresh();
    }

    public long getCurrentSelection() {
        return getObject().selection;
    }
}
