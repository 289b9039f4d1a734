// Stand-in for the B4A MaterialDialogs library: MaterialDialogWrapper, a shown or built androidx AlertDialog.
package de.amberhome.materialdialogs;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEGATIVE = "NEGATIVE", ACTION_NEUTRAL = "NEUTRAL";
    Object tag;
    ArrayList<CharSequence> items;
    ArrayAdapter<CharSequence> adapter;

    static int which(String action) {
        return ACTION_POSITIVE.equals(action) ? DialogInterface.BUTTON_POSITIVE
                : ACTION_NEGATIVE.equals(action) ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
    }

    public void Show() {
        getObject().show();
    }

    public void Dismiss() {
        getObject().dismiss();
    }

    public Object getTag() {
        return tag;
    }

    public void setContent(CharSequence content) {
        getObject().setMessage(content);
    }

    public void EnableActionButton(String action, boolean enabled) {
        getObject().getButton(which(action)).setEnabled(enabled);
    }

    // These dialogs never carry a prompt check box.
    public boolean getPromptCheckBoxChecked() {
        // This stub always returns false, while the MaterialDialogs library reports whether the
        // check box prompt set on its builder is ticked.
        return false;
    }

    public List getItems() {
        List l = new List();
        l.Initialize();
        if (items != null)
            for (CharSequence c : items)
                l.Add(c.toString());
        return l;
    }

    public void RemoveItem(int index) {
        items.remove(index);
    }

    public void NotifyItemsChanged() {
        adapter.notifyDataSetChanged();
    }

    public List getSelectedIndices() {
        List l = new List();
        l.Initialize();
        ListView lv = getObject().getListView();
        SparseBooleanArray checked = lv == null ? null : lv.getCheckedItemPositions();
        if (checked != null)
            for (int i = 0; i < checked.size(); i++)
                if (checked.valueAt(i))
                    l.Add(checked.keyAt(i));
        return l;
    }

    public void ClearSelectedIndices() {
        ListView lv = getObject().getListView();
        if (lv != null) {
            lv.clearChoices();
            lv.requestLayout();
        }
    }
}
