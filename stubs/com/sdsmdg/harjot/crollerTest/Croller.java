// Stand-in for the Croller knob library (not served by a registry): a round knob whose progress
// follows the touch angle around its centre, clockwise from the top, over 0..max.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Each touch's angle sets progress 0..15; a change calls the listener and redraws the dot at that
 * angle.
 */
public class Croller extends View {
    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int max = 15;
    private int progress;
    private onProgressChangedListener listener;

    public Croller(Context context) {
        super(context);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        if (angle < 0) {
            angle += 360;
        }
        // Right of centre: 90°, 90/360*15 = 3.75, rounded to 4.
        int newProgress = (int) Math.round(angle / 360 * max);
        if (newProgress != progress) {
            progress = newProgress;
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setColor(Color.parseColor("#C7C8CA"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#3E55A5"));
        double a = Math.toRadians(360.0 * progress / max);
        canvas.drawCircle(cx + (float) (Math.sin(a) * r * 0.7), cy - (float) (Math.cos(a) * r * 0.7), r * 0.15f, paint);
    }
}
