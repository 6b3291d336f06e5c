/*
 * Shows one page of the level picker. onCreateView inflates and binds the item layout, reads the
 * "level" argument into levelIndex and starts updating the title from the selected mode.
 * onViewCreated then combines the mode flow with the stored scores and hands each combined value
 * to LevelProgressCollector, which fills in the score, progress bar and best time. Both
 * collections run in the view lifecycle scope, so they stop when the view is destroyed. binding
 * and levelIndex are set in onCreateView before either collector runs, and both collectors read
 * them.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velrivan.provincesofcanada.R;

import app.actions.SuspendAction;
import app.bindings.LevelItemBinding;
import app.fragment.SupplierLambda;
import app.game2.DefaultExtrasSupplier;
import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;
import app.support.AndroidHelpers;
import app.transform.FlowTransform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LevelItemFragment extends Fragment {
    public LevelItemBinding binding;
    /**
     * Resolved lazily on first getValue, which happens only once the view is being created.
     */
    public final ViewModelLazy gameViewModel$delegate = AndroidHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class), new SupplierLambda(11, this), new DefaultExtrasSupplier(this, 5), new SupplierLambda(12, this));
    /**
     * Level number from the arguments, which LevelProgressCollector compares with each result's
     * level; it stays 0 until onCreateView runs.
     */
    public int levelIndex;
    public final ViewModelLazy levelSelectViewModel$delegate = AndroidHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScoreViewModel.class), new SupplierLambda(13, this), new DefaultExtrasSupplier(this, 6), new SupplierLambda(14, this));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        GameViewModel gameViewModel = (GameViewModel) this.gameViewModel$delegate.getValue();
        ScoreViewModel scoreViewModel = (ScoreViewModel) this.levelSelectViewModel$delegate.getValue();
        // Pairs the selected game mode with the stored results for display
        FlowTransform flowTransform = new FlowTransform(scoreViewModel.scores, 3);
        SuspendAction suspendAction = new SuspendAction(1, null);
        // combine emits only after both inputs have emitted once, then again each time either one
        // changes; LevelProgressCollector casts each value to a Pair of GameMode and result List.
        Flow combinedFlow = FlowKt.combine(gameViewModel.modeFlow, flowTransform, suspendAction);
        // The collector is built with a null continuation; onEach calls its invoke, which makes a
        // fresh instance for each value.
        FlowKt.launchIn(FlowKt.onEach(combinedFlow, new LevelProgressCollector(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_level_item, container, false);
        // id always names the view being looked up, so the exception at the end reports the first
        // one missing from the layout.
        int id = R.id.best_time;
        TextView textView = (TextView) AndroidHelpers.findChildViewById(inflate, R.id.best_time);
        if (textView != null) {
            id = R.id.level_name;
            TextView textView2 = (TextView) AndroidHelpers.findChildViewById(inflate, R.id.level_name);
            if (textView2 != null) {
                id = R.id.progress_indicator;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) AndroidHelpers.findChildViewById(inflate, R.id.progress_indicator);
                if (linearProgressIndicator != null) {
                    id = R.id.progress_value;
                    TextView textView3 = (TextView) AndroidHelpers.findChildViewById(inflate, R.id.progress_value);
                    if (textView3 != null) {
                        this.binding = new LevelItemBinding((LinearLayout) inflate, textView, textView2, linearProgressIndicator, textView3, 6);
                        // requireArguments throws if the fragment was created without arguments; a
                        // missing "level" key yields 0.
                        this.levelIndex = requireArguments().getInt("level");
                        GameViewModel gameViewModel = (GameViewModel) this.gameViewModel$delegate.getValue();
                        // Started only after binding is set, since GameModeTitleUpdater is given
                        // this fragment and runs on every mode.
                        FlowKt.launchIn(FlowKt.onEach(gameViewModel.modeFlow, new GameModeTitleUpdater(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                        LevelItemBinding levelItemBinding = this.binding;
                        if (levelItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout root = (LinearLayout) levelItemBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
