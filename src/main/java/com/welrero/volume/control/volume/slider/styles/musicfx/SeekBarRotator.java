/*
 * Hosts one child view and shows it turned a quarter turn counterclockwise. onMeasure measures
 * child 0 with the width and height specs swapped, then reports the child's size swapped back, so
 * the container takes the rotated footprint. onLayout then pivots the child at its top-left
 * corner, rotates it by -90 degrees and positions it so that the rotated child fills the
 * container. Only the child at index 0 is ever measured or laid out.
 */
package com.welrero.volume.control.volume.slider.styles.musicfx;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SeekBarRotator extends ViewGroup {

    public SeekBarRotator(Context context) {
        super(context);
    }

    public SeekBarRotator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRotator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeekBarRotator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View child = getChildAt(0);
        if (child.getVisibility() != GONE) {
            // The height spec goes to the child's width and the width spec to its height, because
            // after the -90 rotation the child's width runs vertically.
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(
                    child.getMeasuredHeightAndState(),
                    child.getMeasuredWidthAndState()
            );
        } else {
            // With the child GONE, each side resolves 0 against its spec: the result is 0 under
            // AT_MOST or UNSPECIFIED, and the spec's exact size under EXACTLY.
            setMeasuredDimension(
                    resolveSizeAndState(0, widthMeasureSpec, 0),
                    resolveSizeAndState(0, heightMeasureSpec, 0)
            );
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final View child = getChildAt(0);

        if (child.getVisibility() != GONE) {
            child.setPivotX(0);
            child.setPivotY(0);
            child.setRotation(-90);
            // Example: for a container of width 100 and height 400 (l=0, t=0, r=100, b=400), the
            // child gets left 0, top 400, right 400 and bottom 500, so it is 400 wide and 100
            // tall. Rotating -90 about its top-left corner at (0,400) makes its width run from
            // y=400 up to y=0 and its height span x=0 to 100. That exactly fills the container.
            child.layout(0, b - t, b - t, b - t + r - l);
        }
    }
}
