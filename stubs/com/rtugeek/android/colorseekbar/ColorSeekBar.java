// Stands in for rtugeek's ColorSeekBar: a horizontal bar showing its colour seeds as a gradient,
// with a thumb at the current position (0..max position). Touching the bar moves the thumb there.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private int maxPosition = 100, colorBarPosition, alphaBarPosition;
    private boolean showAlphaBar;
    private final float density = getResources().getDisplayMetrics().density;
    private float barHeight = 2 * density, thumbHeight = 16 * density, barMargin = 5 * density;
    private OnColorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** Reads the seeds from an array resource of colours. */
    public void setColorSeeds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        colorSeeds = new int[array.length()];
        for (int i = 0; i < colorSeeds.length; i++) colorSeeds[i] = array.getColor(i, 0);
        array.recycle();
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = position;
        invalidate();
        if (listener != null) listener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
    }

    public void setAlphaBarPosition(int position) {
        // Kept only to be passed on to the listener; the colour's alpha is never changed by it,
        // unlike the library.
        alphaBarPosition = position;
    }

    public void setShowAlphaBar(boolean show) {
        // Only the flag is kept and nothing more is drawn, whereas the library then shows an alpha
        // bar beside the colour bar.
        showAlphaBar = show;
    }

    public boolean isShowAlphaBar() {
        return showAlphaBar;
    }

    /** Sizes in dp. */
    public void setBarHeight(float dp) {
        barHeight = dp * density;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
    }

    /** The seed colour at the current position, blended between the two nearest seeds. */
    public int getColor() {
        float at = (colorSeeds.length - 1) * colorBarPosition / (float) maxPosition;
        int i = (int) at, from = colorSeeds[i], to = colorSeeds[Math.min(i + 1, colorSeeds.length - 1)], color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            color |= Math.round(((from >> shift) & 255) * (1 - at + i) + ((to >> shift) & 255) * (at - i)) << shift;
        }
        return color;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (Math.max(barHeight, thumbHeight) + 2 * barMargin), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbHeight / 2, left = barMargin + radius, width = getWidth() - 2 * left, y = getHeight() / 2f;
        paint.setShader(new LinearGradient(left, 0, left + width, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, y - barHeight / 2, left + width, y + barHeight / 2, paint);
        paint.setShader(null);
        float x = left + width * colorBarPosition / maxPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(getColor());
        canvas.drawCircle(x, y, radius * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = barMargin + thumbHeight / 2;
        int position = Math.round((event.getX() - left) * maxPosition / (getWidth() - 2 * left));
        setColorBarPosition(Math.max(0, Math.min(maxPosition, position)));
        return true;
    }
}
