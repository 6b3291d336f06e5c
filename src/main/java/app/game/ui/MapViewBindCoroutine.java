/*
 * Hands the map data held by the map view model to the fragment's MapView, then restores the
 * view's saved state. It copies the background bitmaps, the SVG view box width and height, the
 * background and clickable paths, and the model's viewBox. Any still-unset value throws, and an
 * SVG without a root element throws IllegalArgumentException. Restoring waits for a laid-out view,
 * either immediately or through a one-shot MapViewRestoreListener, and in both cases a ViewTask
 * carrying the bundle is posted afterwards.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.View;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.utils.SVGBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import tasks.ViewTask;
import app.mapgame.MapViewModel;

public final class MapViewBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public final Bundle savedState;
    public MapViewBindCoroutine(GameFragment gameFragment, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.fragment = gameFragment;
        this.savedState = bundle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed and boxed again only to fit create, which discards it and copies
        // only the fragment and bundle.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;

        MapViewBindCoroutine mapViewBindCoroutine = (MapViewBindCoroutine) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        mapViewBindCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapViewBindCoroutine(this.fragment, this.savedState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameFragment mapViewBindCoroutine = this.fragment;
        MapView mapView = mapViewBindCoroutine.mapView;
        // An unset mapView throws UninitializedPropertyAccessException naming the property, not a
        // NullPointerException.
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        MapViewModel mapViewModel = (MapViewModel) mapViewBindCoroutine.settingsViewModel.getValue();
        SVG svgAsset = mapViewModel.svg;
        if (svgAsset == null) {
            Intrinsics.throwUninitializedPropertyAccessException("svg");
            throw null;
        }
        List list = mapViewModel.backgroundImages;
        List bitmaps = list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundBitmaps");
            throw null;
        }
        mapView.backgroundBitmaps = bitmaps;
        SVGBase svgGraphic = (SVGBase) svgAsset.document;
        // The root element is checked before each viewBox read, so an empty document fails here
        // with a clear message.
        if (svgGraphic.rootElement == null) {
            throw new IllegalArgumentException("SVG document is empty");
        }
        mapView.mapWidth = svgGraphic.getViewBox().width;
        SVGBase graphic = (SVGBase) svgAsset.document;
        if (graphic.rootElement == null) {
            throw new IllegalArgumentException("SVG document is empty");
        }
        mapView.mapHeight = graphic.getViewBox().height;
        List backgroundPaths = mapViewModel.backgroundPaths;
        if (backgroundPaths == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundPaths");
            throw null;
        }
        mapView.backgroundPaths = backgroundPaths;
        List clickablePaths = mapViewModel.paths;
        if (clickablePaths == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickablePaths");
            throw null;
        }
        mapView.regions = clickablePaths;
        // The model's viewBox goes into the view's savedState field, separate from the fragment
        // bundle restored below.
        mapView.savedState = mapViewModel.viewBox;
        View mapViewView = mapViewBindCoroutine.mapView;
        if (mapViewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        // Restore right away when already laid out, otherwise after the next layout pass
        if (mapViewView.isLaidOut() && !mapViewView.isLayoutRequested()) {
            // With no bundle, or no "mapView" entry in it, restoreViewState receives null.
            Bundle mapState = this.savedState != null ? this.savedState.getBundle("mapView") : null;
            MapView mapViewView2 = mapViewBindCoroutine.mapView;
            if (mapViewView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
            mapViewView2.restoreViewState(mapState);
            MapView mapView2 = mapViewBindCoroutine.mapView;
            if (mapView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
            // Posting runs the task after this restore, on a later turn of the view's message
            // queue.
            mapView2.post(new ViewTask(mapViewBindCoroutine, 3, this.savedState));
        } else {
            // The listener gets the same bundle and fragment and performs the same restore and
            // post once the next layout happens.
            mapViewView.addOnLayoutChangeListener(new MapViewRestoreListener(this.savedState, mapViewBindCoroutine));
        }
        return Unit.INSTANCE;
    }
}
