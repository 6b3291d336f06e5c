/*
 * Holds the already-found views of activity_main: two ConstraintLayout references and the two
 * FragmentContainerViews that fragments are placed into. The constructor only stores them and
 * checks none for null.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
    /**
     * rootView and root are set separately from the constructor's first two arguments, and nothing
     * here makes them the same view.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final FragmentContainerView mainFragmentContainer;
    public final FragmentContainerView overlayFragmentContainer;

    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout root, FragmentContainerView mainFragmentContainer, FragmentContainerView overlayFragmentContainer) {
        this.rootView = rootView;
        this.root = root;
        this.mainFragmentContainer = mainFragmentContainer;
        this.overlayFragmentContainer = overlayFragmentContainer;
    }
}
