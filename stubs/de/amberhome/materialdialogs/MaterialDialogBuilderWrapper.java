// Stand-in for the B4A MaterialDialogs library: MaterialDialogBuilderWrapper, builds an androidx AlertDialog raising
// <prefix>_buttonpressed(Dialog, Action), _itemselected / _singlechoiceitemselected(Dialog, Index, Text),
// _onshow(Dialog), _ondismiss(Dialog) and _oncancel(Dialog).
package de.amberhome.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper extends AbsObjectWrapper<AlertDialog.Builder> {
    public static final int GRAVITY_START = Gravity.START, GRAVITY_END = Gravity.END;
    private BA ba;
    private String ev;
    private CharSequence title, content, negativeText;
    private CharSequence[] items;
    private Typeface titleFont, contentFont;
    private Integer titleColor;
    private boolean cancelable = true, itemsCallback, singleChoice;
    private int selected = -1, titleGravity = GRAVITY_START, contentGravity = GRAVITY_START, itemsGravity = GRAVITY_START;
    private Object tag;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        setObject(new AlertDialog.Builder(ba.context));
    }

    public void Title(CharSequence title) {
        this.title = title;
    }

    public void Content(CharSequence content) {
        this.content = content;
    }

    public void Typeface(Typeface titleFont, Typeface contentFont) {
        this.titleFont = titleFont;
        this.contentFont = contentFont;
    }

    public void TitleColor(int color) {
        titleColor = color;
    }

    public void Cancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void Items(CharSequence[] items) {
        this.items = items;
    }

    // An item click raises _itemselected and closes the dialog.
    public void ItemsCallback() {
        itemsCallback = true;
    }

    // The items become radio choices, selectedIndex checked (-1 for none); a choice raises _singlechoiceitemselected.
    public void ItemsCallbackSingleChoice(int selectedIndex) {
        singleChoice = true;
        selected = selectedIndex;
    }

    public void Tag(Object tag) {
        this.tag = tag;
    }

    public void TitleGravity(int gravity) {
        titleGravity = gravity;
    }

    public void ContentGravity(int gravity) {
        contentGravity = gravity;
    }

    public void ItemsGravity(int gravity) {
        itemsGravity = gravity;
    }

    public void NegativeText(CharSequence text) {
        negativeText = text;
    }

    public MaterialDialogWrapper Show() {
        MaterialDialogWrapper d = Build();
        d.Show();
        return d;
    }

    public MaterialDialogWrapper Build() {
        final MaterialDialogWrapper w = new MaterialDialogWrapper();
        w.tag = tag;
        AlertDialog.Builder b = getObject();
        Context ctx = b.getContext();
        if (title != null) {
            TextView t = new TextView(ctx);
            int pad = Math.round(20 * ctx.getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, pad, pad / 2);
            t.setTextSize(18);
            t.setText(title);
            t.setGravity(titleGravity);
            if (titleFont != null)
                t.setTypeface(titleFont);
            if (titleColor != null)
                t.setTextColor(titleColor);
            b.setCustomTitle(t);
        }
        if (content != null)
            b.setMessage(content);
        b.setCancelable(cancelable);
        if (items != null) {
            w.items = new ArrayList<CharSequence>(Arrays.asList(items));
            w.adapter = new ArrayAdapter<CharSequence>(ctx, singleChoice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, w.items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getView(position, convertView, parent);
                    if (contentFont != null)
                        v.setTypeface(contentFont);
                    v.setGravity(itemsGravity | Gravity.CENTER_VERTICAL);
                    return v;
                }
            };
            DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    String text = w.items.get(which).toString();
                    if (singleChoice) {
                        ba.raiseEvent(d, ev + "_singlechoiceitemselected", w, which, text);
                        d.dismiss();
                    } else if (itemsCallback)
                        ba.raiseEvent(d, ev + "_itemselected", w, which, text);
                }
            };
            if (singleChoice)
                b.setSingleChoiceItems(w.adapter, selected, l);
            else
                b.setAdapter(w.adapter, l);
        }
        if (negativeText != null)
            b.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent(d, ev + "_buttonpressed", w, MaterialDialogWrapper.ACTION_NEGATIVE);
                }
            });
        final AlertDialog dlg = b.create();
        w.setObject(dlg);
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface d) {
                TextView m = dlg.findViewById(android.R.id.message);
                if (m != null) {
                    m.setGravity(contentGravity);
                    if (contentFont != null)
                        m.setTypeface(contentFont);
                }
                ba.raiseEvent(d, ev + "_onshow", w);
            }
        });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEvent(d, ev + "_oncancel", w);
            }
        });
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                ba.raiseEvent(d, ev + "_ondismiss", w);
            }
        });
        return w;
    }
}
