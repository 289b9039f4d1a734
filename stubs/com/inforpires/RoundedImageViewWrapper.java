// Stand-in for the B4A RoundedImageView library: a view wrapper over the served com.makeramen RoundedImageView.
package com.inforpires;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class RoundedImageViewWrapper extends ViewWrapper<RoundedImageView> {
    @Override
    protected RoundedImageView newView(Context context) {
        return new RoundedImageView(context);
    }
}
