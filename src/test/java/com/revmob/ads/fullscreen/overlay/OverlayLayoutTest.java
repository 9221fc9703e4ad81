package com.revmob.ads.fullscreen.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.revmob.ads.fullscreen.data.FullscreenAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayLayoutTest {

    @Test
    public void reportsClicksAndShiftsAgainstMovementUpToItsCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        final List<String> events = new ArrayList<String>();
        OverlayLayout overlay = new OverlayLayout(activity, new FullscreenAdData(image, image, true), new FullscreenClickListener() {
            public void onImageClicked() { events.add("image"); }
            public void onCloseClicked() { events.add("close"); }
        }, true, 40);
        overlay.getChildAt(0).performClick();
        overlay.getChildAt(1).performClick();
        assertEquals("[image, close]", events.toString());

        overlay.updateOffset(100, 100);
        overlay.updateOffset(150, 90);
        final List<String> shifts = new ArrayList<String>();
        overlay.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shifts.add(dx + "," + dy);
                super.translate(dx, dy);
            }
        });
        // 50 to the right is cut to 28 to the left; 10 up gives 10 down
        assertEquals("-28.0,10.0", shifts.get(0));
    }
}
