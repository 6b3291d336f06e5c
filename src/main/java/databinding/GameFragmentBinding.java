/*
 * Holds the views that the game screen works with, each found beforehand. The constructor stores
 * every argument in the field of the same name and checks none for null. The two included layouts
 * arrive as MenuBinding objects, and MenuBinding nulls every field that does not belong to the
 * layout its id selects. Their fields are therefore filled only if each one was built with the
 * matching id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.MenuBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velrivan.mapgame.ui.views.MapView;

/**
 * View binding of fragment_game. The image grid (image_multi_choice_layout) and the wiki panel
 * (wiki_panel) are included layouts with their own bindings.
 */
public final class GameFragmentBinding {
    public final ConstraintLayout root;
    /**
     * buttonA to buttonD are plain Buttons of this layout, separate from the four image buttons
     * held by imageMultiChoiceLayout.
     */
    public final Button buttonA;
    public final Button buttonB;
    public final Button buttonC;
    public final Button buttonD;
    public final MaterialButton checkButton;
    public final Chronometer chronometer;
    public final ImageView feedbackPanel;
    public final TextView gameProgress;
    public final TextView hpDecreaseIndicator;
    public final LinearLayout hpLayout;
    /**
     * This must be a MenuBinding built with id 6. Only then are the guideline, imageButtonA to
     * imageButtonD and the two overlays set; with any other id they are all null.
     */
    public final MenuBinding imageMultiChoiceLayout;
    public final CircularProgressIndicator mapProgressIndicator;
    public final MapView mapView;
    public final View anchorView;
    public final ConstraintLayout multiChoiceLayout;
    public final LinearProgressIndicator progressIndicator;
    public final TextView question;
    public final TextView questionText;
    public final LinearLayout questionLayout;
    public final TextView userHint;
    public final TextView scoreText;
    /**
     * This must be a MenuBinding built with id 7. Otherwise nameText, summaryText, imageView,
     * descriptionText and the other panel fields are null.
     */
    public final MenuBinding wikiPanel;

    /**
     * The 23 views are taken by position, in field order. Many share a type (six TextViews, four
     * Buttons, three ConstraintLayout or LinearLayout pairs), so swapping two arguments of the
     * same type still compiles but wires the wrong view into a field.
     */
    public GameFragmentBinding(ConstraintLayout root, Button buttonA, Button buttonB, Button buttonC, Button buttonD, MaterialButton checkButton, Chronometer chronometer, ImageView feedbackPanel, TextView gameProgress, TextView hpDecreaseIndicator, LinearLayout hpLayout, MenuBinding imageMultiChoiceLayout, CircularProgressIndicator mapProgressIndicator, MapView mapView, View anchorView, ConstraintLayout multiChoiceLayout, LinearProgressIndicator progressIndicator, TextView question, TextView questionText, LinearLayout questionLayout, TextView userHint, TextView scoreText, MenuBinding wikiPanel) {
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.buttonD = buttonD;
        this.checkButton = checkButton;
        this.chronometer = chronometer;
        this.feedbackPanel = feedbackPanel;
        this.gameProgress = gameProgress;
        this.hpDecreaseIndicator = hpDecreaseIndicator;
        this.hpLayout = hpLayout;
        this.imageMultiChoiceLayout = imageMultiChoiceLayout;
        this.mapProgressIndicator = mapProgressIndicator;
        this.mapView = mapView;
        this.anchorView = anchorView;
        this.multiChoiceLayout = multiChoiceLayout;
        this.progressIndicator = progressIndicator;
        this.question = question;
        this.questionText = questionText;
        this.questionLayout = questionLayout;
        this.userHint = userHint;
        this.scoreText = scoreText;
        this.wikiPanel = wikiPanel;
    }
}
