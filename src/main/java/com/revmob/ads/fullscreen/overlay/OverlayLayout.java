/*
 * Shows a fullscreen ad as an image with a close button in the top-right corner, and in fullscreen
 * mode shifts the whole drawing by a small offset that runs against reported movement. The
 * constructor sizes the image to the screen in fullscreen mode, or to fill the parent otherwise,
 * and builds both child views. Clicks on either view go to the shared FullscreenClickListener.
 * updateOffset records the first position it sees, computes a clamped offset from later positions
 * and requests a redraw, and onDraw applies that offset.
 */
package com.revmob.ads.fullscreen.overlay;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.revmob.ads.fullscreen.data.FullscreenAdData;
import com.revmob.ads.resources.Drawables;
import com.revmob.download.DeviceUtils;

public class OverlayLayout extends RelativeLayout implements Refreshable {

    private ImageView imageView;
    private FullscreenAdData ad;
    private boolean fullscreen = false;
    private int maxShift = 0;
    /**
     * Upper bound for maxShift, in the same units as the offsets.
     */
    private int shiftLimit = 28;

    // -999 means no position has been recorded yet
    private int initialX = -999;
    private int initialY = -999;

    private int screenWidth;
    private int screenHeight;

    private int baseX;
    private int baseY;

    private int offsetY = 0;
    private int offsetX = 0;

    public OverlayLayout(Activity activity, FullscreenAdData ad,
            FullscreenClickListener clickListener, boolean fullscreen, int maxShift) {
        super(activity);
        this.ad = ad;
        this.fullscreen = fullscreen;
        // A larger requested shift is clamped, so 40 becomes 28 and 12 stays 12.
        this.maxShift = maxShift > shiftLimit ? shiftLimit : maxShift;

        if (fullscreen) {

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            baseX = 0;
            baseY = 0;

            offsetX = baseX;
            offsetY = baseY;

            // A ViewGroup normally skips onDraw, and without this call the translation in onDraw
            // would never run.
            setWillNotDraw(false);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            setGravity(Gravity.TOP);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            addView(createImageView(clickListener), layoutParams);

        } else {
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            addView(createImageView(clickListener), imageLayoutParams);
        }

        // The close button is a 40dp square with 20dp top and right margins, converted to pixels
        // for this device.
        int closeButtonSize = DeviceUtils.dpToPixels(activity, 40);
        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);
        closeButtonLayoutParams.topMargin = closeButtonLayoutParams.rightMargin = DeviceUtils.dpToPixels(activity, 20);
        closeButtonLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        closeButtonLayoutParams.addRule(ALIGN_TOP);
        View closeButton = createCloseButton(clickListener);
        addView(closeButton, closeButtonLayoutParams);

    }

    private View createImageView(FullscreenClickListener clickListener) {
        imageView = new ImageView(getContext());
        // imageView must be assigned before this call, because refreshImage does nothing while it
        // is null.
        refreshImage();
        imageView.setOnClickListener(new ImageClickListener(this, clickListener));
        return imageView;
    }

    private View createCloseButton(FullscreenClickListener clickListener) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(Drawables.getCloseButton());
        view.setOnClickListener(new CloseClickListener(this, clickListener));
        return view;
    }

    @Override
    public void refreshImage() {
        if (imageView != null) {
            int orientation = getResources().getConfiguration().orientation;
            imageView.setImageBitmap(ad.getImage(orientation));
            if (ad.shouldStretchImage()) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Has no effect outside fullscreen mode. The first call only records the starting position, so
     * its offset is 0.
     */
    public void updateOffset(int newX, int newY) {
        if (!fullscreen) {
            return;
        }

        // Each axis is recorded separately the first time its sentinel is still present.
        if (initialX == -999) {
            initialX = newX;
        }
        if (initialY == -999) {
            initialY = newY;
        }

        // Shift against the movement, never further than maxShift
        int deltaX = newX - initialX;
        // Example with maxShift 10 and initialX 100: newX 104 gives max(-10, -4) = -4, and newX
        // 130 gives -10. On the other side, newX 95 gives min(10, 5) = 5.
        if (deltaX >= 0) {
            int delta = Math.abs(deltaX);
            offsetX = Math.max(baseX - maxShift, baseX - delta);
        } else {
            int delta = Math.abs(deltaX);
            offsetX = Math.min(baseX + maxShift, baseX + delta);
        }

        int deltaY = newY - initialY;
        if (deltaY >= 0) {
            int delta = Math.abs(deltaY);
            offsetY = Math.max(baseY - maxShift, baseY - delta);
        } else {
            int delta = Math.abs(deltaY);
            offsetY = Math.min(baseY + maxShift, baseY + delta);
        }

        // invalidate is only valid on the UI thread, so calls from other threads go through
        // postInvalidate.
        if (DeviceUtils.isUiThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fullscreen) {
            // The translation is applied before the superclass draws, so that drawing is moved by
            // the current offsets.
            canvas.translate(offsetX, offsetY);
        }
        super.onDraw(canvas);
    }
}
