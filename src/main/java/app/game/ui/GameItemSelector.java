/*
 * Applies a newly selected map item, a State or null, to the game screen held by a GameFragment.
 * It is a coroutine body: create copies it with the item, and invokeSuspend runs to the end
 * without suspending. The previous question's colour is reset before the new item is coloured, and
 * in STATES mode the check button is shown or hidden. In show mode the info panel is filled with
 * the item's details instead. The fragment's currentQuestion is read before it is replaced, so the
 * old highlight is always cleared first.
 */
package app.game.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.game3.GameMode;
import app.game3.State;
import kotlin.jvm.internal.Intrinsics;
import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.GameFragmentBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.menu.MenuBinding;
import wiki.PreviewBinding;
import support.AreaTypeLabel;
import app.log.Log2;
import kotlin.ResultKt;

public final class GameItemSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The selected State or null, set by create before invokeSuspend reads it; typed Object to fit
     * the Function2 signature.
     */
    public Object item;
    public final GameFragment fragment;

    /**
     * Arity 2 matches Function2: the selected item and the continuation.
     */
    public GameItemSelector(GameFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the passed value (Unit from
        // invoke) is not used.
        ResultKt.throwOnFailure(obj);
        State state = (State) item;
        GameFragment gameFragment = fragment;
        // Null means the selection was cleared, so the old highlight is reset and nothing new is
        // coloured.
        if (state == null) {
            State state2 = gameFragment.currentQuestion;
            if (state2 != null) {
                MapView mapView = gameFragment.mapView;
                if (mapView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                // The flag passed here is true, while the non-null branch passes false for the
                // same reset; what it controls is up to MapView.resetItemColor.
                mapView.resetItemColor(state2, true);
            }
            // Only STATES mode uses the check button, so other modes leave it untouched.
            if (Intrinsics.areEqual(gameFragment.getGameStateViewModel().modeFlow.getValue(), GameMode.STATES)) {
                GameFragmentBinding gameFragmentBinding = gameFragment.binding;
                if (gameFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = gameFragmentBinding.checkButton;
                Intrinsics.checkNotNullExpressionValue(view, "checkButton");
                // 8 is View.GONE: with no selection there is nothing to check.
                view.setVisibility(8);
            }
        } else {
            // Resets the item selected before this one, so only one region carries the selection
            // colour.
            State state3 = gameFragment.currentQuestion;
            if (state3 != null) {
                MapView mapView2 = gameFragment.mapView;
                if (mapView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                mapView2.resetItemColor(state3, false);
            }
            MapView mapView3 = gameFragment.mapView;
            if (mapView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
            mapView3.setItemColor(state, gameFragment.getSelectedColor());
            // In show mode a selection fills the info panel instead of arming the check button;
            // because of the else-if, the check button is not touched in show mode.
            if (Intrinsics.areEqual(gameFragment.getGameStateViewModel().gameStateFlow.getValue(), "show_mode_started")) {
                PreviewBinding wikiPanel = gameFragment.wikiPanelHelper;
                if (wikiPanel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wikiPanelHelper");
                    throw null;
                }
                // The three text fields get the state's name, capital and largest city resources;
                // summaryText receives the capital and descriptionText the largest city.
                TextView nameText = (TextView) ((MenuBinding) wikiPanel.root).nameText;
                String string = wikiPanel.context.getString(state.nameResource);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                nameText.setText(string);
                TextView summaryText = (TextView) ((MenuBinding) wikiPanel.root).summaryText;
                String string1 = wikiPanel.context.getString(state.capitalResource);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                summaryText.setText(string1);
                TextView descriptionText = (TextView) ((MenuBinding) wikiPanel.root).descriptionText;
                String string2 = wikiPanel.context.getString(state.largestCityResource);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                descriptionText.setText(string2);
                ImageView imageView = (ImageView) ((MenuBinding) wikiPanel.root).imageView;
                int imageResource = state.flagRes;
                imageView.setImageResource(imageResource);
                ((ImageView) ((MenuBinding) wikiPanel.root).imageView).setTag(Integer.valueOf(imageResource));
                AreaTypeLabel areaTypeLabel = wikiPanel.areaTypeLabel;
                // The territory test compares the plain name field, not a localized string, so it
                // does not depend on the device language.
                String name = state.name;
                // The three northern regions are territories, all others are provinces.
                if (!Intrinsics.areEqual(name, "Northwest Territories") && !Intrinsics.areEqual(name, "Yukon") && !Intrinsics.areEqual(name, "Nunavut")) {
                    ((TextView) ((MenuBinding) areaTypeLabel.binding).areaTypeText).setText(((Context) areaTypeLabel.context).getString(R.string.area_type_province));
                } else {
                    ((TextView) ((MenuBinding) areaTypeLabel.binding).areaTypeText).setText(((Context) areaTypeLabel.context).getString(R.string.area_type_territory));
                }
            } else if (Intrinsics.areEqual(gameFragment.getGameStateViewModel().modeFlow.getValue(), GameMode.STATES)) {
                GameFragmentBinding gameFragmentBinding2 = gameFragment.binding;
                if (gameFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = gameFragmentBinding2.checkButton;
                Intrinsics.checkNotNullExpressionValue(view2, "checkButton");
                // 0 is View.VISIBLE: a selected region can now be checked in STATES mode.
                view2.setVisibility(0);
            }
        }
        // Stored only after both branches have run, because each branch reads the previous
        // currentQuestion to clear its colour.
        gameFragment.currentQuestion = state;
        String str = state != null ? state.name : null;
        GameFragmentBinding gameFragmentBinding3 = gameFragment.binding;
        if (gameFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view3 = gameFragmentBinding3.checkButton;
        Intrinsics.checkNotNullExpressionValue(view3, "checkButton");
        // Logs the button's visibility after this call; if no branch changed it, the earlier
        // visibility is logged.
        Log2.log("Clicked item received: " + str + "; checkButton visible: " + (view3.getVisibility() == 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance that carries the item and runs its body at once with Unit; the
        // body never suspends, so Unit is returned directly.
        GameItemSelector gameItemSelector = (GameItemSelector) create((State) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gameItemSelector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each collected value gets its own instance sharing the same fragment; the receiver
        // serves only as a template.
        GameItemSelector gameItemSelector = new GameItemSelector(fragment, completion);
        gameItemSelector.item = obj;
        return gameItemSelector;
    }
}
