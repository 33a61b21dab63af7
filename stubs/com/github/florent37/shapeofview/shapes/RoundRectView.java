/*
 * Plain stand-in for ShapeOfView's RoundRectView (not served by any registry here): a FrameLayout
 * whose content is clipped to a rectangle with 8dp rounded corners (the library's corner
 * attributes are not read).
 */
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundRectView extends FrameLayout {
    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
