// Stand-in for the B4A SweetAlertDialog library: SweetAlertDialogWrapper over cn.pedant.SweetAlert.SweetAlertDialog,
// raising <prefix>_onconfirm, <prefix>_oncancel and <prefix>_ondismiss (sender: the dialog).
package de.donmanfred;

import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper extends AbsObjectWrapper<SweetAlertDialog> {
    public void Initialize(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        SweetAlertDialog d = new SweetAlertDialog(ba.context);
        d.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog s) {
                ba.raiseEvent(s, ev + "_onconfirm");
            }
        });
        d.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog s) {
                ba.raiseEvent(s, ev + "_oncancel");
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface s) {
                ba.raiseEvent(s, ev + "_ondismiss");
            }
        });
        setObject(d);
    }

    public int getTypeError() {
        return SweetAlertDialog.ERROR_TYPE;
    }

    public int getTypeSuccess() {
        return SweetAlertDialog.SUCCESS_TYPE;
    }

    public int getTypeWarning() {
        return SweetAlertDialog.WARNING_TYPE;
    }

    public int getTypeProgress() {
        return SweetAlertDialog.PROGRESS_TYPE;
    }

    public void setAlertType(int type) {
        getObject().changeAlertType(type);
    }

    public void withTitleText(String text) {
        getObject().setTitleText(text);
    }

    public void withContentText(String text) {
        getObject().setContentText(text);
    }

    public void withConfirmText(String text) {
        getObject().setConfirmText(text);
    }

    // A cancel text also shows the cancel button.
    public void withCancelText(String text) {
        getObject().setCancelText(text).showCancelButton(true);
    }

    public void showCancelButton(boolean show) {
        getObject().showCancelButton(show);
    }

    public void show() {
        getObject().show();
    }

    public void dismissWithAnimation() {
        getObject().dismissWithAnimation();
    }
}
