package com.revmob.ads.resources;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * The library's own pictures: the close button is a plain dark disc.
 */
public class Drawables {

    public static Drawable getCloseButton() {
        ShapeDrawable closeButton = new ShapeDrawable(new OvalShape());
        closeButton.getPaint().setColor(Color.DKGRAY);
        return closeButton;
    }
}
