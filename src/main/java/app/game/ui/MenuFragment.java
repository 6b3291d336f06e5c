/*
 * Builds the level-selection menu and wires each control on it to two view models: GameViewModel
 * for the selected mode and game state, and ScoreViewModel for stored results and the current
 * page. onCreateView inflates the layout into binding, sets up the level pager, insets, swipe
 * handling and click listeners, and collects the mode flow. Button clicks go to MenuClickListener
 * and NextPageClickListener. Taps on the bottom navigation go through insetsListener into
 * GameViewModel, and each new mode comes back through NavSelectionCollector, which updates the
 * navigation bar. All of these read binding, so they work only after onCreateView has assigned it.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.velrivan.provincesofcanada.R;

import app.fragment.BackPressedCallback;
import app.fragment.SupplierLambda;
import app.game2.DefaultExtrasSupplier;
import app.levels.LevelPagerAdapter;
import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;
import app.menu.MenuBinding;
import app.pages.PageChangeListener;
import app.support.AndroidHelpers;

import java.util.List;
import companion.DialogCompanion;

import gamescreen.MapGestureListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;

public final class MenuFragment extends Fragment {
    public static final DialogCompanion Companion = new DialogCompanion(25, 0);
    /**
     * Assigned in onCreateView and never cleared here; each reader in this package throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public MenuBinding binding;
    /**
     * Both view models are resolved lazily on first getValue; the suppliers are passed as they are
     * to AndroidHelpers.createViewModelLazy.
     */
    public final ViewModelLazy gameViewModel$delegate = AndroidHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class), new SupplierLambda(17, this), new DefaultExtrasSupplier(this, 8), new SupplierLambda(18, this));
    public final ViewModelLazy levelSelectViewModel$delegate = AndroidHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScoreViewModel.class), new SupplierLambda(15, this), new DefaultExtrasSupplier(this, 7), new SupplierLambda(16, this));
    /**
     * Serves as the bottom navigation's item-selected listener, which NavSelectionCollector
     * attaches. onCreateView installs a separate instance for insets, and both act on this
     * fragment the same way.
     */
    public final BottomInsetsListener insetsListener = new BottomInsetsListener(this);

    public final GameViewModel getGameViewModel() {
        return (GameViewModel) this.gameViewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView so it is added once per fragment.
        // Because it is tied to this fragment's lifecycle, the dispatcher uses it only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(2, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_menu, container, false);
        // id always names the view currently being looked up, so the exception at the end reports
        // the first one missing.
        int id = R.id.game_modes;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) AndroidHelpers.findChildViewById(inflate, R.id.game_modes);
        if (bottomNavigationView != null) {
            id = R.id.level_view_pager;
            ViewPager2 viewPager2 = (ViewPager2) AndroidHelpers.findChildViewById(inflate, R.id.level_view_pager);
            if (viewPager2 != null) {
                id = R.id.more_games_button;
                MaterialButton materialButton = (MaterialButton) AndroidHelpers.findChildViewById(inflate, R.id.more_games_button);
                if (materialButton != null) {
                    id = R.id.next_button;
                    Button button = (Button) AndroidHelpers.findChildViewById(inflate, R.id.next_button);
                    if (button != null) {
                        id = R.id.play_button;
                        MaterialButton materialButton2 = (MaterialButton) AndroidHelpers.findChildViewById(inflate, R.id.play_button);
                        if (materialButton2 != null) {
                            id = R.id.prev_button;
                            Button button2 = (Button) AndroidHelpers.findChildViewById(inflate, R.id.prev_button);
                            if (button2 != null) {
                                id = R.id.settings_button;
                                Button button3 = (Button) AndroidHelpers.findChildViewById(inflate, R.id.settings_button);
                                if (button3 != null) {
                                    id = R.id.show_map_button;
                                    MaterialButton materialButton3 = (MaterialButton) AndroidHelpers.findChildViewById(inflate, R.id.show_map_button);
                                    if (materialButton3 != null) {
                                        // binding is assigned inside this expression, so each
                                        // later read of this.binding in this method sees the new
                                        // value.
                                        ConstraintLayout layout = (this.binding = new MenuBinding((ConstraintLayout) inflate, bottomNavigationView, viewPager2, materialButton, button, materialButton2, button2, button3, materialButton3, 5)).getRoot();
                                        BottomInsetsListener bottomInsetsListener = new BottomInsetsListener(this);
                                        // As insets arrive, the root is padded at the top and
                                        // sides and the bottom navigation at the bottom.
                                        ViewCompat.setOnApplyWindowInsetsListener(layout, bottomInsetsListener);
                                        // Built with the hosting activity, so requireActivity
                                        // throws if the fragment is detached.
                                        LevelPagerAdapter levelPagerAdapter = new LevelPagerAdapter(requireActivity());
                                        MenuBinding menuBinding2 = this.binding;
                                        if (menuBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ViewPager2) menuBinding2.levelViewPager).setAdapter(levelPagerAdapter);
                                        MenuBinding menuBinding3 = this.binding;
                                        if (menuBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ViewPager2 viewPager22 = (ViewPager2) menuBinding3.levelViewPager;
                                        PageChangeListener pageChangeListener = new PageChangeListener(this, 2);
                                        // Registered before the initial setCurrentItem, so a page
                                        // change made by that call also reaches it.
                                        viewPager22.registerOnPageChangeCallback(pageChangeListener);
                                        MenuBinding menuBinding4 = this.binding;
                                        if (menuBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Levels are numbered from 1, pages from 0
                                        ((ViewPager2) menuBinding4.levelViewPager).setCurrentItem(((Number) ((ScoreViewModel) this.levelSelectViewModel$delegate.getValue()).getPage().getValue()).intValue() - 1, false);
                                        // SwipeTouchListener below feeds this detector the touch
                                        // events that reach the root.
                                        GestureDetector gestureDetector = new GestureDetector(requireContext(), new MapGestureListener(1, this));
                                        MenuBinding menuBinding5 = this.binding;
                                        if (menuBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // SwipeTouchListener passes each touch to the detector,
                                        // ends any fake drag on ACTION_UP and returns true, so the
                                        // root consumes every touch that reaches it.
                                        menuBinding5.getRoot().setOnTouchListener(new SwipeTouchListener(gestureDetector, this));
                                        MenuBinding menuBinding6 = this.binding;
                                        if (menuBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) menuBinding6.nextButton).setOnClickListener(new NextPageClickListener(this, levelPagerAdapter));
                                        MenuBinding menuBinding7 = this.binding;
                                        if (menuBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) menuBinding7.prevButton).setOnClickListener(new MenuClickListener(this, 0));
                                        MenuBinding menuBinding8 = this.binding;
                                        if (menuBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) menuBinding8.playButton).setOnClickListener(new MenuClickListener(this, 1));
                                        MenuBinding menuBinding9 = this.binding;
                                        if (menuBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) menuBinding9.showMapButton).setOnClickListener(new MenuClickListener(this, 2));
                                        MenuBinding menuBinding10 = this.binding;
                                        if (menuBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) menuBinding10.settingsButton).setOnClickListener(new MenuClickListener(this, 3));
                                        GameViewModel gameViewModel = getGameViewModel();
                                        // Until the first mode arrives, the bottom navigation has
                                        // no item-selected listener, because NavSelectionCollector
                                        // is what attaches insetsListener. It runs in the view
                                        // lifecycle scope, so it stops when the view is destroyed.
                                        FlowKt.launchIn(FlowKt.onEach(gameViewModel.modeFlow, new NavSelectionCollector(this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
                                        MenuBinding menuBinding11 = this.binding;
                                        if (menuBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        View prevButton = (Button) menuBinding11.prevButton;
                                        Intrinsics.checkNotNullExpressionValue(prevButton, "prevButton");
                                        // 8 is View.GONE, so the button is hidden and takes no
                                        // layout space; the click listener set above stays
                                        // attached.
                                        prevButton.setVisibility(8);
                                        MenuBinding menuBinding12 = this.binding;
                                        if (menuBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        View nextButton = (Button) menuBinding12.nextButton;
                                        Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
                                        nextButton.setVisibility(8);
                                        MenuBinding menuBinding13 = this.binding;
                                        if (menuBinding13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ConstraintLayout root = menuBinding13.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
