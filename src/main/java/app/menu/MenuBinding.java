package app.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by three layouts; the trailing id picks which one: 5 is fragment_menu, 6 is
 * the image grid of four flag buttons (image_multi_choice_layout), 7 is the wiki panel. Fields of
 * the other layouts stay null.
 */
public final class MenuBinding {
    public final View root;
    // 5: fragment_menu
    public final View gameModes;
    public final View levelViewPager;
    public final View moreGamesButton;
    public final View nextButton;
    public final View playButton;
    public final View prevButton;
    public final View settingsButton;
    public final View showMapButton;
    // 6: image grid
    public final View guideline;
    public final View imageButtonA;
    public final View imageButtonB;
    public final View imageButtonC;
    public final View imageButtonD;
    public final View correctOverlay;
    public final View incorrectOverlay;
    // 7: wiki panel
    public final View divider;
    public final View imageView;
    public final View summaryText;
    public final View wikiPanelStateCapitalLabel;
    public final View descriptionText;
    public final View wikiPanelStateLargestCityLabel;
    public final View nameText;
    public final View areaTypeText;

    public MenuBinding(View root, View a, View b, View c, View d, View e, View f, View g, View h, int id) {
        this.root = root;
        this.gameModes = id == 5 ? a : null;
        this.levelViewPager = id == 5 ? b : null;
        this.moreGamesButton = id == 5 ? c : null;
        this.nextButton = id == 5 ? d : null;
        this.playButton = id == 5 ? e : null;
        this.prevButton = id == 5 ? f : null;
        this.settingsButton = id == 5 ? g : null;
        this.showMapButton = id == 5 ? h : null;
        this.guideline = id == 6 ? a : null;
        this.imageButtonA = id == 6 ? b : null;
        this.imageButtonB = id == 6 ? c : null;
        this.imageButtonC = id == 6 ? d : null;
        this.imageButtonD = id == 6 ? e : null;
        this.correctOverlay = id == 6 ? f : null;
        this.incorrectOverlay = id == 6 ? g : null;
        this.divider = id == 7 ? a : null;
        this.imageView = id == 7 ? b : null;
        this.summaryText = id == 7 ? c : null;
        this.wikiPanelStateCapitalLabel = id == 7 ? d : null;
        this.descriptionText = id == 7 ? e : null;
        this.wikiPanelStateLargestCityLabel = id == 7 ? f : null;
        this.nameText = id == 7 ? g : null;
        this.areaTypeText = id == 7 ? h : null;
    }

    /** The root of fragment_menu or of the image grid; the wiki panel's root is read as the field. */
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) this.root;
    }
}
