// Stand-in for the B4A Amir_RecyclerView library: Amir_RVAdapter, a RecyclerView adapter whose rows are panels filled by B4A event subs.
package com.aghajari.rv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
    public static final int LOOP_NEVER = 0;

    // The adapter raises <eventName>_onchanged when its data set changes.
    public void Initialize(BA ba, String eventName, int loopMode) {
        // loopMode is ignored in this stub, so the row count is always what
        // <eventName>_getitemcount returns, or 0 when that sub returns nothing.
        setObject(new Adapter(ba, eventName));
        EnableAdapterDataObserver();
    }

    public void EnableAdapterDataObserver() {
        final Adapter a = (Adapter) getObject();
        if (a.observed)
            return;
        a.observed = true;
        a.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                a.raise("onchanged");
            }
        });
    }

    public AdapterData getAdapterData() {
        return new AdapterData(getObject());
    }

    public static class AdapterData {
        private final RecyclerView.Adapter adapter;

        public AdapterData(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void NotifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }

        public void NotifyDataItemChanged(int position) {
            adapter.notifyItemChanged(position);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final PanelWrapper panel;

        Holder(BALayout v) {
            super(v);
            panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Holder> {
        final BA ba;
        final String prefix;
        boolean observed;

        Adapter(BA ba, String eventName) {
            this.ba = ba;
            this.prefix = eventName.toLowerCase(BA.cul) + "_";
        }

        Object raise(String event, Object... params) {
            return ba.raiseEvent2(this, true, prefix + event, false, params);
        }

        @Override
        public int getItemCount() {
            Object r = raise("getitemcount");
            return r == null ? 0 : (int) BA.ObjectToNumber(r);
        }

        @Override
        public int getItemViewType(int position) {
            Object r = raise("getitemviewtype", position);
            return r == null ? 0 : (int) BA.ObjectToNumber(r);
        }

        // The row panel gets the width of one column of the list before the create sub fills it.
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            BALayout v = new BALayout(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(columnWidth(parent), ViewGroup.LayoutParams.WRAP_CONTENT));
            final Holder h = new Holder(v);
            raise("oncreateviewholder", h.panel, viewType);
            if (ba.subExists(prefix + "onitemclick"))
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        click(h, false);
                    }
                });
            if (ba.subExists(prefix + "onitemlongclick"))
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        click(h, true);
                        return true;
                    }
                });
            return h;
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            raise("onbindviewholder", h.panel, position);
        }

        public void click(RecyclerView.ViewHolder h, boolean longClick) {
            int p = h.getAbsoluteAdapterPosition();
            if (p != RecyclerView.NO_POSITION)
                ba.raiseEvent(h.itemView, prefix + (longClick ? "onitemlongclick" : "onitemclick"), ((Holder) h).panel, p);
        }

        static int columnWidth(ViewGroup parent) {
            int w = parent.getWidth();
            if (w == 0)
                w = parent.getMeasuredWidth();
            if (w == 0 && parent.getLayoutParams() != null)
                w = parent.getLayoutParams().width;
            w -= parent.getPaddingLeft() + parent.getPaddingRight();
            RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
            if (lm instanceof GridLayoutManager && ((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL)
                w /= ((GridLayoutManager) lm).getSpanCount();
            return w;
        }
    }
}
