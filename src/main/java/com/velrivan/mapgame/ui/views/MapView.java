package com.velrivan.mapgame.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import map.animation.PanTask;

import com.velrivan.provincesofcanada.R;

import geometry.GeometryUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.game3.MapMarker;
import app.game3.Overlay;
import app.game3.State;

import mapshapes.MapPath;
import mapshapes.MapRegion;

import mapstate.SavedMapState;

import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.PrecisionModel;

/**
 * {@code View} for displaying a map and providing an interface
 * for inspecting or updating the map's contents.
 */
public final class MapView extends View {

    public final GeometryFactory geometryFactory;

    public float mapWidth;
    public float mapHeight;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint selectedPaint;
    public final Paint labelPaint;
    public final Paint labelOutlinePaint;

    // default fill color of regions
    public final int defaultFillColor;
    public final int disabledFillColor;

    /**** constants */
    public static final int DEFAULT_INDEX = 0;

    public final int backgroundColor;

    public final double clickTolerance;

    public final float labelSize = 28F;
    public final float labelStrokeBase = 8f;
    public final float labelStrokeFactor = .6f;

    public SavedMapState savedState;

    public final Timer animationTimer = new Timer();
    public TimerTask scheduledTask;

    public Matrix matrix;

    public float scale = 1f;
    public final float strokeScale = 1f;

    public final float[] matrixValues = new float[9];

    // background paths and map regions
    public List<MapPath> backgroundPaths = new ArrayList<>();
    public List<MapRegion> regions = new ArrayList<>();

    public List<Overlay> backgroundBitmaps;
    public final Matrix backgroundMatrix = new Matrix();

    // temporary path used for drawing
    public final Path tempPath = new Path();

    public float minX;
    public float maxX;
    public float minY;
    public float maxY;

    /**
     * Creates a new MapView.
     */
    @SuppressWarnings("unused")
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        geometryFactory = new GeometryFactory(new PrecisionModel());
        Paint textPaint = new Paint();

        // Paint objects
        strokePaint = new Paint();
        fillPaint = new Paint();
        selectedPaint = new Paint();
        labelPaint = new Paint();
        labelOutlinePaint = new Paint();
        Paint markerPaint = new Paint();

        Typeface labelTypeface;

        @ColorInt
        int labelColor = resolveColor(R.color.map_text_color);

        defaultFillColor = resolveColor(R.color.map_state_default_fill_color);
        disabledFillColor = resolveColor(R.color.map_state_disabled_fill_color);

        @ColorInt
        int lineColor = resolveColor(R.color.map_state_stroke_color);

        @ColorInt
        int markerColor = Color.RED;

        float lineWidth = 1F;
        float markerWidth = 4F;

        // A restricted context cannot load the font resource, so the label Paints get a null
        // typeface.
        if (context.isRestricted()) {
            labelTypeface = null;
        } else {
            labelTypeface = ResourcesCompat.getFont(
                    context, R.font.notosans_condensed_extrabold);
        }

        // set color and width for stroked Paint
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setColor(lineColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        // set color for filled Paint
        fillPaint.setColor(defaultFillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        selectedPaint.setColor(defaultFillColor);
        selectedPaint.setStyle(Paint.Style.FILL);

        labelPaint.setColor(labelColor);
        labelPaint.setTypeface(labelTypeface);

        labelOutlinePaint.setColor(Color.WHITE);
        labelOutlinePaint.setStyle(Paint.Style.STROKE);
        labelOutlinePaint.setTypeface(labelTypeface);

        markerPaint.setColor(markerColor);
        textPaint.setStrokeWidth(markerWidth);
        backgroundColor = resolveColor(R.color.map_background);
        // getDimension returns the tolerance already converted to pixels.
        clickTolerance = context.getResources()
                .getDimension(R.dimen.map_object_click_tolerance);
    }

    /**
     * Clears every highlighted path of states and parts of states
     */
    public final void resetHighlights() {
        // Regions are re-enabled here, but their fillColor is left unchanged.
        Iterator iterator = regions.iterator();
        while (iterator.hasNext()) {
            MapRegion mapRegion = (MapRegion) iterator.next();
            mapRegion.selected = true;
        }
        iterator = backgroundPaths.iterator();
        while (iterator.hasNext()) {
            MapPath mapPath = (MapPath) iterator.next();
            mapPath.color = this.defaultFillColor;
        }
    }

    /**
     * Resolves the colour against the current theme.
     */
    public final int resolveColor(@ColorRes int resId) {
        return ResourcesCompat.getColor(getContext().getResources(), resId, getContext().getTheme());
    }

    /**
     * Sets up the view matrix, restoring a previously saved map view state if one is given.
     */
    public final void restoreViewState(@Nullable Bundle state) {
        matrix = new Matrix();
        // Fits the map to the view's shorter side with a 5% margin; for example, width 1000,
        // height 2000 and mapWidth 500 give 1000 / 525, about 1.905.
        float scaleX = (getWidth() < getHeight()) ? getWidth() / (mapWidth * 1.05F) : getHeight() / (mapHeight * 1.05F);
        this.scale = scaleX;
        if (state != null) {
            float stateScale = state.getFloat("scale");
            // A saved zoom is never restored below the fit scale, so the map cannot come back
            // smaller than the view.
            if (stateScale < scale) {
                stateScale = scale;
            } else {
                stateScale = state.getFloat("scale");
            }
            matrix.postScale(stateScale, stateScale);
            // The keys "scale" and "centerPoint" must match the ones used when the state was
            // saved; the matrix must already exist because centerAt inverts it.
            PointF point = (PointF) state.getParcelable("centerPoint");
            centerAt(point.x, point.y, 0F, false);
        } else {
            float extraTransX = 0F;
            float extraTransY = 0F;
            if (savedState != null) {
                final SavedMapState mapState = savedState;
                // When a saved state exists, only the matrix uses this scale; the scale field
                // keeps the value computed from mapWidth and mapHeight.
                scaleX = !(getWidth() < getHeight()) ? (getHeight() / (mapState.height * 1.05F)) : (getWidth() / (mapState.width * 1.05F));
                extraTransX = mapState.offsetX;
                extraTransY = mapState.offsetY;
            }
            float scalePx = 1 - scaleX;
            // The translation is applied before postScale, so it is in unscaled map units: with
            // scale s, s * (mapWidth / 2 + T) = width / 2 gives this extra (1 - s) * (width / 2) /
            // s term, which puts the map centre on the view centre.
            float translateX = scalePx * (getWidth() / 2F) / scaleX;
            float translateY = scalePx * (getHeight() / 2F) / scaleX;
            float centerTransX = getWidth() / 2F - mapWidth / 2F;
            float centerTransY = getHeight() / 2F - mapHeight / 2F;
            centerTransX += translateX;
            centerTransY += translateY;
            // The saved offsets are applied at half their value.
            centerTransX += extraTransX / 2F;
            centerTransY += extraTransY / 2F;
            matrix.setTranslate(centerTransX, centerTransY);
            matrix.postScale(scaleX, scaleX);
        }
        // Scroll bounds extend 10% past each map edge; for example, mapWidth 500 gives minX -50
        // and maxX 550.
        minX = -0.1f * mapWidth;
        minY = -0.1f * mapHeight;
        maxX = mapWidth * 1.1f;
        maxY = mapHeight * 1.1f;
    }

    public final void centerAt(float mapX, float mapY, float yPaddingPx, boolean smoothScroll) {
        Matrix invMatrix = new Matrix(matrix);
        // The inverse maps the screen point at the view centre, moved down by yPaddingPx, back to
        // map coordinates.
        matrix.invert(invMatrix);
        PointF center = GeometryUtils.mapPoint(getWidth() / 2.0F, getHeight() / 2.0F + yPaddingPx, invMatrix);
        Matrix intermediate = new Matrix();
        float dx = center.x - mapX;
        float dy = center.y - mapY;
        matrix.getValues(matrixValues);
        // Translating by map-unit (dx, dy) and then scaling makes the translation values dx and dy
        // in screen pixels; for example, at scale 2, dx = 10 becomes 20 px.
        intermediate.setScale(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
        intermediate.preTranslate(dx, dy);
        // A running pan is cancelled before a new one starts, so two tasks never move the matrix
        // at the same time.
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }
        if (smoothScroll) {
            PanTask panTask = new PanTask(this, matrix, intermediate);
            animationTimer.schedule(panTask, 0, panTask.periodMs);
            scheduledTask = panTask;
        } else {
            // This branch does not call invalidate, so the new position shows only on the next
            // redraw.
            intermediate.getValues(matrixValues);
            matrix.postTranslate(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        }
    }

    /**
     * Smoothly scrolls the map to the center of the given item
     *
     * @param state State or other land region whose screen center position is
     *              to be changed.
     * @param yT    screen offset of y coordinate (in screen points) from view center.
     *              Positive values will move state down, negative values will move up.
     */
    public final void animateToItem(@NonNull State state, float yT) {
        Point p = regions.get(state.sourceIndex).geometry.getCentroid();
        // Throws IllegalStateException instead of reading through a null p.getCoordinate().
        if (p.getCoordinate() == null) {
            throw new IllegalStateException("getX called on empty Point");
        }
        float x = (float) p.getCoordinate().x;
        if (p.getCoordinate() == null) {
            throw new IllegalStateException("getY called on empty Point");
        }
        centerAt(x, (float) p.getCoordinate().y, yT, true);
    }

    /**
     * Takes the center of the state, scrolls the map to it immediately and zooms in
     * by a factor of two.
     *
     * @param state State or other land region element whose screen center position is
     *              to be changed.
     * @param yT    screen offset of y coordinate (in screen points) from view center.
     *              Positive values will move element down, negative values will move up.
     */
    public final void focusItem(@NonNull State state, float yT) {
        Point p = regions.get(state.sourceIndex).geometry.getCentroid();

        Matrix invMatrix = new Matrix(matrix);
        matrix.invert(invMatrix);
        PointF center = GeometryUtils.mapPoint(getWidth() / 2.0F, getHeight() / 2.0F + yT, invMatrix);

        // Throws IllegalStateException instead of reading through a null p.getCoordinate().
        if (p.getCoordinate() == null) {
            throw new IllegalStateException("getX called on empty Point");
        }
        float dx = (float) (center.x - p.getCoordinate().x);
        if (p.getCoordinate() == null) {
            throw new IllegalStateException("getY called on empty Point");
        }
        float dy = (float) (center.y - p.getCoordinate().y);

        matrix.getValues(matrixValues);

        Matrix intermediate = new Matrix();

        intermediate.setScale(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
        intermediate.preTranslate(dx, dy);
        intermediate.getValues(matrixValues);
        matrix.postTranslate(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        // Scaling about the origin and then shifting by c * (1 - 2) = -c doubles the zoom around
        // screen point c; for example, width 1000 gives xShift = -500.
        matrix.postScale(2f, 2f);
        final float xShift = (getWidth() / 2f) * (1 - 2f);
        final float yShift = (getHeight() / 2F + yT) * (1 - 2f);
        matrix.postTranslate(xShift, yShift);
        invalidate();
    }

    public final void resetItemColor(@NonNull State state, boolean redraw) {
        ((MapRegion) regions.get(state.sourceIndex)).fillColor = defaultFillColor;

        if (redraw) invalidate();
    }

    /**
     * Returns the maximum x value of any point on the map drawing that might scroll into view
     */
    public final float getMaxX() {
        return this.maxX;
    }

    /**
     * Returns the maximum y value of any point on the map drawing that might scroll into view
     */
    public final float getMaxY() {
        return this.maxY;
    }

    /**
     * Returns the minimum x value of any point on the map drawing that might scroll into view
     */
    public final float getMinX() {
        return this.minX;
    }

    /**
     * Returns the minimum y value of any point on the map drawing that might scroll into view
     */
    public final float getMinY() {
        return this.minY;
    }

    public final void setItemColor(@NonNull State state, int color) {
        ((MapRegion) regions.get(state.sourceIndex)).fillColor = color;
        invalidate();
    }

    /**
     * Render the map
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        // Until restoreViewState creates the matrix, only the background colour is drawn; after
        // that, backgroundBitmaps must be non-null.
        if (matrix == null) return;

        // backgroundBitmaps are displayed under all other elements
        for (Overlay rb : backgroundBitmaps) {
            backgroundMatrix.setValues(rb.vertices);
            // Each overlay's own placement is applied first and the view matrix second.
            backgroundMatrix.postConcat(matrix); // global matrix
            canvas.drawBitmap(rb.bitmap, backgroundMatrix, null);
        }
        // extract the component of the matrix representing the scale
        matrix.getValues(matrixValues);
        // Only the X scale is read, so the stroke and label sizing assume equal X and Y scales.
        float curScale = matrixValues[Matrix.MSCALE_X];
        strokePaint.setStrokeWidth(strokeScale * curScale);

        // fill the background paths
        for (MapPath bgPath : backgroundPaths) {
            bgPath.path.transform(matrix, tempPath);
            fillPaint.setColor(bgPath.color);
            canvas.drawPath(tempPath, fillPaint);
        }

        //set the colour of states
        for (MapRegion state : regions) {
            state.path.transform(matrix, tempPath);

            // Regions left at the default colour get no fill, so the background paths below show
            // through and only the outline is drawn.
            if (state.fillColor != defaultFillColor) {
                selectedPaint.setColor(state.fillColor);
                canvas.drawPath(tempPath, selectedPaint);
            }

            canvas.drawPath(tempPath, strokePaint);
        }

        // draw the labels
        if (mapData != null) {
            for (MapMarker mapMarker : mapData) {
                PointF labelPos = mapMarker.position;
                float[] labelPoint = {labelPos.x, labelPos.y};
                matrix.mapPoints(labelPoint);
                labelPos = new PointF(labelPoint[0], labelPoint[1]);
                float scaledLabelSize = mapMarker.size * curScale;
                labelPaint.setTextSize(scaledLabelSize);

                // outline width follows the label size
                labelOutlinePaint.setStrokeWidth((mapMarker.size / labelStrokeBase) * labelStrokeFactor * curScale);
                labelOutlinePaint.setTextSize(scaledLabelSize);

                // draw label outline
                float labelOffset = labelOutlinePaint.measureText(mapMarker.name) / 2F;

                String labelText = mapMarker.name;
                // The outline is drawn before the fill so the fill sits on top; x is shifted by
                // half the width to centre the text, and y is the baseline.
                canvas.drawText(labelText, labelPos.x - labelOffset, labelPos.y, labelOutlinePaint);

                // get width of whole text in range from 0 to length of text
                labelOffset = labelPaint.measureText(mapMarker.name) / 2F;
                // draw label
                labelText = mapMarker.name;

                canvas.drawText(labelText, labelPos.x - labelOffset, labelPos.y, labelPaint);
            }
        }
    }

    public final void setMapData(@Nullable List<MapMarker> mapData) {
        this.mapData = mapData;
    }

    @Nullable
    public List<MapMarker> mapData;
}
