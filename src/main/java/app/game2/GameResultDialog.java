/*
 * Builds the non-cancelable end-of-game dialog from fragment arguments: score, maximum score,
 * elapsed time in milliseconds and two record flags. The layout is inflated and its four text
 * views are located one by one, and the first missing one raises an exception naming its resource.
 * Score and time are formatted into their views, the headline is colored by whether the maximum
 * was reached, and a record message, if any, replaces the comment. Both buttons share one
 * GameResultClickListener, which uses the same lazily created GameViewModel to restart or leave
 * the game.
 */
package app.game2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.velrivan.provincesofcanada.R;

import companion.DialogCompanion;

import app.fragment.SupplierLambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

import app.mapgame.GameViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class GameResultDialog extends DialogFragment {
    public static final DialogCompanion Companion = new DialogCompanion(23, 0);
    public static final String TAG = GameResultDialog.class.getSimpleName();
    /**
     * The lazy resolves the view model on its first getValue; its extras come from
     * DefaultExtrasSupplier, which reads them from the host activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class),
            new SupplierLambda(1, this), new DefaultExtrasSupplier(this, 0), new SupplierLambda(2, this));
    public final GameResultClickListener clickListener = new GameResultClickListener(this);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_game_result, null, false);
        // Holds the ID of the view currently being looked up, so that when a lookup fails the code
        // after the nested checks can name that view in the exception.
        int missingId = R.id.result;
        TextView resultView = (TextView) ViewBindings.findChildViewById(view, R.id.result);
        if (resultView != null) {
            missingId = R.id.result_comment;
            TextView resultCommentView = (TextView) ViewBindings.findChildViewById(view, R.id.result_comment);
            if (resultCommentView != null) {
                missingId = R.id.score;
                TextView scoreView = (TextView) ViewBindings.findChildViewById(view, R.id.score);
                if (scoreView != null) {
                    missingId = R.id.time;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                    if (timeView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // requireArguments throws when no arguments were set; missing keys read as
                        // 0 or false.
                        Bundle arguments = requireArguments();
                        int score = arguments.getInt("score");
                        int maxScore = arguments.getInt("maxScore");
                        long timeMillis = arguments.getLong("time");
                        boolean newScoreRecord = arguments.getBoolean("newScoreRecord");
                        boolean newTimeRecord = arguments.getBoolean("newTimeRecord");
                        // For example, 125000 ms gives 125 s, shown as 2 minutes and 5 seconds.
                        long seconds = timeMillis / 1000;
                        timeView.setText(getString(R.string.time_with_label, Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)));
                        scoreView.setText(getString(R.string.score_with_max, Integer.valueOf(score), Integer.valueOf(maxScore)));
                        // Only the losing branch sets the headline text; when the maximum is
                        // reached the headline keeps its text from the layout and only its color
                        // changes.
                        if (score < maxScore) {
                            resultView.setText(R.string.game_end);
                            resultView.setTextColor(ContextCompat.getColor(requireContext(), R.color.heart));
                        } else {
                            resultCommentView.setText(R.string.congrats);
                            resultView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tertiary));
                        }
                        // A score record wins over a time record, and either one replaces the
                        // comment text set above.
                        if (newScoreRecord) {
                            resultCommentView.setText(getString(R.string.new_score_record));
                        } else if (newTimeRecord) {
                            resultCommentView.setText(getString(R.string.new_time_record));
                        }
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                        builder.setView(layout);
                        builder.setPositiveButton(R.string.try_again, clickListener);
                        builder.setNegativeButton(R.string.quit, clickListener);
                        Dialog create = builder.create();
                        // Cancelling is turned off on both the dialog and the fragment, so back
                        // presses and outside taps do nothing and only the two buttons close it.
                        create.setCancelable(false);
                        create.setCanceledOnTouchOutside(false);
                        setCancelable(false);
                        return create;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
