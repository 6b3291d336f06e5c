/*
 * Runs one quiz round on the map screen. It inflates and binds the game layout, wires map gestures
 * and the check button, and turns view-model flows into UI updates for the selected region, score
 * and language. GameViewModel supplies mode, lives, level and round state; ScoreViewModel supplies
 * stored level results and the language setting; MapViewModel supplies the flow that binds the map
 * view. A chronometer times the round: stopTimer freezes it into chronometerStopTime, which
 * onStop, onStart and onSaveInstanceState all read. finishGame compares the round with the stored
 * best result before showing the result dialog.
 */
package com.velrivan.mapgame.ui.fragments;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;

import kotlinx.coroutines.CoroutineStart;

import app.results.LevelResult;

import databinding.GameFragmentBinding;

import app.game2.DefaultExtrasSupplier;
import app.game2.GameResultDialog;

import app.fragment.BackPressedCallback;
import app.fragment.SupplierLambda;

import app.game.GameButtonsController;

import app.game.ui.GameButtonListener;
import app.game.ui.GameItemSelector;
import app.game.ui.GameTouchListener;
import app.game.ui.LocaleChangeCoroutine;
import gamescreen.MapGestureListener;
import app.game.ui.MapScaleListener;
import app.game.ui.MapViewBindCoroutine;
import app.game.ui.ScoreTextCoroutine;

import geometry.GeometryUtils;

import insets.WindowInsetsListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.MenuBinding;

import mapshapes.MapPath;

import app.game3.GameMode;
import app.game3.GameProgress;
import app.game3.GameScore;
import app.game3.State;
import app.game3.States;

import properties.ColorProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelKt;

import app.transform.FlowTransform;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import util.ViewBindingHelper;

import app.mapgame.GameViewModel;
import app.mapgame.MapViewModel;
import app.mapgame.ScoreViewModel;
import app.mapgame.TransactionCoroutine;

import wiki.PreviewBinding;

/**
 * The binding and mapView references are assigned in onCreateView. Most methods reach views
 * through getBinding, so calling them before onCreateView has run throws the Kotlin
 * uninitialized-property exception instead of returning null views.
 */
public final class GameFragment extends Fragment {
    // Metadata of the delegated color properties
    public static final KProperty[] colorProperties = {new MutablePropertyReference1Impl(GameFragment.class, "colorCorrect", "getColorCorrect()I", 0), new MutablePropertyReference1Impl(GameFragment.class, "colorIncorrect", "getColorIncorrect()I", 0), new MutablePropertyReference1Impl(GameFragment.class, "colorSelected", "getColorSelected()I", 0)};
    /**
     * Built at the end of onCreateView from the game view model, the map view, userConfigContext
     * and the binding. It is replaced each time a new view is created.
     */
    public GameButtonsController gameController;
    public String mapLang;
    /**
     * Pairs the wiki panel binding with the fragment context. It is recreated on every
     * onCreateView together with the binding it wraps.
     */
    public PreviewBinding wikiPanelHelper;
    /**
     * Set to true when onStop freezes a running round and in onDestroyView. onStart resumes the
     * chronometer only while this is true, and clears it afterwards whether or not it resumed
     * anything.
     */
    public boolean isPaused;
    public GameFragmentBinding binding;
    /**
     * The same MapView instance as binding.mapView. highlightRegion, onSaveInstanceState and
     * onCreateView read this field and check it for null themselves.
     */
    public MapView mapView;
    /**
     * Context used to resolve question strings in showQuestionItem. onCreateView reads it while
     * building gameController and throws the uninitialized-property exception if it is still unset
     * at that point.
     */
    public Context userConfigContext;
    public State currentQuestion;
    public boolean isGameRunning;
    public boolean isTimerRunning;
    public boolean isLocked;
    public boolean isInputEnabled;
    /**
     * Elapsed round time in milliseconds captured by stopTimer; onStart sets it back to null after
     * restarting the chronometer. A null value tells onStop and onSaveInstanceState that the
     * chronometer is still counting, so they must take the time from the live base.
     */
    public Long chronometerStopTime;
    /**
     * Each lazy holder creates or fetches its view model on the first getValue, using the supplied
     * store, extras and factory suppliers. This one holds the ScoreViewModel and is read through
     * getGameViewModel.
     */
    public final ViewModelLazy gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScoreViewModel.class), new SupplierLambda(5, this), new DefaultExtrasSupplier(this, 2), new SupplierLambda(6, this));
    /**
     * Holds the GameViewModel read through getGameStateViewModel. Mode, lives, level, round state
     * and the region and score flows all come from this instance.
     */
    public final ViewModelLazy gameStateViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class), new SupplierLambda(7, this), new DefaultExtrasSupplier(this, 3), new SupplierLambda(8, this));
    /**
     * Holds the MapViewModel whose loaded flow drives the map binding collector started in
     * onCreateView.
     */
    public final ViewModelLazy settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MapViewModel.class), new SupplierLambda(9, this), new DefaultExtrasSupplier(this, 4), new SupplierLambda(10, this));
    /**
     * The three color holders stay empty until onCreateView resolves the theme colors into them.
     * Reading a color through its getter before that point goes through a holder with no value
     * set.
     */
    public final ColorProperty correctColorValue = new ColorProperty();
    public final ColorProperty incorrectColorValue = new ColorProperty();
    public final ColorProperty selectedColorValue = new ColorProperty();
    /**
     * The scale, gesture and check-button listeners are created once per fragment instance and
     * attached again to the new views on every onCreateView. Their state therefore outlives a
     * single view.
     */
    public final MapScaleListener scaleListener = new MapScaleListener(this);
    public final MapGestureListener gestureListener = new MapGestureListener(0, this);
    public final GameButtonListener clickListener = new GameButtonListener(this, 0);

    /**
     * Shows the question text for the given state. The string resource is resolved through
     * userConfigContext rather than the fragment's own resources, so the text follows that
     * context's configuration. Both binding and userConfigContext must already be set, otherwise
     * the uninitialized-property exception is thrown.
     */
    public static final void showQuestionItem(GameFragment fragment, State state) {
        GameFragmentBinding fragmentBinding = fragment.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = fragment.userConfigContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConfigContext");
            throw null;
        }
        fragmentBinding.questionText.setText(context.getString(state.nameResource));
    }

    /**
     * Reads the Integer stored by onCreateView through the delegate at index 0 and unboxes it to
     * an ARGB int.
     */
    public final int getCorrectColor() {
        return ((Number) correctColorValue.getValue(this, colorProperties[0])).intValue();
    }

    /**
     * Same as getCorrectColor, but reads through the metadata at index 2 for the selected-item
     * color.
     */
    public final int getSelectedColor() {
        return ((Number) selectedColorValue.getValue(this, colorProperties[2])).intValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with the fragment as lifecycle owner means the back callback is only active
        // while the fragment is at least started, and the dispatcher removes it when the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(1, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All three colors are resolved against the current theme and stored before any listener
        // or collector is installed, so callbacks started later in this method find the values
        // already filled in.
        int color = ResourcesCompat.getColor(getResources(), R.color.item_correct, requireContext().getTheme());
        ColorProperty colorProperty = this.correctColorValue;
        Integer valueOf = Integer.valueOf(color);
        colorProperty.value = valueOf;
        int color2 = ResourcesCompat.getColor(getResources(), R.color.item_incorrect, requireContext().getTheme());
        ColorProperty colorProperty2 = this.incorrectColorValue;
        Integer valueOf2 = Integer.valueOf(color2);
        colorProperty2.value = valueOf2;
        int color3 = ResourcesCompat.getColor(getResources(), R.color.item_selected, requireContext().getTheme());
        ColorProperty colorProperty3 = this.selectedColorValue;
        Integer valueOf3 = Integer.valueOf(color3);
        colorProperty3.value = valueOf3;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_game, container, false);
        // missingId always holds the id of the view being looked up. When a lookup returns null,
        // control falls out of the nested checks and the exception at the end reports that id's
        // resource name.
        int missingId = R.id.button_a;
        // Left when a view of the fragment layout itself is missing
        missingView:
        {
            // Top-level views are looked up in layout order, from button_a through wiki_panel. For
            // example, if button_c is absent, missingId is already button_c when the lookup fails,
            // and the final throw names it.
            Button button = (Button) ViewBindingHelper.findChildViewById(inflate, R.id.button_a);
            if (button != null) {
                missingId = R.id.button_b;
                Button button2 = (Button) ViewBindingHelper.findChildViewById(inflate, R.id.button_b);
                if (button2 != null) {
                    missingId = R.id.button_c;
                    Button button3 = (Button) ViewBindingHelper.findChildViewById(inflate, R.id.button_c);
                    if (button3 != null) {
                        missingId = R.id.button_d;
                        Button button4 = (Button) ViewBindingHelper.findChildViewById(inflate, R.id.button_d);
                        if (button4 != null) {
                            missingId = R.id.check_button;
                            MaterialButton materialButton = (MaterialButton) ViewBindingHelper.findChildViewById(inflate, R.id.check_button);
                            if (materialButton != null) {
                                missingId = R.id.chronometer;
                                Chronometer chronometer = (Chronometer) ViewBindingHelper.findChildViewById(inflate, R.id.chronometer);
                                if (chronometer != null) {
                                    missingId = R.id.correct_indicator;
                                    ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(inflate, R.id.correct_indicator);
                                    if (imageView != null) {
                                        missingId = R.id.game_progress;
                                        TextView textView = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.game_progress);
                                        if (textView != null) {
                                            missingId = R.id.hpDecreaseIndicator;
                                            TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.hpDecreaseIndicator);
                                            if (textView2 != null) {
                                                missingId = R.id.hpLayout;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(inflate, R.id.hpLayout);
                                                if (linearLayout != null) {
                                                    missingId = R.id.image_multi_choice_layout;
                                                    View imageMultiChoiceView = ViewBindingHelper.findChildViewById(inflate, R.id.image_multi_choice_layout);
                                                    if (imageMultiChoiceView != null) {
                                                        // The image multiple-choice block has its own id
                                                        // tracker, and its children are searched inside
                                                        // imageMultiChoiceView rather than the whole layout.
                                                        // A failure here throws with that subview's
                                                        // resources instead of falling through to the outer
                                                        // throw.
                                                        int missingImageId = R.id.guideline;
                                                        Guideline guideline = (Guideline) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.guideline);
                                                        if (guideline != null) {
                                                            missingImageId = R.id.image_button_a;
                                                            ImageView imageButtonA = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_button_a);
                                                            if (imageButtonA != null) {
                                                                missingImageId = R.id.image_button_b;
                                                                ImageView imageButtonB = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_button_b);
                                                                if (imageButtonB != null) {
                                                                    missingImageId = R.id.image_button_c;
                                                                    ImageView imageButtonC = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_button_c);
                                                                    if (imageButtonC != null) {
                                                                        missingImageId = R.id.image_button_d;
                                                                        ImageView imageButtonD = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_button_d);
                                                                        if (imageButtonD != null) {
                                                                            missingImageId = R.id.image_correct_indicator;
                                                                            ImageView imageCorrectIndicator = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_correct_indicator);
                                                                            if (imageCorrectIndicator != null) {
                                                                                missingImageId = R.id.image_incorrect_indicator;
                                                                                ImageView imageIncorrectIndicator = (ImageView) ViewBindingHelper.findChildViewById(imageMultiChoiceView, R.id.image_incorrect_indicator);
                                                                                if (imageIncorrectIndicator != null) {
                                                                                    // The included layout's root is the ConstraintLayout
                                                                                    // itself, so the same object is passed as both the
                                                                                    // first and the ninth MenuBinding argument.
                                                                                    ConstraintLayout imageMultiChoiceRoot = (ConstraintLayout) imageMultiChoiceView;
                                                                                    MenuBinding imageMultiChoiceBinding = new MenuBinding(imageMultiChoiceRoot, guideline, imageButtonA, imageButtonB, imageButtonC, imageButtonD, imageCorrectIndicator, imageIncorrectIndicator, imageMultiChoiceRoot, 6);
                                                                                    // From here the checks return to top-level views and
                                                                                    // to missingId. A failure among these breaks out to
                                                                                    // the outer throw, after the nested image block has
                                                                                    // already succeeded.
                                                                                    missingId = R.id.map_progress_indicator;
                                                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindingHelper.findChildViewById(inflate, R.id.map_progress_indicator);
                                                                                    if (circularProgressIndicator != null) {
                                                                                        missingId = R.id.map_view;
                                                                                        MapView mapView = (MapView) ViewBindingHelper.findChildViewById(inflate, R.id.map_view);
                                                                                        if (mapView != null) {
                                                                                            missingId = R.id.map_view_visible_center;
                                                                                            View visibleCenterView = ViewBindingHelper.findChildViewById(inflate, R.id.map_view_visible_center);
                                                                                            if (visibleCenterView != null) {
                                                                                                missingId = R.id.multi_choice_layout;
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingHelper.findChildViewById(inflate, R.id.multi_choice_layout);
                                                                                                if (constraintLayout != null) {
                                                                                                    missingId = R.id.progress_indicator;
                                                                                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindingHelper.findChildViewById(inflate, R.id.progress_indicator);
                                                                                                    if (linearProgressIndicator != null) {
                                                                                                        missingId = R.id.question;
                                                                                                        TextView textView3 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.question);
                                                                                                        if (textView3 != null) {
                                                                                                            missingId = R.id.question_item;
                                                                                                            TextView textView4 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.question_item);
                                                                                                            if (textView4 != null) {
                                                                                                                missingId = R.id.question_layout;
                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(inflate, R.id.question_layout);
                                                                                                                if (linearLayout2 != null) {
                                                                                                                    missingId = R.id.user_hint;
                                                                                                                    TextView textView5 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.user_hint);
                                                                                                                    if (textView5 != null) {
                                                                                                                        missingId = R.id.user_score;
                                                                                                                        TextView textView6 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.user_score);
                                                                                                                        if (textView6 != null) {
                                                                                                                            missingId = R.id.wiki_panel;
                                                                                                                            View wikiPanelView = ViewBindingHelper.findChildViewById(inflate, R.id.wiki_panel);
                                                                                                                            if (wikiPanelView != null) {
                                                                                                                                // Like the image block, the wiki panel children use
                                                                                                                                // their own tracker and are searched inside the
                                                                                                                                // panel view. If the panel view itself is absent,
                                                                                                                                // missingId is wiki_panel and the outer throw
                                                                                                                                // reports it.
                                                                                                                                int missingPanelId = R.id.divider;
                                                                                                                                MaterialDivider materialDivider = (MaterialDivider) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.divider);
                                                                                                                                if (materialDivider != null) {
                                                                                                                                    missingPanelId = R.id.wiki_panel_flag;
                                                                                                                                    ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_flag);
                                                                                                                                    if (imageView2 != null) {
                                                                                                                                        missingPanelId = R.id.wiki_panel_state_capital;
                                                                                                                                        TextView textView7 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_capital);
                                                                                                                                        if (textView7 != null) {
                                                                                                                                            missingPanelId = R.id.wiki_panel_state_capital_label;
                                                                                                                                            TextView textView8 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_capital_label);
                                                                                                                                            if (textView8 != null) {
                                                                                                                                                missingPanelId = R.id.wiki_panel_state_largest_city;
                                                                                                                                                TextView textView9 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_largest_city);
                                                                                                                                                if (textView9 != null) {
                                                                                                                                                    missingPanelId = R.id.wiki_panel_state_largest_city_label;
                                                                                                                                                    TextView textView10 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_largest_city_label);
                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                        missingPanelId = R.id.wiki_panel_state_name;
                                                                                                                                                        TextView textView11 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_name);
                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                            missingPanelId = R.id.wiki_panel_state_name_extra;
                                                                                                                                                            TextView textView12 = (TextView) ViewBindingHelper.findChildViewById(wikiPanelView, R.id.wiki_panel_state_name_extra);
                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                // The wiki panel root is used both as the card view
                                                                                                                                                                // and as the first argument of its MenuBinding.
                                                                                                                                                                MaterialCardView materialCardView = (MaterialCardView) wikiPanelView;
                                                                                                                                                                MenuBinding wikiPanelBinding = new MenuBinding(materialCardView, materialDivider, imageView2, textView7, textView8, textView9, textView10, textView11, textView12, 7);
                                                                                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                                                                                                // The binding is only built once every view,
                                                                                                                                                                // including both nested groups, has been found. No
                                                                                                                                                                // partially built binding is ever stored in the
                                                                                                                                                                // field.
                                                                                                                                                                this.binding = new GameFragmentBinding(constraintLayout2, button, button2, button3, button4, materialButton, chronometer, imageView, textView, textView2, linearLayout, imageMultiChoiceBinding, circularProgressIndicator, mapView, visibleCenterView, constraintLayout, linearProgressIndicator, textView3, textView4, linearLayout2, textView5, textView6, wikiPanelBinding);
                                                                                                                                                                this.mapView = mapView;
                                                                                                                                                                Context requireContext = requireContext();
                                                                                                                                                                // The wiki panel helper is recreated with each new
                                                                                                                                                                // binding, so it never holds views from a previously
                                                                                                                                                                // destroyed view hierarchy.
                                                                                                                                                                this.wikiPanelHelper = new PreviewBinding(wikiPanelBinding, requireContext);
                                                                                                                                                                GameFragmentBinding gameFragmentBinding = this.binding;
                                                                                                                                                                if (gameFragmentBinding == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Window insets are handled on the binding root
                                                                                                                                                                // through the compat API, which also works on older
                                                                                                                                                                // platform versions.
                                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(gameFragmentBinding.root, new WindowInsetsListener(this, 16));
                                                                                                                                                                GameFragmentBinding gameFragmentBinding2 = this.binding;
                                                                                                                                                                if (gameFragmentBinding2 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The shared click listener is attached again to
                                                                                                                                                                // each new check button.
                                                                                                                                                                gameFragmentBinding2.checkButton.setOnClickListener(this.clickListener);
                                                                                                                                                                // Quick scale is disabled so a double tap followed
                                                                                                                                                                // by a drag does not zoom the map. Zooming then only
                                                                                                                                                                // happens through two-finger pinch.
                                                                                                                                                                ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(requireContext(), this.scaleListener);
                                                                                                                                                                scaleGestureDetector.setQuickScaleEnabled(false);
                                                                                                                                                                GestureDetector gestureDetector = new GestureDetector(requireContext(), this.gestureListener);
                                                                                                                                                                MapView mapView2 = this.mapView;
                                                                                                                                                                if (mapView2 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Both detectors are handed to one touch listener on
                                                                                                                                                                // the map view, which decides how each touch event
                                                                                                                                                                // reaches them.
                                                                                                                                                                mapView2.setOnTouchListener(new GameTouchListener(this, scaleGestureDetector, gestureDetector));
                                                                                                                                                                GameFragmentBinding gameFragmentBinding3 = this.binding;
                                                                                                                                                                if (gameFragmentBinding3 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                ((ImageView) gameFragmentBinding3.wikiPanel.imageView).setOnClickListener(new GameButtonListener(this, 1));
                                                                                                                                                                GameViewModel gameStateViewModel = getGameStateViewModel();
                                                                                                                                                                // All collectors are launched in the view lifecycle
                                                                                                                                                                // scope, so they are cancelled when the view is
                                                                                                                                                                // destroyed and started again by the next
                                                                                                                                                                // onCreateView. They are never left pointing at
                                                                                                                                                                // views that no longer exist.
                                                                                                                                                                FlowKt.launchIn(FlowKt.onEach(gameStateViewModel.selectedRegionFlow, new GameItemSelector(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                                                                                                                                                                GameViewModel gameStateViewModel2 = getGameStateViewModel();
                                                                                                                                                                // Progress and score updates from the game view
                                                                                                                                                                // model are sent to ScoreTextCoroutine on the same
                                                                                                                                                                // view-bound scope.
                                                                                                                                                                FlowKt.launchIn(FlowKt.onEach(gameStateViewModel2.progressRangeFlow, new ScoreTextCoroutine(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                                                                                                                                                                ScoreViewModel gameViewModel = getGameViewModel();
                                                                                                                                                                // Language setting changes from ScoreViewModel are
                                                                                                                                                                // handled by LocaleChangeCoroutine while this view
                                                                                                                                                                // exists.
                                                                                                                                                                FlowKt.launchIn(FlowKt.onEach(gameViewModel.getLanguageSetting(), new LocaleChangeCoroutine(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                                                                                                                                                                GameViewModel gameStateViewModel3 = getGameStateViewModel();
                                                                                                                                                                MapView mapView3 = this.mapView;
                                                                                                                                                                if (mapView3 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Precondition: userConfigContext must be assigned
                                                                                                                                                                // by this point, otherwise building the controller
                                                                                                                                                                // throws the uninitialized-property exception.
                                                                                                                                                                Context context = this.userConfigContext;
                                                                                                                                                                if (context == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("userConfigContext");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                GameFragmentBinding gameFragmentBinding4 = this.binding;
                                                                                                                                                                if (gameFragmentBinding4 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The controller is created after the binding,
                                                                                                                                                                // mapView and userConfigContext checks, because it
                                                                                                                                                                // receives all three.
                                                                                                                                                                this.gameController = new GameButtonsController(this, gameStateViewModel3, mapView3, context, gameFragmentBinding4);
                                                                                                                                                                // On recreation the answer panels and question text
                                                                                                                                                                // are restored at once from the current mode,
                                                                                                                                                                // without waiting for the map data flow. On a first
                                                                                                                                                                // creation this is skipped.
                                                                                                                                                                if (savedInstanceState != null) {
                                                                                                                                                                    showGameModeLayout((GameMode) getGameStateViewModel().modeFlow.getValue());
                                                                                                                                                                }
                                                                                                                                                                // savedInstanceState is passed to the map binding
                                                                                                                                                                // collector, so a saved map transform can be applied
                                                                                                                                                                // once the loaded flow emits.
                                                                                                                                                                FlowKt.launchIn(FlowKt.onEach(new FlowTransform(((MapViewModel) this.settingsViewModel.getValue()).getLoaded(), 1), new MapViewBindCoroutine(this, savedInstanceState, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                                                                                                                                                                GameFragmentBinding gameFragmentBinding5 = this.binding;
                                                                                                                                                                if (gameFragmentBinding5 != null) {
                                                                                                                                                                    // The binding root is the same inflated
                                                                                                                                                                    // ConstraintLayout, which is returned to the
                                                                                                                                                                    // fragment manager.
                                                                                                                                                                    inflate = gameFragmentBinding5.root;
                                                                                                                                                                    return inflate;
                                                                                                                                                                }
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // Reached only when the wiki panel exists but one of
                                                                                                                                // its children does not. The message uses the
                                                                                                                                // panel's resources and missingPanelId.
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(wikiPanelView.getResources().getResourceName(missingPanelId)));
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Reached when a top-level view after the image
                                                                                    // block is absent, including wiki_panel itself.
                                                                                    // Control jumps to the outer throw, which reports
                                                                                    // missingId.
                                                                                    break missingView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when the image multiple-choice layout
                                                        // exists but one of its children does not.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(imageMultiChoiceView.getResources().getResourceName(missingImageId)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any top-level view is absent. missingId names the first lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        Long l = this.chronometerStopTime;
        // A frozen time is saved as is. Otherwise the live elapsed time is computed, for example
        // elapsedRealtime 25000 minus base 10000 gives 15000 ms.
        outState.putLong("chronometerStopTime", l != null ? l.longValue() : SystemClock.elapsedRealtime() - getBinding().chronometer.getBase());
        MapView mapView = this.mapView;
        // The bundle stays null while the map has no matrix, so the "mapView" key is still written
        // but holds null.
        Bundle bundle = null;
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        if (mapView.matrix != null) {
            bundle = new Bundle();
            Matrix matrix = mapView.matrix;
            if (matrix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
                throw null;
            }
            // The matrix values are copied into the view's reusable array. Index 0 of Matrix
            // values is the X scale, which is saved as the zoom level.
            float[] values = mapView.matrixValues;
            matrix.getValues(values);
            bundle.putFloat("scale", values[0]);
            Matrix matrix2 = mapView.matrix;
            if (matrix2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
                throw null;
            }
            // The copy only serves as the destination for invert. If the matrix cannot be
            // inverted, invert leaves the destination unchanged, so the copy of the forward matrix
            // would be used instead.
            Matrix matrix3 = new Matrix(matrix2);
            Matrix matrix4 = mapView.matrix;
            if (matrix4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
                throw null;
            }
            matrix4.invert(matrix3);
            // The view center in screen pixels is mapped through the inverse matrix. This stores
            // the map position currently shown in the middle, independent of the current pan and
            // zoom.
            bundle.putParcelable("centerPoint", GeometryUtils.mapPoint(mapView.getWidth() / 2.0f, mapView.getHeight() / 2.0f, matrix3));
        }
        outState.putParcelable("mapView", bundle);
    }

    /**
     * Stopping the activity pauses a running round: the chronometer is frozen by stopTimer, so the
     * time away is not counted and onSaveInstanceState saves the frozen value. onStart resumes it.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        Object state = getGameStateViewModel().gameStateFlow.getValue();
        // Pauses only a round that is actually counting: the view exists, the timer has not been
        // stopped already, and the round state is "started" or "restarted". Pausing a stopped
        // timer a second time would overwrite the saved elapsed time.
        if (this.binding != null && this.chronometerStopTime == null && ("started".equals(state) || "restarted".equals(state))) {
            this.isPaused = true;
            stopTimer();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Object state = getGameStateViewModel().gameStateFlow.getValue();
        // A round that ended meanwhile stays stopped; only a paused, still running round goes on.
        if (this.isPaused && this.chronometerStopTime != null && ("started".equals(state) || "restarted".equals(state))) {
            // Setting the base back by the frozen elapsed time continues the count from where it
            // stopped. For example, 15000 ms frozen at an elapsedRealtime of 90000 gives a base of
            // 75000, so 15 s is shown and counting resumes.
            getBinding().chronometer.setBase(SystemClock.elapsedRealtime() - this.chronometerStopTime.longValue());
            getBinding().chronometer.start();
            getBinding().chronometer.setVisibility(View.VISIBLE);
            this.chronometerStopTime = null;
        }
        // Cleared in every case, so a later onStart without a matching pause never resumes the
        // timer.
        this.isPaused = false;
    }

    /**
     * Resolves the lazy holder; the first call creates the view model or fetches the existing one.
     */
    public final GameViewModel getGameStateViewModel() {
        return (GameViewModel) this.gameStateViewModel.getValue();
    }

    /**
     * Resolves the ScoreViewModel holder in the same way.
     */
    public final ScoreViewModel getGameViewModel() {
        return (ScoreViewModel) this.gameViewModel.getValue();
    }

    /**
     * Takes one life if any remain, plays the loss animation and hides one life icon. Returns
     * whether lives are left after the call. With no lives left, nothing changes and the result is
     * false.
     */
    public final boolean loseLife() {
        if (getGameStateViewModel().lives > 0) {
            getGameStateViewModel().lives--;
            ViewGroup viewGroup = getBinding().hpLayout;
            View view = getBinding().hpDecreaseIndicator;
            int lives = getGameStateViewModel().lives;
            // The indicator fades from alpha 1 to 0 over 600 ms while moving from y 0 to its own
            // height over 800 ms. Both animations start together with one accelerate-decelerate
            // interpolator.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
            ofFloat.setDuration(600L);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "y", 0.0f, view.getHeight());
            ofFloat2.setDuration(800L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.playTogether(ofFloat, ofFloat2);
            animatorSet.start();
            // The child index comes from the lives left after the decrement. For example, going
            // from 3 to 2 lives hides child 1, and going from 1 to 0 hides child 3. 8 is
            // View.GONE, so the hidden icon also frees its space.
            viewGroup.getChildAt(3 - lives).setVisibility(8);
        }
        return getGameStateViewModel().lives > 0;
    }

    /**
     * Updates the progress text and the linear progress bar from a GameProgress. The text is
     * clamped to the maximum, while the bar gets progress minus one.
     */
    public final void updateProgress(GameProgress gameProgress, boolean isCorrect) {
        TextView textView = getBinding().gameProgress;
        int max = gameProgress.maxProgress;
        int progress = gameProgress.progress;
        // Clamps only the displayed count. For example, progress 11 with max 10 shows 10 of 10,
        // while progress 3 with max 10 shows 3 of 10 and sets the bar to 2.
        int shownProgress = progress > max ? max : progress;
        textView.setText(getString(R.string.game_progress, new Object[]{Integer.valueOf(shownProgress), Integer.valueOf(max)}));
        // The max is set before the progress so that the new value is clamped against this round's
        // maximum and not a previous one.
        getBinding().progressIndicator.setMax(max);
        // Only a correct answer on API 24 or newer animates the bar through setProgressCompat.
        // Every other case jumps straight to the value.
        if (Build.VERSION.SDK_INT < 24 || !isCorrect) {
            getBinding().progressIndicator.setProgress(progress - 1);
        } else {
            getBinding().progressIndicator.setProgressCompat(progress - 1, true);
        }
    }

    /**
     * Colors map paths by a 1-based region index and redraws the map. Index 0, or an index equal
     * to the size of States.stateList, paints every background path. Any other index paints the
     * matching path and resets all the others to the default fill.
     */
    public final void highlightRegion(int regionIndex, int colorResId) {
        MapView mapView = this.mapView;
        int index = 0;
        if (mapView != null) {
            // An index one past the last state is treated as 0, so it also recolors every path.
            if (regionIndex == States.stateList.size()) {
                regionIndex = 0;
            }
            // The color resource is resolved against the current theme on every call.
            int color = ResourcesCompat.getColor(getResources(), colorResId, requireContext().getTheme());
            // In this branch paths are only painted, never reset, so all of them end up with the
            // same color.
            if (regionIndex == 0) {
                Iterator it = mapView.backgroundPaths.iterator();
                while (it.hasNext()) {
                    ((MapPath) it.next()).color = color;
                }
            } else {
                for (Object obj : mapView.backgroundPaths) {
                    int nextIndex = index + 1;
                    // Counter overflow guard for indexed iteration over the path list. It can only
                    // trigger if the list holds more than Integer.MAX_VALUE elements.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MapPath mapPath = (MapPath) obj;
                    // Path positions start at 0, so region 4 paints the path at index 3. A region
                    // index with no matching path resets every path to the default fill.
                    if (index == regionIndex - 1) {
                        mapPath.color = color;
                    } else {
                        mapPath.color = mapView.defaultFillColor;
                    }
                    index = nextIndex;
                }
            }
            // Changing path colors does not redraw the map by itself, so invalidate schedules the
            // redraw.
            mapView.invalidate();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapView");
        throw null;
    }

    /**
     * Records and shows the end of a round. It takes the score from the progress flow, finds the
     * stored result for the current level and mode, updates that result if a record was set, saves
     * it on a background thread and opens the result dialog with the figures.
     */
    public final void finishGame(long time, GameMode mode) {
        // Showing a dialog commits a fragment transaction, and committing after the state is saved
        // throws IllegalStateException. When the state is saved the method returns at once, so the
        // round is neither recorded nor shown.
        if (getParentFragmentManager().isStateSaved()) {
            return;
        }
        int score = ((GameScore) getGameStateViewModel().progressRangeFlow.getValue()).score;
        // The first stored result whose level equals the current level and whose mode equals
        // mode.index is taken. Any later duplicates are ignored.
        List list = (List) getGameViewModel().scores.getValue();
        LevelResult levelResult = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                LevelResult candidate = (LevelResult) it.next();
                if (candidate.level == getGameStateViewModel().level && candidate.mode == mode.index) {
                    levelResult = candidate;
                    break;
                }
            }
        }
        Bundle bundle = new Bundle();
        int bestScore = levelResult.score;
        // A higher score replaces both score and time. An equal, positive score with a shorter
        // time replaces only the time. For example, a best of 8 in 60000 ms against a new 8 in
        // 45000 ms sets newTimeRecord, while a tie at score 0 never does.
        if (score > bestScore) {
            levelResult.score = score;
            levelResult.time = time;
            bundle.putBoolean("newScoreRecord", true);
        } else if (score > 0 && score == bestScore && time < levelResult.time) {
            levelResult.time = time;
            bundle.putBoolean("newTimeRecord", true);
        }
        ScoreViewModel scoreViewModel = getGameViewModel();
        // The updated result goes to TransactionCoroutine on the IO dispatcher in the view model's
        // scope. That scope is not cancelled when this fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(scoreViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TransactionCoroutine(scoreViewModel, levelResult, null));
        // The dialog receives the round score, the level's maxScore and the round time, plus
        // whichever record flag was set above.
        bundle.putInt("score", score);
        bundle.putInt("maxScore", levelResult.maxScore);
        bundle.putLong("time", time);
        GameResultDialog gameResultDialog = new GameResultDialog();
        gameResultDialog.setArguments(bundle);
        // The dialog is shown through the parent fragment manager under the tag from
        // GameResultDialog's companion.
        gameResultDialog.show(getParentFragmentManager(), GameResultDialog.Companion.getTag());
    }

    /**
     * Returns the current binding or throws the Kotlin uninitialized-property exception. Every
     * getBinding call site therefore requires onCreateView to have completed.
     */
    public final GameFragmentBinding getBinding() {
        GameFragmentBinding gameFragmentBinding = this.binding;
        if (gameFragmentBinding != null) {
            return gameFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Stops the chronometer, stores the elapsed time and hides the chronometer. Returns the
     * elapsed milliseconds so callers can use the round time directly.
     */
    public final long stopTimer() {
        getBinding().chronometer.stop();
        long elapsedRealtime = SystemClock.elapsedRealtime() - getBinding().chronometer.getBase();
        // Storing the time marks the timer as stopped for onStop, onStart and onSaveInstanceState,
        // which all check this field for null.
        this.chronometerStopTime = Long.valueOf(elapsedRealtime);
        View chronometer = getBinding().chronometer;
        // 8 is View.GONE, so the stopped chronometer takes no space in the layout.
        chronometer.setVisibility(8);
        return elapsedRealtime;
    }

    /**
     * Switches the answer panels and question text for the given mode. A mode other than the four
     * checked here leaves both the layout and the text unchanged.
     */
    public final void showGameModeLayout(GameMode mode) {
        // In STATES mode both answer panels are hidden (8 is View.GONE), and only the question
        // asking for a state is shown.
        if (Intrinsics.areEqual(mode, GameMode.STATES)) {
            View multiChoiceLayout = getBinding().multiChoiceLayout;
            multiChoiceLayout.setVisibility(8);
            View root = getBinding().imageMultiChoiceLayout.getRoot();
            root.setVisibility(8);
            getBinding().question.setText(R.string.find_state);
            return;
        }
        // CITIES shows the text multiple-choice panel (0 is View.VISIBLE), hides the image panel
        // and asks for the largest city.
        if (Intrinsics.areEqual(mode, GameMode.CITIES)) {
            View multiChoiceLayout2 = getBinding().multiChoiceLayout;
            multiChoiceLayout2.setVisibility(0);
            View root2 = getBinding().imageMultiChoiceLayout.getRoot();
            root2.setVisibility(8);
            getBinding().question.setText(R.string.what_is_the_largest_city);
            return;
        }
        // CAPITALS uses the same panel visibility as CITIES; only the question text differs.
        if (Intrinsics.areEqual(mode, GameMode.CAPITALS)) {
            View multiChoiceLayout3 = getBinding().multiChoiceLayout;
            multiChoiceLayout3.setVisibility(0);
            View root3 = getBinding().imageMultiChoiceLayout.getRoot();
            root3.setVisibility(8);
            getBinding().question.setText(R.string.which_city_is_the_capital);
            return;
        }
        // FLAGS is the only mode that shows the image multiple-choice panel, and it hides the text
        // panel.
        if (Intrinsics.areEqual(mode, GameMode.FLAGS)) {
            View multiChoiceLayout4 = getBinding().multiChoiceLayout;
            multiChoiceLayout4.setVisibility(8);
            View root4 = getBinding().imageMultiChoiceLayout.getRoot();
            root4.setVisibility(0);
            getBinding().question.setText(R.string.what_is_the_flag);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.isPaused = true;
        getBinding().mapView.animationTimer.cancel();
    }
}
