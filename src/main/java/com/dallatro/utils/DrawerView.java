/*
 * Records finger strokes as Paths and redraws them all on every invalidate. A touch-down starts a
 * new path tagged with the current pen colour, and each move extends the last path. onDraw replays
 * the paths in order with one shared Paint. getBitmap draws the view, including its background,
 * into a new bitmap.
 */
package com.dallatro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A view the user draws on with a finger, each stroke in the pen colour chosen when it began. */
public class DrawerView extends View {

    /**
     * paths and colors are parallel lists: colors.get(i) is the pen colour of paths.get(i), so
     * both are always added to and cleared together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pathColor = Color.BLACK;

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Converted with the system density, so 4dp is 8px at density 2.
        paint.setStrokeWidth(Utils.dpToPx(4));
    }

    public void setPathColor(int color) {
        pathColor = color;
    }

    /** Clears the drawing; the background stays. */
    public void startNew() {
        paths.clear();
        colors.clear();
        invalidate();
    }

    /** The drawing over the view's background, at the view's size. */
    public Bitmap getBitmap() {
        // Before layout the width or height is 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            // The Paint is shared, so its colour is set again before each path.
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so actions of a second finger fall to the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                colors.add(pathColor);
                break;
            case MotionEvent.ACTION_MOVE:
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                // UP and the other actions end the stroke and return true without a redraw.
                return true;
        }
        invalidate();
        return true;
    }
}
