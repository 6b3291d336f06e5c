/*
 * Holds the four text buttons and four flag image views of the game screen, fills them with State
 * options and paints answer feedback on them. pickRandomOptions builds a four-entry list with the
 * correct State and three others in random slots. bindOptions writes that list onto the views in
 * the same index order and stores each State as the view's tag. Clicks on all eight views go to
 * one TransitionRunner. applyStateColor and applyDimmedColor mark a view, in FLAGS mode by moving
 * an overlay over it and otherwise by flashing or setting its background tint, using colours
 * resolved once in the constructor.
 */
package app.game;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game3.GameMode;
import app.game3.State;
import app.game3.States;
import app.mapgame.GameViewModel;

import androidx.core.content.res.ResourcesCompat;

import androidx.constraintlayout.widget.ConstraintSet;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;

import app.menu.MenuBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import databinding.GameFragmentBinding;

import transition.TransitionRunner;

import v4.ColorUpdateListener;

/**
 * Fills, colors and animates the four answer options of a round,
 * either as text buttons or as flag images.
 */
public final class GameButtonsController {
    /**
     * With animate, the view flashes between lapisColor and defaultColor, and the tint listener
     * leaves it at lapisColor afterwards. Without animate, the tint is set to defaultColor at once
     * and, for a TextView, the text turns darkTextColor.
     */
    public static final void applyStateColor(final GameButtonsController receiver, final View views, final GameMode state, final long duration, final boolean animate) {
        if (Intrinsics.areEqual(state, GameMode.FLAGS)) {
            receiver.animateReveal(views, true, animate, duration);
        } else {
            if (animate) {
                animateTint(views, receiver.lapisColor, receiver.defaultColor, duration);
            }
            else {
                views.setBackgroundTintList(ColorStateList.valueOf(receiver.defaultColor));
                if (views instanceof  TextView) {
                    ((TextView) views).setTextColor(receiver.darkTextColor);
                }
            }
        }
    }
    /**
     * Same shape as applyStateColor but with the incorrect overlay and highlightColor, and it
     * never changes the text colour.
     */
    public static final void applyDimmedColor(final GameButtonsController receiver, final View views, final GameMode state, final long duration, final boolean animate) {
        if (Intrinsics.areEqual(state, GameMode.FLAGS)) {
            receiver.animateReveal(views, false, animate, duration);
        } else {
            if (animate) {
                animateTint(views, receiver.lapisColor, receiver.highlightColor, duration);
            } else {
                views.setBackgroundTintList(ColorStateList.valueOf(receiver.highlightColor));
            }
        }
    }
    /**
     * Repeat count 3 with REVERSE plays four passes: from to to, back, to again, and back, so a
     * 250 ms duration flashes for 1000 ms in total. The last pass finishes on colorFrom, and the
     * end listener pins colorFrom as well.
     */
    public static void animateTint(final View views, final int colorFrom, final int colorTo, final long duration) {
        final ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        anim.setDuration(duration);
        anim.addUpdateListener(new ColorUpdateListener(views, 3));
        anim.addListener(new TintAnimatorListener(views, colorFrom));
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(3);
        anim.start();
    }
    public static ArrayList pickRandomOptions(final State correctOption, final GameMode gameMode) {
        /* List holding the correct option, so it is not picked again below */
        var labels = CollectionsKt.mutableListOf(correctOption);
        if (Intrinsics.areEqual(gameMode, GameMode.CITIES)) {
            Intrinsics.checkNotNullParameter(correctOption, "state");
            var array = States.EMPTY;
        }

        // EMPTY only fills the four slots as a placeholder, and the loop below overwrites each
        // one.
        var array = States.EMPTY;

        var selectedLabels = new java.util.ArrayList();

        var allLabels = (java.lang.Iterable) States.allStates;
        Intrinsics.checkNotNullParameter(allLabels, "<this>");
        // The shuffle works on a copy, so States.allStates keeps its order.
        var shuffledMutableLabels = CollectionsKt.toMutableList(allLabels);
        java.util.Collections.shuffle(shuffledMutableLabels);
        /* Pick three other states at random */
        var i = 0;
        // The walk skips only the correct option, so the three picks are distinct only if
        // allStates holds no repeats. allStates also needs at least four entries, or get(i) runs
        // past the end of the copy.
        while (selectedLabels.size() < 3) {
            if (!labels.contains(((java.util.ArrayList) shuffledMutableLabels).get(i))) {
                selectedLabels.add(((java.util.ArrayList) shuffledMutableLabels).get(i));
            }
            ++i;
        }
        /* Create a list with indices 0 through 3 */
        var shuffledIndices = CollectionsKt.listOf(0, 1, 2, 3);
        var list = CollectionsKt.toMutableList(shuffledIndices);
        // The shuffled indices decide which slot each option lands in.
        java.util.Collections.shuffle(list);
        i = 0;

        var mutableIndices = (java.util.List) CollectionsKt.mutableListOf(array, array, array, array);
        /* place options in shuffled positions */
        var iterator = ((java.util.ArrayList) list).iterator();
        // The first shuffled index receives the correct option and the rest take the picks in
        // order. For a shuffle of [2, 0, 3, 1], slot 2 gets the correct option and slots 0, 3 and
        // 1 get picks 0, 1 and 2.
        while (iterator.hasNext()) {
            var nextIndex = i + 1;
            final var positionIndex = ((java.lang.Number) iterator.next()).intValue();
            if (i == 0) {
                mutableIndices.set(positionIndex, correctOption);
            } else {
                mutableIndices.set(positionIndex, selectedLabels.get(i - 1));
            }
            i = nextIndex;
        }
        return (java.util.ArrayList) mutableIndices;
    }
    public final MapView mapView;
    public Context context;
    public final GameViewModel gameViewModel;
    public final GameFragment gameFragment;
    public final GameFragmentBinding binding;
    /**
     * Text buttons A to D in that order; a button's position in this list is the option slot that
     * bindOptions fills.
     */
    public final java.util.ArrayList buttons;
    /**
     * Flag images A to D, indexed the same way as the text buttons.
     */
    public final java.util.ArrayList imageButtons;
    public final TransitionRunner transitionRunner;
    /**
     * Starting colour of every tint flash and the colour each flash settles on.
     */
    public final int lapisColor;
    public final int defaultColor;
    /**
     * The fragment's incorrect-answer colour, read through its property delegate and used by
     * applyDimmedColor.
     */
    public final int highlightColor;
    public final int selectedColor;
    public final int darkTextColor;

    /**
     * Only the fragment and the view model are null-checked. The binding must supply all four
     * buttons and the image layout, and the fragment must be attached to an activity, since
     * requireActivity supplies the theme for the colours.
     */
    public GameButtonsController(final GameFragment gameFragment, final GameViewModel gameViewModel, final MapView mapView, final Context context, final GameFragmentBinding binding
    ) {
        Intrinsics.checkNotNullParameter(gameFragment, "gameFragment");
        Intrinsics.checkNotNullParameter(gameViewModel, "gameViewModel");
        this.gameFragment = gameFragment;
        this.gameViewModel = gameViewModel;
        this.mapView = mapView;
        this.context = context;
        this.binding = binding;
        this.buttons = new java.util.ArrayList();
        this.imageButtons = new java.util.ArrayList();

        Resources resources = gameFragment.getResources();
        Resources.Theme theme = gameFragment.requireActivity().getTheme();
        this.lapisColor = ResourcesCompat.getColor(resources, R.color.lapis, theme);

        //region BUTTONS
        Button buttonA = binding.buttonA;
        Intrinsics.checkNotNullExpressionValue(buttonA, "buttonA");
        buttons.add(buttonA);
        Button buttonB = binding.buttonB;
        Intrinsics.checkNotNullExpressionValue(buttonB, "buttonB");
        buttons.add(buttonB);
        Button buttonC = binding.buttonC;
        Intrinsics.checkNotNullExpressionValue(buttonC, "buttonC");
        buttons.add(buttonC);
        Button buttonD = binding.buttonD;
        Intrinsics.checkNotNullExpressionValue(buttonD, "buttonD");
        buttons.add(buttonD);
        //endregion
        //region Image Buttons
        MenuBinding menu = binding.imageMultiChoiceLayout;
        ImageView imageViewA = (ImageView) menu.imageButtonA;
        Intrinsics.checkNotNullExpressionValue(imageViewA, "imageButtonA");
        imageButtons.add(imageViewA);
        ImageView imageViewB = (ImageView) menu.imageButtonB;
        Intrinsics.checkNotNullExpressionValue(imageViewB, "imageButtonB");
        imageButtons.add(imageViewB);
        ImageView imageViewC = (ImageView) menu.imageButtonC;
        Intrinsics.checkNotNullExpressionValue(imageViewC, "imageButtonC");
        imageButtons.add(imageViewC);
        ImageView imageViewD = (ImageView) menu.imageButtonD;
        Intrinsics.checkNotNullExpressionValue(imageViewD, "imageButtonD");
        imageButtons.add(imageViewD);
        //endregion
        this.defaultColor = gameFragment.getCorrectColor();
        this.highlightColor = ((Number) gameFragment.incorrectColorValue.getValue(gameFragment, GameFragment.colorProperties[1])).intValue();
        this.selectedColor = gameFragment.getSelectedColor();
        Resources resources3 = gameFragment.getResources();
        Resources.Theme theme3 = gameFragment.requireActivity().getTheme();
        this.darkTextColor = ResourcesCompat.getColor(resources3, R.color.dark_text, theme3);
        this.transitionRunner = new TransitionRunner(this, 3);
        // Every option, text button or flag image, answers through the same listener.
        for (Object option : buttons) ((View) option).setOnClickListener(transitionRunner);
        for (Object option : imageButtons) ((View) option).setOnClickListener(transitionRunner);
    }
    /** Pins the correct or incorrect overlay onto the given view and fades it in. */
    public final void animateReveal(final View view, final boolean reveal, final boolean animate, final long duration) {
        // Starting from a clone of the layout's current constraints keeps every other view where
        // it is, and only the overlay's edges are rewired.
        var constraints = new ConstraintSet();
        var binding = this.binding;
        var menu = binding.imageMultiChoiceLayout;
        constraints.clone(menu.getRoot());
        View child;
        if (reveal) {
            child = (ImageView) menu.correctOverlay;
        }
        else {
            child = (ImageView) menu.incorrectOverlay;
        }
        Intrinsics.checkNotNull(child);
        // 3, 7, 4 and 6 are ConstraintSet TOP, END, BOTTOM and START, so the overlay is bound edge
        // to edge to the chosen view and covers it.
        constraints.connect(child.getId(), 3, view.getId(), 3);
        constraints.connect(child.getId(), 7, view.getId(), 7);
        constraints.connect(child.getId(), 4, view.getId(), 4);
        constraints.connect(child.getId(), 6, view.getId(), 6);
        ConstraintLayout constraintLayout = menu.getRoot();
        constraints.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        // Forces a new layout pass so the overlay moves to the view now.
        constraintLayout.requestLayout();
        var animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        // Without animate this is a single fade-in. With animate, four alternating passes make the
        // overlay blink, and setFillAfter keeps the final frame's alpha after the last pass.
        if (animate) {
            animation.setRepeatMode(ValueAnimator.REVERSE);
            animation.setRepeatCount(3);
        }
        animation.setFillAfter(true);
        // Full view alpha leaves visibility to the animation alone.
        child.setAlpha(1f);
        child.startAnimation(animation);
    }
    /**
     * The list may hold at most four entries, one per view, or get(index) on the view list throws.
     * Views past the end of the list keep their previous content.
     */
    public final void bindOptions(final java.util.List states, final GameMode gameMode) {
        if (Intrinsics.areEqual(gameMode, GameMode.FLAGS)) {
            var size = states.size();
            for (var index = 0; index < size; ++index) {
                var imageButton = (ImageView) this.imageButtons.get(index);
                var option = (State) states.get(index);
                // The flag resource comes from the option, and the tag ties the State to this
                // view.
                imageButton.setImageResource(option.flagRes);
                ((ImageView) this.imageButtons.get(index)).setTag(states.get(index));
            }
        }
        else {
            var size = states.size();
            for (var index = 0; index < size; ++index) {
                var button = (TextView) this.buttons.get(index);
                var option = (State) states.get(index);
                int textRes;
                // CAPITALS shows the capital, CITIES the largest city, and any other mode that is
                // not FLAGS shows the name.
                if (Intrinsics.areEqual(gameMode, GameMode.CAPITALS)) {
                    textRes = option.capitalResource;
                }
                else if (Intrinsics.areEqual(gameMode, GameMode.CITIES)) {
                    textRes = option.largestCityResource;
                }
                else{
                    textRes = option.nameResource;
                }
                button.setText(this.context.getString(textRes));
                ((TextView) this.buttons.get(index)).setTag(states.get(index));
            }
        }
    }
}
