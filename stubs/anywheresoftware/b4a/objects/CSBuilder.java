// Stand-in for the B4A runtime: CSBuilder, a SpannableStringBuilder with a stack of open styles closed by Pop/PopAll.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        int start = (Integer) o[1];
        if (getObject().length() > start)
            getObject().setSpan(o[0], start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder BackgroundColor(int color) {
        return push(new BackgroundColorSpan(color));
    }

    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Bold() {
        return push(new StyleSpan(Typeface.BOLD));
    }

    public CSBuilder Underline() {
        return push(new UnderlineSpan());
    }

    public CSBuilder Alignment(Layout.Alignment alignment) {
        return push(new AlignmentSpan.Standard(alignment));
    }

    public CSBuilder Typeface(final Typeface typeface) {
        return push(new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint p) {
                p.setTypeface(typeface);
            }

            public void updateDrawState(TextPaint p) {
                p.setTypeface(typeface);
            }
        });
    }

    // Raises <event>_click(tag) on ba when the span is clicked (the TextView needs a LinkMovementMethod).
    public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
        final String ev = eventName.toLowerCase(BA.cul) + "_click";
        return push(new ClickableSpan() {
            public void onClick(View widget) {
                ba.raiseEvent(CSBuilder.this, ev, tag);
            }
        });
    }
}
