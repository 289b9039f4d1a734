// Stand-in for the B4A runtime: ViewGroupWrapper, absolute layout of child views through BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<View>();
        addAll(getObject(), all);
        return new BA.IterableList() {
            public Object Get(int index) {
                return all.get(index);
            }

            public int getSize() {
                return all.size();
            }
        };
    }

    private static void addAll(ViewGroup g, ArrayList<View> all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            all.add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, all);
        }
    }
}
