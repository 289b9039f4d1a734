// Stand-in for the B4A Amir_RecyclerView library: an androidx RecyclerView (list or grid) that raises its adapter and scroll events to B4A subs.
package com.aghajari.rv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    private String ev, prefix;
    private int spanCount;
    private boolean grid;
    private Amir_RVAdapter defaultAdapter;
    private RecyclerView.ItemDecoration offsets;

    public Builder Initializer(BA ba, String eventName) {
        return new Builder(ba, eventName);
    }

    public class Builder {
        private final BA ba;
        private final String eventName;

        Builder(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public Builder ListView() {
            grid = false;
            return this;
        }

        public Builder GridView(int spans) {
            grid = true;
            spanCount = spans;
            return this;
        }

        public Builder Vertical() {
            // This does nothing in this stub, but the result is the same: the LinearLayoutManager
            // and GridLayoutManager that newView creates are vertical by default.
            return this;
        }

        public Amir_RecyclerView Build() {
            Initialize(ba, eventName);
            return Amir_RecyclerView.this;
        }
    }

    @Override
    protected RecyclerView newView(Context context) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(grid ? new GridLayoutManager(context, spanCount) : new LinearLayoutManager(context));
        return rv;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ev = eventName.toLowerCase(BA.cul);
        prefix = ev + "_";
        getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                ba.raiseEvent(rv, prefix + "onscrolled", dx, dy);
                if (dy > 0 && !rv.canScrollVertically(1))
                    ba.raiseEvent(rv, prefix + "onscrolledtoend");
                else if (dy < 0 && !rv.canScrollVertically(-1))
                    ba.raiseEvent(rv, prefix + "onscrolledtostart");
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                ba.raiseEvent(rv, prefix + "onscrollstatechanged", state);
            }
        });
    }

    // The adapter that raises this list's own events; it becomes the list's adapter.
    public Amir_RVAdapter DefaultAdapter() {
        if (defaultAdapter == null) {
            defaultAdapter = new Amir_RVAdapter();
            defaultAdapter.setObject(new Amir_RVAdapter.Adapter(ba, ev));
        }
        if (getObject().getAdapter() != defaultAdapter.getObject())
            getObject().setAdapter(defaultAdapter.getObject());
        return defaultAdapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getObject().setAdapter(adapter);
    }

    public Amir_RVAdapter.AdapterData getAdapter2() {
        return new Amir_RVAdapter.AdapterData(getObject().getAdapter());
    }

    public RecyclerView.ItemAnimator getItemAnimatorManager() {
        return getObject().getItemAnimator();
    }

    public void ScrollToPosition(int position) {
        getObject().scrollToPosition(position);
    }

    public void setLayoutDirection(int direction) {
        getObject().setLayoutDirection(direction);
    }

    public void setLayoutFrozen(boolean frozen) {
        getObject().suppressLayout(frozen);
    }

    public void setClipToPadding(boolean clip) {
        getObject().setClipToPadding(clip);
    }

    public int ComputeScrollOffset(boolean horizontal) {
        return horizontal ? getObject().computeHorizontalScrollOffset() : getObject().computeVerticalScrollOffset();
    }

    public int ComputeScrollExtent(boolean horizontal) {
        return horizontal ? getObject().computeHorizontalScrollExtent() : getObject().computeVerticalScrollExtent();
    }

    public int ComputeScrollRange(boolean horizontal) {
        return horizontal ? getObject().computeHorizontalScrollRange() : getObject().computeVerticalScrollRange();
    }

    // Raises <prefix>_getitemoffsets(Rect, ItemView, Position) so the sub can set each row's offsets.
    public void ItemOffsetsListener(boolean enabled) {
        if (offsets != null)
            getObject().removeItemDecoration(offsets);
        offsets = null;
        if (!enabled)
            return;
        offsets = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                ba.raiseEvent2(parent, true, prefix + "getitemoffsets", false,
                        AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.RectWrapper(), outRect), view,
                        parent.getChildAdapterPosition(view));
            }
        };
        getObject().addItemDecoration(offsets);
    }

    public Utils getUtils() {
        return new Utils();
    }

    public static class Utils {
        public SearchFilter FilterSearchList(String key, List list) {
            return new SearchFilter(key, list);
        }
    }

    public static class SearchFilter {
        private final String key;
        private final List list;
        private boolean ignoreCase;

        SearchFilter(String key, List list) {
            this.key = key;
            this.list = list;
        }

        public SearchFilter SkipLowerCase() {
            ignoreCase = true;
            return this;
        }

        // The maps of the list whose value under the key contains the text.
        @SuppressWarnings("unchecked")
        public List Contains(CharSequence text) {
            String t = ignoreCase ? text.toString().toLowerCase(BA.cul) : text.toString();
            List out = new ArrayList();
            for (Object o : list) {
                Object v = o instanceof Map ? ((Map) o).get(key) : null;
                if (v == null)
                    continue;
                String s = ignoreCase ? String.valueOf(v).toLowerCase(BA.cul) : String.valueOf(v);
                if (s.contains(t))
                    out.add(o);
            }
            return out;
        }
    }
}
