package gamescreen;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;

import app.game.ui.MenuFragment;
import app.game3.GameMode;
import app.game3.State;
import app.mapgame.GameViewModel;

import geometry.GeometryUtils;
import geometry.MapGeometry;

import map.animation.FlingTask;

import mapshapes.MapRegion;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Point;

/**
 * Gesture listener; the id picks the screen: 0 is GameFragment's map (pan, fling and tap to
 * select a region), 1 is MenuFragment's level pager (a swipe anywhere fake-drags the pager).
 */
public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int id;
    public final Fragment fragment;

    public MapGestureListener(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (id == 0) {
            // a touch stops a running pan or fling
            MapView mapView = ((GameFragment) fragment).mapView;
            if (mapView.scheduledTask != null) {
                mapView.scheduledTask.cancel();
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (id == 1) {
            ViewPager2 viewPager = (ViewPager2) ((MenuFragment) fragment).binding.levelViewPager;
            if (!viewPager.isFakeDragging()) {
                viewPager.beginFakeDrag();
            }
            viewPager.fakeDragBy(-distanceX);
            return true;
        }
        MapView mapView = ((GameFragment) fragment).mapView;
        if (mapView.matrix == null) {
            return false;
        }
        // the map follows the finger, but stops at the scroll bounds like a fling does
        float dx = -distanceX;
        float dy = -distanceY;
        RectF visible = visibleMapRect(mapView);
        if ((visible.left <= mapView.getMinX() && dx > 0f) || (visible.right >= mapView.getMaxX() && dx < 0f)) {
            dx = 0f;
        }
        if ((visible.top <= mapView.getMinY() && dy > 0f) || (visible.bottom >= mapView.getMaxY() && dy < 0f)) {
            dy = 0f;
        }
        mapView.matrix.postTranslate(dx, dy);
        mapView.invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (id != 0) {
            return false;
        }
        MapView mapView = ((GameFragment) fragment).mapView;
        if (mapView.matrix == null) {
            return false;
        }
        if (mapView.scheduledTask != null) {
            mapView.scheduledTask.cancel();
        }
        FlingTask flingTask = new FlingTask(mapView, mapView.matrix, velocityX, velocityY);
        mapView.animationTimer.schedule(flingTask, 0L, flingTask.frameDelayMs);
        mapView.scheduledTask = flingTask;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (id != 0) {
            return false;
        }
        GameFragment gameFragment = (GameFragment) fragment;
        MapView mapView = gameFragment.mapView;
        GameViewModel gameViewModel = gameFragment.getGameStateViewModel();
        Object gameState = gameViewModel.gameStateFlow.getValue();
        boolean showMode = "show_mode_started".equals(gameState);
        boolean roundRunning = ("started".equals(gameState) || "restarted".equals(gameState))
                && GameMode.STATES.equals(gameViewModel.modeFlow.getValue());
        // isLocked is true while the round takes answers (it is cleared while a checked answer is
        // shown)
        if (mapView.matrix == null || !(showMode || (roundRunning && gameFragment.isLocked))) {
            return false;
        }
        State tapped = regionStateAt(mapView, e.getX(), e.getY());
        if (tapped == null) {
            return false;
        }
        gameViewModel.selectedRegion.setValue(tapped);
        return true;
    }

    /**
     * The state of the selected region nearest to the screen point, within the click tolerance, or
     * null if there is none.
     */
    private static State regionStateAt(MapView mapView, float x, float y) {
        Matrix inverse = new Matrix();
        mapView.matrix.invert(inverse);
        PointF mapPoint = GeometryUtils.mapPoint(x, y, inverse);
        Point point = MapGeometry.geometryFactory.createPoint(new Coordinate(mapPoint.x, mapPoint.y));
        // the tolerance is in screen pixels; the map is drawn at the matrix's scale
        float[] values = new float[9];
        mapView.matrix.getValues(values);
        double tolerance = mapView.clickTolerance / values[Matrix.MSCALE_X];
        State nearest = null;
        double nearestDistance = tolerance;
        for (MapRegion region : mapView.regions) {
            if (!region.selected) {
                continue;
            }
            double distance = region.geometry.distance(point);
            if (distance <= nearestDistance) {
                nearest = region.state;
                nearestDistance = distance;
                if (distance == 0.0) {
                    break;
                }
            }
        }
        return nearest;
    }

    /**
     * The part of the map that the view shows, in map units.
     */
    private static RectF visibleMapRect(MapView mapView) {
        Matrix inverse = new Matrix();
        mapView.matrix.invert(inverse);
        RectF rect = new RectF(0f, 0f, mapView.getWidth(), mapView.getHeight());
        inverse.mapRect(rect);
        return rect;
    }
}
