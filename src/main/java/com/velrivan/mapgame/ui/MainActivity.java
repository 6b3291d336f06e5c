/*
 * Sets up the activity's screen. onCreate inflates a layout with a main and an overlay fragment
 * container and feeds the game state flow into LifecycleStateHandler. It also starts a consent
 * check, at most once per shared Protobuf instance, that initializes ads once they may be
 * requested. Both view models are built lazily, and only GameViewModel is read here. showOverlay
 * puts MenuFragment into the overlay container unless one with its tag already exists.
 */
package com.velrivan.mapgame.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.flow.FlowKt;
import com.velrivan.provincesofcanada.R;

import app.log.Log2;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.StateFlow;

import androidx.appcompat.app.AppCompatActivity;

import app.game.DataStoreSupplier;
import app.game2.ConsentErrorLogger;
import game.GameHost;
import app.game.LifecycleStateHandler;
import app.game.ViewModelSupplier;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import androidx.core.view.WindowCompat;

import java.util.concurrent.Executor;

import androidx.fragment.app.FragmentTransaction;
import databinding.ActivityMainBinding;

import app.game.ui.MenuFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import startup.Protobuf;

import androidx.viewbinding.ViewBindings;

import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;

public final class MainActivity extends AppCompatActivity implements GameHost {

    public final ViewModelLazy mainViewModel;
    public final ViewModelLazy overlayViewModel;
    public ActivityMainBinding binding;

    public MainActivity() {

        ViewModelSupplier supplier = new ViewModelSupplier(this, 0);
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer in that order. ViewModelSupplier(this, 1) therefore gives the store and
        // supplier gives the factory, and nothing is built until getValue().
        this.mainViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ScoreViewModel.class),
                new ViewModelSupplier(this, 1),
                supplier,
                new DataStoreSupplier(null, 0, this)
        );

        ViewModelSupplier supplier1 = new ViewModelSupplier(this, 2);
        this.overlayViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(GameViewModel.class),
                new ViewModelSupplier(this, 3),
                supplier1,
                new DataStoreSupplier(null, 1, this)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {

        Log2.log(
                "MainActivity: onCreate called".concat(
                        bundle != null ? " with a saved state" : " without a saved state"
                )
        );

        super.onCreate(bundle);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        LayoutInflater inflater = this.getLayoutInflater();
        View v = inflater.inflate(R.layout.activity_main, null, false);
        ConstraintLayout root = (ConstraintLayout) v;
        // id tracks the lookup in progress so that the exception at the end names the missing
        // view. It starts at the main container and switches to the overlay container before the
        // second lookup.
        int id = R.id.main_fragment_container;
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(v, R.id.main_fragment_container);
        if (container != null) {
            id = R.id.overlay_fragment_container;
            FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(v, R.id.overlay_fragment_container);
            if (containerView != null) {
                // binding must be set here, because showOverlay throws while it is unset.
                this.binding = new ActivityMainBinding(root, root, container, containerView);
                this.setContentView(binding.rootView);

                StateFlow stateFlow =
                        ((GameViewModel) overlayViewModel.getValue()).gameStateFlow;

                final var listener = new LifecycleStateHandler(this, null);
                // The game state flow feeds LifecycleStateHandler, scoped to this activity's lifecycle.
                FlowKt.launchIn(FlowKt.onEach(stateFlow, listener), LifecycleOwnerKt.getLifecycleScope(this));

                // Protobuf.instance is created on first use and kept in a static field, so its
                // flags outlive this activity and are shared with later instances, such as after a
                // recreation.
                Protobuf b = Protobuf.instance;
                if (b == null) {
                    b = new Protobuf();
                    Protobuf.instance = b;
                }
                // Consent gathering is complete: a form error is logged, and ads start once they may be
                // requested.
                final ConsentForm.OnConsentFormDismissedListener formDismissedListener = formError -> {
                    new ConsentErrorLogger().onConsentFormDismissed(formError);
                    if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) Log2.getInitializer().initialize(this);
                };
                if (!b.completed) {
                    // getAndSet(true) sets the flag and returns its previous value, so only the
                    // first onCreate to get here sends the request; recreated activities skip it.
                    final boolean alreadyRequested = b.requested.getAndSet(true);
                    if (!alreadyRequested) {
                        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();

                        final ConsentRequestParameters params = paramsBuilder.build();

                        ConsentInformation manager = UserMessagingPlatform.getConsentInformation(this);
                        // Once consent info is updated, the form is loaded and shown only if the
                        // consent SDK says one is required, and its dismissal goes to
                        // formDismissedListener.
                        final ConsentInformation.OnConsentInfoUpdateSuccessListener updateSuccessListener = () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formDismissedListener);
                        // A failed update takes the same path as a dismissed form: the error is
                        // logged, and ads start if consent already allows them.
                        ConsentInformation.OnConsentInfoUpdateFailureListener updateFailureListener = formDismissedListener::onConsentFormDismissed;

                        // The update answers later, so onCreate does not wait for it.
                        manager.requestConsentInfoUpdate(this, params, updateSuccessListener, updateFailureListener);

                        // This is read right away, before the update answers, so consent stored
                        // from an earlier run starts ads immediately; initialize can then be
                        // reached again from formDismissedListener.
                        boolean ready = manager.canRequestAds();
                        if (ready) {
                            var initializer = Log2.getInitializer();
                            initializer.initialize(this);
                        }
                    }
                }
                return;
            }
        }
        // Reached when either lookup returned null. For example, a missing overlay container gives
        // a message with the resource name of overlay_fragment_container.
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void showOverlay() {

        final var localTag = MenuFragment.Companion;
        FragmentManager fm = getSupportFragmentManager();
        // A MenuFragment already registered under this tag means the overlay is showing, so a
        // second one is not added.
        Object existingFragment = fm.findFragmentByTag(localTag.getTag());

        if (existingFragment != null) {
            return;
        }

        fm = getSupportFragmentManager();
        FragmentManager fragmentManager = fm;

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // MenuFragment enters with slide_in and the replaced fragment leaves with fade_out, and
        // the two zeros turn off the pop animations.
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, 0, 0);

        ActivityMainBinding binding0 = binding;
        // binding is set only in onCreate, so a call before that throws an uninitialized-property
        // error naming binding.
        if (binding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentContainerView overlayContainer = (FragmentContainerView) binding0.overlayFragmentContainer;
        int containerId = overlayContainer.getId();
        MenuFragment fragment = new MenuFragment();
        String tag = localTag.getTag();

        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }

        // replace removes any fragment in the overlay container and adds MenuFragment under the
        // tag checked above.
        transaction.replace(containerId, fragment, tag);

        // commit() runs the transaction later on the main thread, and it throws if the activity's
        // state has already been saved.
        transaction.commit();

    }
}
