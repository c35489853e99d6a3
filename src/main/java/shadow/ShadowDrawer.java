/*
 * Paints soft shadow pieces onto a Canvas: a radial gradient for a corner wedge and a vertical
 * linear gradient for a straight edge, each drawn through a caller-supplied Matrix. setColors
 * derives three alpha levels of one base color, and both drawCorner and drawEdge read those
 * levels. centerPaint is filled with the strongest level so the caller can paint the interior.
 * Gradient stops and colors live in static arrays shared by all instances and are rewritten on
 * every draw call just before the shader is built. Both draw methods modify the RectF they are
 * given.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {

    /**
     * Entries 1 and 2 are recomputed in drawCorner from the padding; entries 0 and 3 stay at 0 and
     * 1.
     */
    private static final float[] radialPositions = new float[]{0, 0, 0.5f, 1};
    private static final int[] radialColors = new int[4];

    private static final float[] linearPositions = new float[]{0, 0.5f, 1};
    private static final int[] linearColors = new int[3];

    private final Paint cornerPaint;
    private final Paint centerPaint = new Paint();
    private final Paint edgePaint;
    private final Paint erasePaint = new Paint();
    private final Path shadowPath = new Path();
    private int startColor;
    private int midColor;
    private int endColor;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    /**
     * setColors runs before cornerPaint exists; it only touches centerPaint, which its field
     * initializer has already created.
     */
    public ShadowDrawer(int color) {
        setColors(color);

        erasePaint.setColor(Color.TRANSPARENT);

        // DITHER_FLAG reduces banding in these low-alpha gradients, and edgePaint copies these
        // settings.
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        edgePaint = new Paint(cornerPaint);
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF cornerRect, int padding, float startAngle, float arc) {
        // A negative sweep reverses the gradient and skips clipping out the arc area
        boolean inside = arc < 0;

        if (inside) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            shadowPath.rewind();
            shadowPath.moveTo(cornerRect.centerX(), cornerRect.centerY());
            shadowPath.arcTo(cornerRect, startAngle, arc);
            shadowPath.close();
            // A negative inset grows the rect by padding on every side, e.g. a 20x20 rect with
            // padding 10 becomes 40x40 around the same center.
            float cornerRadius = -padding;
            cornerRect.inset(cornerRadius, cornerRadius);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }

        float width = cornerRect.width() / 2;

        // Guards the division below and the gradient radius, which RadialGradient requires to be
        // positive.
        if (width > 0) {
            // With width 20 and padding 10 this gives 0.5, so the stops become 0, 0.5, 0.75, 1 and
            // the color runs from startColor at half the radius to endColor at the rim.
            float fraction = 1 - padding / width;
            radialPositions[1] = fraction;
            radialPositions[2] = fraction + ((1 - fraction) / 2);

            RadialGradient gradient = new RadialGradient(
                    cornerRect.centerX(), cornerRect.centerY(), width,
                    radialColors, radialPositions, Shader.TileMode.CLAMP);

            cornerPaint.setShader(gradient);

            canvas.save();

            canvas.concat(matrix);

            // Scales the y axis by height over width; a square rect gives a factor of 1.
            canvas.scale(1, cornerRect.height() / cornerRect.width());

            if (!inside) {
                // The path was built from the rect before it grew, so clipping it away leaves only
                // the padding ring to receive the gradient.
                canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);

                canvas.drawPath(shadowPath, erasePaint);
            }

            canvas.drawArc(cornerRect, startAngle, arc, true, cornerPaint);

            canvas.restore();
        }
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int padding) {
        // Moves the top up by padding while the bottom ends where it started, e.g. top 0, bottom
        // 10 and padding 4 give top -4, bottom 10.
        bounds.bottom = bounds.bottom + padding;
        bounds.offset(0, -padding);

        // The top of the rect gets the fully clear endColor and the bottom gets startColor, so the
        // shadow fades toward the top before the matrix places it.
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;

        LinearGradient linearGradient = new LinearGradient(
                bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP
        );

        edgePaint.setShader(linearGradient);

        canvas.save();

        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    /**
     * Returns the live paint, so later setColors calls change what a caller holding it draws.
     */
    public Paint getCenterPaint() {
        return centerPaint;
    }

    public void setColors(int color) {
        // Alphas 68, 20 and 0 out of 255 keep the base RGB and set the strong, middle and clear
        // shadow levels.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);

        centerPaint.setColor(startColor);
    }
}
