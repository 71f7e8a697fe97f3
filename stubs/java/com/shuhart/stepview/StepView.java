// Stands in for StepView (com.shuhart:stepview): a row of n step circles, those up to the current step filled.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepsNumber;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public int getStepsNumber() {
        return stepsNumber;
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        go(Math.min(currentStep, stepsNumber - 1), false);
    }

    /** Shows step {@code step} (from 0) as the current one; a step out of range is ignored. */
    public void go(int step, boolean animate) {
        // animate is ignored here; StepView animates the change when it is true.
        if (step < 0 || step >= stepsNumber) {
            return;
        }
        currentStep = step;
        setContentDescription("Step " + (step + 1) + " of " + stepsNumber);
        invalidate();
    }

    /** A row as high as a step circle needs (wrap_content), not the whole space offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsNumber == 0) {
            return;
        }
        float cell = (float) getWidth() / stepsNumber;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < stepsNumber; i++) {
            paint.setColor(i <= currentStep ? Color.rgb(33, 150, 243) : Color.GRAY);
            paint.setStyle(i <= currentStep ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
