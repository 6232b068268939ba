/*
 * Custom view drawn entirely in onDraw from three shared paints and the last stored progress
 * value, with setProgress storing the value and invalidating so the next draw uses it.
 */
package jacob.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress as a ring: a grey track, an arc over progress percent of it from the
 * top, and the percentage in the middle.
 */
public class CircleProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp in pixels, and the text size is three strokes (24 dp), so the label
        // scales with the ring's thickness.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0xFFBDBDBD);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(0xFF1E88E5);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(3 * stroke);
    }

    /**
     * The value is not clamped, so anything outside 0 to 100 goes straight into the arc's sweep.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the stroke's outer edge inside the view;
        // without it the ring would be clipped at the edges.
        float half = track.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, track);
        // Starting at -90 degrees puts 0% at twelve o'clock, and progress 25 sweeps 360 * 25 /
        // 100f = 90 degrees, to three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, arc);
        // Ascent is negative, so moving the baseline down by half of (descent + ascent) centres
        // the glyphs vertically.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
