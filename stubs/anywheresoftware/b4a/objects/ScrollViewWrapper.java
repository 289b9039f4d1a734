// Stand-in for the B4A runtime: ScrollViewWrapper, a vertical ScrollView holding one BALayout panel of a given height.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    public void Initialize2(BA ba, int innerHeight, String eventName) {
        setObject(new ScrollView(ba.context));
        BALayout inner = new BALayout(ba.context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        getObject().addView(inner, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, innerHeight));
        panel.setObject(inner);
        // Wires only click and long-click: no ScrollChanged event is raised, unlike B4A's
        // ScrollView.
        innerInitialize(ba, eventName, true);
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
