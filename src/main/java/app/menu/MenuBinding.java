package app.menu;

import android.view.View;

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
    public final View imageCorrectIndicator;
    public final View imageIncorrectIndicator;
    // 7: wiki panel
    public final View divider;
    public final View wikiPanelFlag;
    public final View wikiPanelStateCapital;
    public final View wikiPanelStateCapitalLabel;
    public final View wikiPanelStateLargestCity;
    public final View wikiPanelStateLargestCityLabel;
    public final View wikiPanelStateName;
    public final View wikiPanelStateNameExtra;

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
        this.imageCorrectIndicator = id == 6 ? f : null;
        this.imageIncorrectIndicator = id == 6 ? g : null;
        this.divider = id == 7 ? a : null;
        this.wikiPanelFlag = id == 7 ? b : null;
        this.wikiPanelStateCapital = id == 7 ? c : null;
        this.wikiPanelStateCapitalLabel = id == 7 ? d : null;
        this.wikiPanelStateLargestCity = id == 7 ? e : null;
        this.wikiPanelStateLargestCityLabel = id == 7 ? f : null;
        this.wikiPanelStateName = id == 7 ? g : null;
        this.wikiPanelStateNameExtra = id == 7 ? h : null;
    }

    /** The layout's root view, typed as the caller needs (ConstraintLayout or MaterialCardView). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) this.root;
    }
}
