/*
 * Plain stand-in for ExoPlayer's PlayerView (not served by any registry here): an empty
 * FrameLayout that decodes and shows nothing; a tap shows or hides its (imaginary) controller and
 * tells the controller-visibility listener.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private ControllerVisibilityListener controllerVisibilityListener;
    private boolean controllerVisible;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    @Override
    public boolean performClick() {
        controllerVisible = !controllerVisible;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChanged(controllerVisible ? VISIBLE : GONE);
        }
        return super.performClick();
    }
}
