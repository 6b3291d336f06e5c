/*
 * Drives the map screen of a started MainActivity by sending hand-built MotionEvents straight to
 * the MapView, then reading its matrix, the game view model and the info panel's text views. Each
 * test first reaches show mode or a round through start, which waits for the matrix and the score
 * list before anything touches the map. Map-space points, such as interior points, border points
 * and centroids, go through the matrix into screen pixels before they are tapped or compared, and
 * toScreen overwrites the array it is given. After events are sent, the main looper is idled so
 * handlers and posted work have run before assertions read state.
 */
package com.velrivan.mapgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.operation.distance.DistanceOp;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.game.ui.ImagePreviewDialog;
import app.game3.State;
import geometry.MapGeometry;
import mapshapes.MapRegion;

/** The map in show mode explains the tapped province; pinch, drag and fling move it. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Driver.freshProcess();
    }

    /** Hudson Bay in canada.svg's coordinates: sea, far from every province. */
    private static final float[] SEA = {510f, 360f};

    /**
     * Set by start and shared by all the helpers below; each test calls start, directly or through
     * openShowMode, before using them.
     */
    private MainActivity activity;
    private GameFragment game;
    private MapView mapView;

    @Test
    public void showModeExplainsTappedProvincesAndPreviewsTheFlag() {
        openShowMode();
        // Show mode leaves the overlay container empty.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.overlay_fragment_container));
        assertEquals("show_mode_started", game.getGameStateViewModel().gameStateFlow.getValue());
        // the labels have their names: drawing measures each one
        mapView.draw(new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888)));

        // Selection and panel text are recorded before the sea tap, so the test can check that the
        // tap changes neither.
        Object selected = game.getGameStateViewModel().selectedRegion.getValue();
        CharSequence shownName = text(R.id.wiki_panel_state_name);
        // The clone matters: toScreen overwrites its argument, and mapping SEA itself would leave
        // the constant holding screen pixels.
        tap(toScreen(SEA.clone()));
        assertSame(selected, game.getGameStateViewModel().selectedRegion.getValue());
        assertEquals(shownName, text(R.id.wiki_panel_state_name));

        for (int index : new int[]{2, 5}) { // Alberta, a province; Northwest Territories, a territory
            State state = mapView.regions.get(index).state;
            // The tap goes to the region's interior point, which lies inside the geometry even
            // where a centroid would not. The panel then shows that state's name, capital, largest
            // city and area type.
            tap(interiorPoint(mapView.regions.get(index)));
            // The tapped region is painted in the game's selection colour.
            assertEquals(game.getSelectedColor(), mapView.regions.get(index).fillColor);
            assertEquals(activity.getString(state.nameResource), text(R.id.wiki_panel_state_name));
            assertEquals(activity.getString(state.capitalResource), text(R.id.wiki_panel_state_capital));
            assertEquals(activity.getString(state.largestCityResource), text(R.id.wiki_panel_state_largest_city));
            assertEquals(activity.getString(index == 2 ? R.string.area_type_province : R.string.area_type_territory),
                    text(R.id.wiki_panel_state_name_extra));
        }

        // The panel's flag opens a preview of the last tapped region, index 5. Idling lets the
        // dialog's fragment transaction run before the dialog is looked up by its tag.
        activity.findViewById(R.id.wiki_panel_flag).performClick();
        ShadowLooper.idleMainLooper();
        ImagePreviewDialog preview = (ImagePreviewDialog) activity.getSupportFragmentManager().findFragmentByTag(ImagePreviewDialog.TAG);
        int flag = mapView.regions.get(5).state.flagRes;
        // The preview receives the flag as its int argument resourceId, and its image is created
        // from that same resource.
        assertEquals(flag, preview.requireArguments().getInt("resourceId"));
        ImageView image = preview.requireView().findViewById(R.id.preview);
        assertEquals(flag, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Closing removes the dialog fragment, so once the looper is idle its tag no longer finds
        // it.
        preview.requireView().findViewById(R.id.close_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ImagePreviewDialog.TAG));
    }

    @Test
    public void dragMovesTheMapAndPinchZoomsWithinTheScaleBounds() {
        openShowMode();
        // The drag from (160, 300) to (100, 260) must shift the translation by exactly the
        // finger's travel: -60 in x and -40 in y.
        float[] before = values();
        drag(160f, 300f, 100f, 260f, 10, 200);
        float[] after = values();
        assertEquals(before[Matrix.MTRANS_X] - 60f, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] - 40f, after[Matrix.MTRANS_Y], 0.01f);

        // One pinch that spreads the fingers from 200 to 400 px must zoom in. Pinching out until
        // the scale stops changing finds the upper bound, between labelSize and twice labelSize.
        // Pinching in the same way finds the lower bound, between half of mapView.scale and
        // mapView.scale.
        float start = scale();
        pinch(200f, 400f);
        assertTrue(scale() > start);
        float bound = pinchUntilStill(200f, 400f);
        assertTrue(bound + " just past " + mapView.labelSize, bound > mapView.labelSize && bound < 2 * mapView.labelSize);
        bound = pinchUntilStill(400f, 200f);
        assertTrue(bound + " just below " + mapView.scale, bound < mapView.scale && bound > mapView.scale / 2);
    }

    @Test
    public void aTapBesideAProvinceSelectsItOnlyWithinTheClickTolerance() {
        openShowMode();
        pinch(200f, 400f); // the tolerance is in screen pixels at any zoom
        MapRegion manitoba = mapView.regions.get(0);
        Object selected = game.getGameStateViewModel().selectedRegion.getValue();
        // from Manitoba's southern border towards a point in the United States
        float[] south = {430f, 560f};
        // This is the point on Manitoba's outline nearest the southern point, in map coordinates.
        // DistanceOp returns the pair with the geometry's own point first.
        Coordinate edge = DistanceOp.nearestPoints(manitoba.geometry,
                MapGeometry.geometryFactory.createPoint(new Coordinate(south[0], south[1])))[0];
        float[] e = toScreen(new float[]{(float) edge.x, (float) edge.y});
        // Maps south in place, so from here on south holds screen pixels, like e.
        toScreen(south);
        // The screen distance from the border to the southern point; dividing by it gives a unit
        // direction pointing away from the province.
        float length = (float) Math.hypot(south[0] - e[0], south[1] - e[1]);
        float tolerance = (float) mapView.clickTolerance;
        // A point 1.5 tolerances out along that direction is beyond the click tolerance, so the
        // selection must not change. A point 0.5 tolerances out is within it and must select
        // Manitoba. With a 40 px tolerance, for example, the two taps land 60 px and 20 px from
        // the border.
        float[] outside = {e[0] + (south[0] - e[0]) / length * 1.5f * tolerance, e[1] + (south[1] - e[1]) / length * 1.5f * tolerance};
        tap(outside);
        assertSame(selected, game.getGameStateViewModel().selectedRegion.getValue());
        float[] within = {e[0] + (south[0] - e[0]) / length * 0.5f * tolerance, e[1] + (south[1] - e[1]) / length * 0.5f * tolerance};
        tap(within);
        assertSame(manitoba.state, game.getGameStateViewModel().selectedRegion.getValue());
    }

    @Test
    public void aFlingCarriesTheMapOnUntilItSlowsDown() {
        openShowMode();
        // The finger itself moves the map 50 px left, in five 10 px steps, so without a fling the
        // map would rest at x - 50.
        float x = values()[Matrix.MTRANS_X];
        // 10 px every 10 ms to the left: about 1000 px/s, lifted while moving
        drag(250f, 235f, 200f, 235f, 5, 10);
        awaitStill();
        // A negative value means the map travelled further left than the finger did; the test
        // needs more than 60 px beyond the finger.
        float beyondFinger = values()[Matrix.MTRANS_X] - (x - 50f);
        // the fling's first frame moves 1000 / 66.7 = 15 px; it goes on until below 50 px/s
        assertTrue("fling moved " + beyondFinger, beyondFinger < -60f);
    }

    @Test
    public void aLongDragStopsAtTheMapsEdge() {
        openShowMode();
        // Each drag moves 300 px rightwards in thirty 10 px steps; two drags push the map's left
        // side up against its bound.
        drag(10f, 235f, 310f, 235f, 30, 100);
        drag(10f, 235f, 310f, 235f, 30, 100);
        // The screen rectangle, mapped back through the inverted matrix, gives the visible part of
        // the map in map coordinates. A 10 px screen step is 10 / scale map units, so at scale 2
        // the left edge may overshoot the minimum x by less than 5 units.
        RectF visible = new RectF(0f, 0f, mapView.getWidth(), mapView.getHeight());
        Matrix inverse = new Matrix();
        mapView.matrix.invert(inverse);
        inverse.mapRect(visible);
        // the drag stops within the last 10 px step past the bound
        assertTrue(visible.left + " at " + mapView.getMinX(), visible.left <= mapView.getMinX() && visible.left > mapView.getMinX() - 10f / scale());
    }

    @Test
    public void theMapPansToTheNextItemOfARoundAndStopsThere() {
        start();
        // Starts a round in Cities mode, and Driver.awaitPan is given the map view before any
        // answer is clicked.
        activity.findViewById(R.id.mode_cities).performClick();
        activity.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        Driver.awaitPan(mapView);
        // Clicks the answer button tagged with the current item, which is the correct answer. The
        // test then reads the next current item.
        for (Object option : game.gameController.buttons) {
            if (((View) option).getTag().equals(game.getGameStateViewModel().currentItem)) {
                ((View) option).performClick();
            }
        }
        // Idles through a second of looper time so work posted with a delay of up to a second
        // runs; awaitStill then waits until the matrix stops changing.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        awaitStill();
        State next = game.getGameStateViewModel().currentItem;
        Coordinate c = mapView.regions.get(next.sourceIndex).geometry.getCentroid().getCoordinate();
        float[] p = toScreen(new float[]{(float) c.x, (float) c.y});
        // The vertical target is the view's centre shifted by the anchor view's distance from the
        // middle of the binding's root. With the anchor at y 600 and a root 1000 px tall, yT is
        // 100, so the centroid must land 100 px below the centre, within half a pixel.
        float yT = game.getBinding().anchorView.getY() - game.getBinding().root.getHeight() / 2f;
        assertEquals(mapView.getWidth() / 2f, p[0], 0.5f);
        assertEquals(mapView.getHeight() / 2f + yT, p[1], 0.5f);
    }

    /** Starts the app and waits until the map is drawn under the menu. */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        mapView = game.mapView;
        // The matrix and the game view model's score list must both be non-null before the caller
        // touches the map.
        Driver.await("the map to load", () -> mapView.matrix != null && game.getGameViewModel().scores.getValue() != null);
    }

    private void openShowMode() {
        start();
        activity.findViewById(R.id.show_map_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private float scale() {
        return values()[Matrix.MSCALE_X];
    }

    private float[] values() {
        float[] values = new float[9];
        // getValues fills the 3x3 matrix row by row, so Matrix.MTRANS_X and MSCALE_X index
        // straight into this array.
        mapView.matrix.getValues(values);
        return values;
    }

    private float[] toScreen(float[] mapPoint) {
        // Maps in place and returns the same array, so a caller that still needs the map
        // coordinates must pass a copy.
        mapView.matrix.mapPoints(mapPoint);
        return mapPoint;
    }

    private float[] interiorPoint(MapRegion region) {
        Coordinate c = region.geometry.getInteriorPoint().getCoordinate();
        float[] p = toScreen(new float[]{(float) c.x, (float) c.y});
        // A point off screen would hit nothing, so the test fails here rather than with a
        // misleading selection later.
        assertTrue(Arrays.toString(p) + " on screen", p[0] > 0 && p[0] < mapView.getWidth() && p[1] > 0 && p[1] < mapView.getHeight());
        return p;
    }

    private void tap(float[] p) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same spot 50 ms apart, with no move between them, makes a tap rather
        // than a drag.
        send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        send(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        ShadowLooper.idleMainLooper();
    }

    /** One finger from (x0, y0) to (x1, y1) in steps, each taking ms; lifted after the last step. */
    private void drag(float x0, float y0, float x1, float y1, int steps, int ms) {
        long t = SystemClock.uptimeMillis();
        send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= steps; i++) {
            // Positions are linear in i. For example, 10 steps from x 160 to x 100 place the moves
            // at 154, 148 and so on, each one ms later than the last.
            send(MotionEvent.obtain(t, t + ms * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        // The finger lifts at the last move's time and place, with no pause before the lift.
        send(MotionEvent.obtain(t, t + ms * steps, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the map's timer has stopped moving the matrix. */
    private void awaitStill() {
        // Single-element arrays let the lambda update the last snapshot and the count of unchanged
        // checks, because a lambda cannot assign captured locals.
        float[][] last = {values()};
        int[] still = {0};
        Driver.await("the map to stop", () -> {
            float[] now = values();
            still[0] = Arrays.equals(now, last[0]) ? still[0] + 1 : 0;
            last[0] = now;
            // Twenty-five checks in a row with identical matrix values count as still; any change
            // resets the count to zero.
            return still[0] >= 25;
        });
    }

    /** Two fingers above and below the view centre, their distance going from span0 to span1. */
    private void pinch(float span0, float span1) {
        long t = SystemClock.uptimeMillis();
        send(pointers(t, t, MotionEvent.ACTION_DOWN, 1, span0));
        // The second finger is added as pointer index 1, which is encoded in the action's
        // pointer-index bits.
        send(pointers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, span0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves over 200 ms change the span linearly; from 200 to 400 they set 220, 240,
            // and so on up to 400.
            send(pointers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 2, span0 + (span1 - span0) * i / 10));
        }
        // The fingers lift in reverse order: pointer 1 first, then the remaining finger with a
        // plain ACTION_UP.
        send(pointers(t, t + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, span1));
        send(pointers(t, t + 310, MotionEvent.ACTION_UP, 1, span1));
        ShadowLooper.idleMainLooper();
    }

    /** Pinches until the scale no longer changes, and returns where it stopped. */
    private float pinchUntilStill(float span0, float span1) {
        float previous;
        int pinches = 0;
        do {
            previous = scale();
            pinch(span0, span1);
        } while (scale() != previous && ++pinches < 30);
        return previous;
    }

    /**
     * Builds count pointers with ids from 0, all at the view's horizontal centre. Pointer 0 sits
     * span/2 above the vertical centre and pointer 1 span/2 below it, so a span of 200 puts them
     * 200 px apart.
     */
    private MotionEvent pointers(long down, long time, int action, int count, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = mapView.getWidth() / 2f;
            coords[i].y = mapView.getHeight() / 2f + (i == 0 ? -span : span) / 2f;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private void send(MotionEvent event) {
        // Events go straight to the map view and are recycled afterwards, because
        // MotionEvent.obtain takes them from a shared pool.
        mapView.dispatchTouchEvent(event);
        event.recycle();
    }
}
