// Stand-in for the B4A BetterDialogs library: CustomDialog shows a panel in a framework AlertDialog; CloseDialog closes it.
package flm.b4a.betterdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

public class BetterDialogs {
    public boolean CanceledOnTouchOutside = true;
    private AlertDialog dialog;

    // The dialog is not modal here: it is shown and the call returns at once. No events are raised.
    public void CustomDialog(CustomDlgParams p, String eventName, BA ba) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get().activity;
        FrameLayout frame = new FrameLayout(a);
        frame.setPadding(0, p.marginHeight, 0, p.marginHeight);
        if (p.body.getParent() != null)
            ((ViewGroup) p.body.getParent()).removeView(p.body);
        frame.addView(p.body, new FrameLayout.LayoutParams(p.bodyWidth, p.bodyHeight, Gravity.CENTER_HORIZONTAL));
        AlertDialog.Builder b = new AlertDialog.Builder(a).setView(frame);
        if (p.title != null)
            b.setTitle(p.title);
        if (p.cancelButton != null && p.cancelButton.length() > 0)
            b.setNegativeButton(p.cancelButton, null);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
        if (p.background != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(p.background));
        dialog.show();
    }

    public void CloseDialog(int result) {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }

    public static class CustomDlgParams {
        String title, cancelButton;
        Integer background;
        int bodyWidth, bodyHeight, marginHeight;
        View body;

        public void Initialize() {
            bodyWidth = bodyHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public void setTitle(String t) { title = t; }
        public void setBackground(int color) { background = color; }
        public void setBodyWidth(int w) { bodyWidth = w; }
        public void setBodyHeight(int h) { bodyHeight = h; }
        public void setCancelButton(String text) { cancelButton = text; }
        public void setDialogBody(View v) { body = v; }
        public void setMarginHeight(int h) { marginHeight = h; }
    }
}
