/*
 * Builds and paints the edge light. Settings arrive through the setters, each of which calls
 * redraw to invalidate the owning view, or through load, loadBorder and loadNotch, which read
 * stored preferences via EventLogger and pass them to the same setters. draw asks buildPath for
 * the outline, which lists corners as (x, y, radius) triples for roundedPolygon. It then either
 * strokes that outline with a rotating SweepGradient or stamps shapeBitmap along it and tints the
 * stamps. The angle comes from time elapsed since construction, so motion only shows while the
 * host keeps drawing frames.
 */
package naveen.mobilescreen.neon.edgeborderlight.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.view.View;

import java.util.Arrays;

import app.jalnetor.utils.EventLogger;
import imageload.BitmapLoader;

// Draws the edge light: a band of width size round the edge (and round a notch, hole or
// infinity cut-out), coloured by a sweep gradient that turns at a pace set by speed.
public class LightDrawer {
    // The stored key of colors[0..5], as saveThemeSettings writes them: colors[3] under color5,
    // [4] color6, [5] color4.
    public static final String[] COLOR_KEYS = {"color1", "color2", "color3", "color5", "color6", "color4"};
    public final View view;
    /**
     * Until setColors runs, four colours whose last repeats the first, so the sweep has no seam
     * where 360 degrees meets 0.
     */
    public int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.RED};
    public int size;
    public int speed;
    public int cornerTop;
    public int cornerBottom;
    public Bitmap shapeBitmap;
    public boolean notchOn;
    /**
     * In buildPath, notchTop and notchBottom are half-widths of the dip, measured from the centre,
     * at the edge and at its floor; notchHeight is its depth.
     */
    public int notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom;
    public String holeShape;
    /**
     * A circle hole uses holeRadius; a round hole treats holeRadius and holeRadiusY as full width
     * and height, with holeCorner as its corner radius.
     */
    public int holeX, holeY, holeRadius, holeRadiusY, holeCorner;
    public String infilityShape;
    public int infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom;
    public final long startTime = SystemClock.uptimeMillis();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC_IN keeps the gradient only where the layer already holds stamped pixels, at their alpha.
     */
    public final Paint tintPaint = new Paint();
    public final Matrix matrix = new Matrix();

    // view is redrawn when a setting changes; null when the caller draws frames itself.
    public LightDrawer(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Copies into seven slots, then overwrites slot 6 with the first colour, so loadBorder's six
     * colours become six plus a closing repeat; Arrays.copyOf pads a shorter input with 0
     * (transparent) and drops anything past seven.
     */
    public void setColors(int[] colors) {
        // The gradient closes its circle with the first colour again.
        this.colors = Arrays.copyOf(colors, 7);
        this.colors[6] = colors[0];
        redraw();
    }

    public void setSize(int size) {
        this.size = size;
        redraw();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        redraw();
    }

    public void setCorners(int top, int bottom) {
        cornerTop = top;
        cornerBottom = bottom;
        redraw();
    }

    public void setNotch(boolean on, int top, int bottom, int height, int radiusTop, int radiusBottom) {
        notchOn = on;
        notchTop = top;
        notchBottom = bottom;
        notchHeight = height;
        notchRadiusTop = radiusTop;
        notchRadiusBottom = radiusBottom;
        redraw();
    }

    public void setHole(String shape, int x, int y, int radius, int radiusY, int corner) {
        holeShape = shape;
        holeX = x;
        holeY = y;
        holeRadius = radius;
        holeRadiusY = radiusY;
        holeCorner = corner;
        redraw();
    }

    public void setInfility(String shape, int width, int height, int radiusTop, int radiusBottom) {
        infilityShape = shape;
        infilityWidth = width;
        infilityHeight = height;
        infilityRadiusTop = radiusTop;
        infilityRadiusBottom = radiusBottom;
        redraw();
    }

    public void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    // Everything stored in JalneTorPrefs by saveThemeSettings.
    public void load(Context context) {
        loadBorder(context);
        loadNotch(context);
    }

    // Colours, shape, size, speed and corners.
    public void loadBorder(Context context) {
        // Before any theme is stored, the colours applyAndFinish falls back to.
        String[] defaults = {"#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", "#EBDA11", "#11EB37"};
        int[] stored = new int[6];
        for (int i = 0; i < 6; i++) {
            String color = EventLogger.getString(COLOR_KEYS[i], context);
            // A missing key falls back to the default at the same index; Color.parseColor throws
            // IllegalArgumentException on a stored string it cannot parse.
            stored[i] = Color.parseColor(color == null ? defaults[i] : color);
        }
        setColors(stored);
        // Assigned directly, without redraw; the setSize call right after invalidates the view, so
        // the new bitmap shows on the next frame.
        shapeBitmap = BitmapLoader.load(context, EventLogger.getString("shape", context));
        setSize(EventLogger.getInt("size", context));
        setSpeed(EventLogger.getInt("speed", context));
        setCorners(EventLogger.getInt("top", context), EventLogger.getInt("bottom", context));
    }

    // Notch, hole and infinity.
    public void loadNotch(Context context) {
        setNotch(EventLogger.getBoolean("checknotch", context), EventLogger.getInt("notchtop", context),
                EventLogger.getInt("notchbottom", context), EventLogger.getInt("notchheight", context),
                EventLogger.getInt("notchradiustop", context), EventLogger.getInt("notchradiusbottom", context));
        setHole(EventLogger.getString("holesharp", context), EventLogger.getInt("holex", context),
                EventLogger.getInt("holey", context), EventLogger.getInt("holeradius", context),
                EventLogger.getInt("holeradiusy", context), EventLogger.getInt("holecorner", context));
        setInfility(EventLogger.getString("infilitysharp", context), EventLogger.getInt("infilitywidth", context),
                EventLogger.getInt("infilityheight", context), EventLogger.getInt("infilityradius", context),
                EventLogger.getInt("infilityradiusb", context));
    }

    public void draw(Canvas canvas, int width, int height) {
        Path path = buildPath(width, height);
        // A null positions array spreads the stops evenly; with seven colours they land 60 degrees
        // apart, the last at 360 matching the first.
        SweepGradient gradient = new SweepGradient(width / 2f, height / 2f, colors, null);
        // speed 1 turns the colours 36 degrees a second.
        matrix.setRotate((SystemClock.uptimeMillis() - startTime) * speed * 0.036f % 360, width / 2f, height / 2f);
        // Example: 2500 ms after start at speed 2 the angle is 2500 * 2 * 0.036 = 180 degrees; the
        // modulo keeps it below 360.
        gradient.setLocalMatrix(matrix);
        if (shapeBitmap == null) {
            paint.setShader(gradient);
            // The stroke is centred on a path that sits size/2 inside the edge, so the band's
            // outer side meets the view's edge.
            paint.setStrokeWidth(size);
            canvas.drawPath(path, paint);
            return;
        }
        // The shape's bitmap is stamped along the outline, then tinted with the gradient.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        // The stamps go into the layer saved just above, so the later tint touches only them and
        // not what lies under the view; with no shader each stamp draws its own pixels.
        paint.setShader(null);
        // At least 1 so the loop below advances when size is 0.
        float step = Math.max(size, 1);
        RectF stamp = new RectF(-step / 2, -step / 2, step / 2, step / 2);
        float[] pos = new float[2];
        float[] tan = new float[2];
        PathMeasure measure = new PathMeasure(path, false);
        // Visits the outline first, then the hole's contour when buildPath added one.
        do {
            // Stamp centres sit at step/2, 3*step/2 and so on; for a contour 100 long with step 30
            // they are 15, 45 and 75, as 105 passes the end.
            for (float d = step / 2; d < measure.getLength(); d += step) {
                measure.getPosTan(d, pos, tan);
                canvas.save();
                canvas.translate(pos[0], pos[1]);
                canvas.rotate((float) Math.toDegrees(Math.atan2(tan[1], tan[0])));
                canvas.drawBitmap(shapeBitmap, null, stamp, paint);
                canvas.restore();
            }
        } while (measure.nextContour());
        tintPaint.setShader(gradient);
        canvas.drawRect(0, 0, width, height, tintPaint);
        canvas.restoreToCount(layer);
    }

    // The outline runs clockwise along the middle of the band, size/2 in from the edge; the
    // notch or infinity dip is cut into the middle of the top edge; a hole is its own contour.
    public Path buildPath(int width, int height) {
        float d = size / 2f;
        float l = d, t = d, r = width - d, b = height - d, cx = width / 2f;
        float[] pts;
        // A notch wins over any infinity shape; the dip runs from (cx - notchTop, t) down to a
        // floor at t + notchHeight and back up to (cx + notchTop, t).
        if (notchOn) {
            pts = new float[]{l, t, cornerTop, cx - notchTop, t, notchRadiusTop,
                    cx - notchBottom, t + notchHeight, notchRadiusBottom,
                    cx + notchBottom, t + notchHeight, notchRadiusBottom, cx + notchTop, t, notchRadiusTop};
        } else if ("infilityU".equals(infilityShape)) {
            // U dip with vertical sides at cx +/- infilityWidth; its floor corners use
            // infilityWidth as radius, which roundedPolygon caps at half the shorter side, so with
            // a depth of at least twice the width the two floor curves meet at cx.
            pts = new float[]{l, t, cornerTop, cx - infilityWidth, t, infilityRadiusTop,
                    cx - infilityWidth, t + infilityHeight, infilityWidth,
                    cx + infilityWidth, t + infilityHeight, infilityWidth, cx + infilityWidth, t, infilityRadiusTop};
        } else if ("infilityV".equals(infilityShape)) {
            pts = new float[]{l, t, cornerTop, cx - infilityWidth, t, infilityRadiusTop,
                    cx, t + infilityHeight, infilityRadiusBottom, cx + infilityWidth, t, infilityRadiusTop};
        } else {
            pts = new float[]{l, t, cornerTop};
        }
        int n = pts.length;
        // Appends top-right, bottom-right and bottom-left, making the run clockwise on screen;
        // with no dip the result is four triples, twelve floats.
        pts = Arrays.copyOf(pts, n + 9);
        float[] rest = {r, t, cornerTop, r, b, cornerBottom, l, b, cornerBottom};
        System.arraycopy(rest, 0, pts, n, 9);
        Path path = roundedPolygon(pts);
        if ("circle".equals(holeShape)) {
            // Radius holeRadius + d puts the stroke's inner side on the hole's edge, so the band
            // rings the hole.
            path.addCircle(holeX, holeY, holeRadius + d, Path.Direction.CW);
        } else if ("round".equals(holeShape)) {
            // Each side grows by d and the corner radius by d too, so the band's inner edge keeps
            // holeCorner.
            path.addRoundRect(holeX - holeRadius / 2f - d, holeY - holeRadiusY / 2f - d,
                    holeX + holeRadius / 2f + d, holeY + holeRadiusY / 2f + d,
                    holeCorner + d, holeCorner + d, Path.Direction.CW);
        }
        return path;
    }

    // A closed polygon from (x, y, radius) triples, each corner rounded by at most half of
    // its shorter side.
    public static Path roundedPolygon(float[] pts) {
        Path path = new Path();
        int n = pts.length / 3;
        // Runs to i == n, revisiting the first corner only to draw the last side into its start
        // point; that corner's curve was drawn at i == 0.
        for (int i = 0; i <= n; i++) {
            // Offsets of the previous, current and next triple; adding n before subtracting 1
            // keeps the modulo non-negative at i == 0.
            int p = (i + n - 1) % n * 3, c = i % n * 3, q = (i + 1) % n * 3;
            float ax = pts[p] - pts[c], ay = pts[p + 1] - pts[c + 1];
            float bx = pts[q] - pts[c], by = pts[q + 1] - pts[c + 1];
            // A side of length 0 (a dip of width or depth 0) gets no rounding and no direction.
            float la = Math.max((float) Math.hypot(ax, ay), 0.001f), lb = Math.max((float) Math.hypot(bx, by), 0.001f);
            // Example: radius 40 between sides 60 and 200 gives min(40, 30) = 30; taking at most
            // half of each side keeps neighbouring curves from overlapping.
            float radius = Math.min(pts[c + 2], Math.min(la, lb) / 2);
            float sx = pts[c] + ax / la * radius, sy = pts[c + 1] + ay / la * radius;
            if (i == 0) {
                path.moveTo(sx, sy);
            } else {
                path.lineTo(sx, sy);
            }
            if (i < n) {
                path.quadTo(pts[c], pts[c + 1], pts[c] + bx / lb * radius, pts[c + 1] + by / lb * radius);
            }
        }
        path.close();
        return path;
    }
}
