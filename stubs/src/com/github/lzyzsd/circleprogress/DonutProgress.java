/*
 * Draws only the grey ring and the finished arc, sized to the view. The library's DonutProgress
 * also draws the progress as text in the centre, which this stub leaves out.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the circle-progress library's DonutProgress: only the members this app uses. Draws
 * a light grey ring with the finished part (progress 0..100) as an arc in the finished colour,
 * starting at the top and going clockwise.
 */
public class DonutProgress extends View {

    private static final int UNFINISHED_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int DEFAULT_FINISHED_COLOR = Color.rgb(0x42, 0x91, 0xF1);

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private float progress;
    private int finishedStrokeColor = DEFAULT_FINISHED_COLOR;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
        // Only the progress attribute is read from XML here. The library also reads colours,
        // stroke widths and text settings from its attributes.
        progress = attributes.getFloat(R.styleable.DonutProgress_donut_progress, 0);
        attributes.recycle();
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setColor(UNFINISHED_COLOR);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setColor(finishedStrokeColor);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are clamped; NaN counts as 0.
     */
    public void setProgress(float progress) {
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        finishedPaint.setColor(finishedStrokeColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = dp(100);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float strokeWidth = Math.min(dp(10), diameter / 4);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeWidth(strokeWidth);

        float left = getPaddingLeft() + (width - diameter) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (height - diameter) / 2 + strokeWidth / 2;
        float size = diameter - strokeWidth;
        ringBounds.set(left, top, left + size, top + size);

        canvas.drawOval(ringBounds, unfinishedPaint);
        canvas.drawArc(ringBounds, -90, progress * 360 / 100, false, finishedPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
