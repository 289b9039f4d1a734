// Stand-in for the B4A Amir_RecyclerView plugins: Amir_RVMultiSelection, an adapter around another that adds per-row selection views and multi-selection events.
package com.aghajari.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.aghajari.rv.Amir_RVAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Amir_RVMultiSelection extends AbsObjectWrapper<RecyclerView.Adapter> {
    private BA ba;
    private String prefix;
    private RecyclerView.Adapter inner;
    private RecyclerView recycler;
    private final ArrayList<Integer> selected = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, View> selectionViews = new WeakHashMap<>();
    private boolean active;
    private boolean autoSetVisible, autoNotifi, autoNotifi2, startWithClick, focusOnSelectionClick,
            unselectWithSelectionClick, selectWithSelectionClick, selectWhenFocused, unselectWhenFocused, stopWhenEmpty;

    public void Initialize(RecyclerView.Adapter adapter, BA ba, String eventName) {
        this.ba = ba;
        this.prefix = eventName.toLowerCase(BA.cul) + "_";
        this.inner = adapter;
        final Outer outer = new Outer();
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { outer.notifyDataSetChanged(); }
            public void onItemRangeChanged(int s, int n) { outer.notifyItemRangeChanged(s, n); }
            public void onItemRangeInserted(int s, int n) { outer.notifyItemRangeInserted(s, n); }
            public void onItemRangeRemoved(int s, int n) { outer.notifyItemRangeRemoved(s, n); }
            public void onItemRangeMoved(int f, int t, int n) { outer.notifyDataSetChanged(); }
        });
        setObject(outer);
    }

    // The selection views are shown and hidden by the plugin itself.
    public void setAutoSetVisible(boolean b) { autoSetVisible = b; }
    // A selection change raises the show/hide selection view event of that row.
    public void setAutoNotifi(boolean b) { autoNotifi = b; }
    // Starting, stopping and clearing the selection rebinds every row.
    public void setAutoNotifi2(boolean b) { autoNotifi2 = b; }
    // A click (not only a long click) starts the multi-selection.
    public void setCanStartMultiSelectionWithClick(boolean b) { startWithClick = b; }
    // A click on a selection view focuses its row (see SelectWhenFocused / UnselectWhenFocused).
    public void setFocusChangeOnSelectionViewClick(boolean b) { focusOnSelectionClick = b; }
    public void setUnselectWithSelectionViewClick(boolean b) { unselectWithSelectionClick = b; }
    public void setSelectWithSelectionViewClick(boolean b) { selectWithSelectionClick = b; }
    public void setSelectWhenFocused(boolean b) { selectWhenFocused = b; }
    public void setUnselectWhenFocused(boolean b) { unselectWhenFocused = b; }
    // The multi-selection stops when its last item is unselected.
    public void setStopWhenUnselectItems(boolean b) { stopWhenEmpty = b; }

    public boolean IsSelected(int position) {
        return selected.contains(position);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List getSelectedItems() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(selected));
    }

    public void RemoveSelectionItem(int position, boolean notify) {
        if (!selected.remove((Integer) position))
            return;
        if (notify)
            showOrHide(position, false, true);
        if (stopWhenEmpty && selected.isEmpty())
            stop();
    }

    // Raises the show selection view event of every selected row on screen.
    public void NotifiSelectedItems(boolean isFirst) {
        for (Integer p : new ArrayList<>(selected))
            showOrHide(p, true, isFirst);
    }

    public void ClearSelectionItems(boolean notify) {
        selected.clear();
        if (active)
            stop();
        if (notify && getObjectOrNull() != null)
            getObject().notifyDataSetChanged();
    }

    private Object raise(String event, Object... params) {
        return ba.raiseEvent2(getObjectOrNull(), true, prefix + event, false, params);
    }

    private void start() {
        active = true;
        raise("onstartmultiselection");
        if (autoNotifi2)
            getObject().notifyDataSetChanged();
    }

    private void stop() {
        active = false;
        raise("onstopmultiselection");
        if (autoNotifi2 && getObjectOrNull() != null)
            getObject().notifyDataSetChanged();
    }

    private void setSelected(RecyclerView.ViewHolder h, int position, boolean select) {
        if (select)
            selected.add(position);
        else
            selected.remove((Integer) position);
        raise("onselectedchange", h.itemView, selectionViews.get(h), position, selected.size(), select,
                selected.size() == getObject().getItemCount());
        if (autoNotifi && select == IsSelected(position))
            showOrHide(position, select, true);
        if (stopWhenEmpty && selected.isEmpty() && active)
            stop();
    }

    private void showOrHide(int position, boolean show, boolean isFirst) {
        RecyclerView.ViewHolder h = recycler == null ? null : recycler.findViewHolderForAdapterPosition(position);
        final View v = h == null ? null : selectionViews.get(h);
        if (v == null)
            return;
        if (show && autoSetVisible) {
            v.clearAnimation();
            v.setVisibility(View.VISIBLE);
        }
        raise(show ? "onshowselectionview" : "onhideselectionview", h.itemView, v, position, isFirst);
        if (show || !autoSetVisible)
            return;
        Animation a = v.getAnimation();
        if (a == null || a.hasEnded()) {
            v.setVisibility(View.INVISIBLE);
            return;
        }
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation an) {}
            public void onAnimationRepeat(Animation an) {}
            public void onAnimationEnd(Animation an) {
                v.post(new Runnable() {
                    public void run() {
                        v.clearAnimation();
                        v.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }

    private void clicked(RecyclerView.ViewHolder h, boolean onSelectionView, boolean longClick) {
        int p = h.getAbsoluteAdapterPosition();
        if (p == RecyclerView.NO_POSITION)
            return;
        boolean sel = IsSelected(p);
        if (onSelectionView && !focusOnSelectionClick) {
            if (sel ? unselectWithSelectionClick : selectWithSelectionClick)
                setSelected(h, p, !sel);
        } else if (onSelectionView) {
            if (sel ? unselectWhenFocused : selectWhenFocused)
                setSelected(h, p, !sel);
        } else if (active || longClick || startWithClick) {
            if (!active)
                start();
            if (!sel || !longClick)
                setSelected(h, p, !sel);
        } else {
            raise("onsingleselect", h.itemView, selectionViews.get(h), p);
            if (inner instanceof Amir_RVAdapter.Adapter)
                ((Amir_RVAdapter.Adapter) inner).click(h, false);
        }
    }

    private class Outer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            recycler = rv;
        }

        // The selection view is created by <prefix>_oncreateselectionviewholder(RowPanel, ViewType) inside the row.
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder h = inner.onCreateViewHolder(parent, viewType);
            Object r = raise("oncreateselectionviewholder", h.itemView, viewType);
            View v = r instanceof AbsObjectWrapper ? (View) ((AbsObjectWrapper) r).getObjectOrNull() : (View) r;
            h.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { clicked(h, false, false); }
            });
            h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    clicked(h, false, true);
                    return true;
                }
            });
            if (v != null) {
                selectionViews.put(h, v);
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) { clicked(h, true, false); }
                });
            }
            return h;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            inner.onBindViewHolder(h, position);
            View v = selectionViews.get(h);
            if (v == null)
                return;
            boolean sel = IsSelected(position);
            raise("onbindselectionviewholder", h.itemView, v, position);
            if (autoSetVisible) {
                v.clearAnimation();
                v.setVisibility(sel ? View.VISIBLE : View.INVISIBLE);
            }
            raise(sel ? "onshowselectionview" : "onhideselectionview", h.itemView, v, position, false);
        }
    }
}
