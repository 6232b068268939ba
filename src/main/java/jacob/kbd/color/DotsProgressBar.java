package jacob.kbd.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots in which one highlighted dot bounces back and forth. The animation starts on
 * construction and advances every 300 ms; it stops while the view is detached from a window and
 * starts again when the view is attached.
 */
public class DotsProgressBar extends View {

    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Handler handler = new Handler();
    Runnable animator;
    int activeDot = 0;

    private float dotRadius;
    private int dotSpacing = 7;
    private int viewWidth;
    private int viewHeight;

    int dotsCount = 4; // Default to 4
    int direction = 1; // 1 = forward, -1 = backward

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.animator = new DotsAnimator(this);

        dotRadius = 5;

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE); // Default active color

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x80000000); // Semi-transparent

        startAnimation();
    }

    /**
     * Removing pending callbacks first keeps only one animator queued. Setting activeDot to -1
     * makes the next tick show dot 0 when direction is 1.
     */
    public void startAnimation() {
        activeDot = -1;
        handler.removeCallbacks(animator);
        handler.post(animator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animator);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centers the row: width 200, 4 dots, radius 5 and spacing 7 give a left edge of
        // (200 − 40 − 21) / 2 = 69.5, so the first centre is at 74.5, then +17 per dot.
        float left = ((viewWidth - (dotsCount * dotRadius * 2) - ((dotsCount - 1) * dotSpacing)) / 2f);
        float y = viewHeight / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(left + dotRadius, y, dotRadius, activePaint);
            } else {
                canvas.drawCircle(left + dotRadius, y, dotRadius, inactivePaint);
            }
            left += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores heightMeasureSpec: it is 2 × radius plus vertical padding, e.g. 10 + 4 +
        // 4 = 18 px.
        viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * There is no invalidate here. The new count is drawn on the next animator tick.
     */
    public void setDotsCount(int count) {
        dotsCount = count;
    }
}
