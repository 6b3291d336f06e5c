package com.velrivan.mapgame.ui;

import a9.w_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.y0_2;

import com.google.android.gms.internal.measurement.y4_2;
import com.velrivan.provincesofcanada.R;

import common.Log2;

import d1.t0_2;

import d9.r0_2;

import f.n_2;

import app.game.DataStoreSupplier;
import game.GameHost;
import app.game.LifecycleStateHandler;
import app.game.ViewModelSupplier;

import i4.d1_2;
import i4.f0_2;
import i4.h1_2;
import i4.z0_2;

import j0.g1_2;

import java.util.concurrent.Executor;

import m2.h_2;

import app.game.ui.MenuFragment;

import app.reflect.s_2;

import startup.Protobuf;

import t0.p0_2;

import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;

public final class MainActivity extends n_2 implements GameHost {

    public final y0_2 mainViewModel;
    public final y0_2 overlayViewModel;
    public h_2 binding;

    public MainActivity() {

        // ScoreViewModel uses supplier indices 0 and 1 and data store 0. GameViewModel uses 2 and
        // 3 and data store 1, so each index selects one view model's wiring.
        ViewModelSupplier supplier = new ViewModelSupplier(this, 0);
        this.mainViewModel = new y0_2(
                s_2.a(ScoreViewModel.class),
                new ViewModelSupplier(this, 1),
                supplier,
                new DataStoreSupplier(null, 0, this)
        );

        ViewModelSupplier supplier1 = new ViewModelSupplier(this, 2);
        this.overlayViewModel = new y0_2(
                s_2.a(GameViewModel.class),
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

        c4.a_2.F(getWindow(), false);

        LayoutInflater inflater = this.getLayoutInflater();
        View v = inflater.inflate(R.layout.activity_main, null, false);
        ConstraintLayout root = (ConstraintLayout) v;
        int id = R.id.main_fragment_container;
        // Both containers are required. A missing one falls through to the throw below.
        FragmentContainerView container = (FragmentContainerView) f0_2.o(v, R.id.main_fragment_container);
        if (container != null) {
            // id is switched before the second lookup so the error names whichever container is
            // absent.
            id = R.id.overlay_fragment_container;
            FragmentContainerView containerView = (FragmentContainerView) f0_2.o(v, R.id.overlay_fragment_container);
            if (containerView != null) {
                this.binding = new h_2(root, root, container, containerView);
                this.setContentView((ConstraintLayout) binding.a_3);

                r0_2 stateFlow =
                        ((GameViewModel) overlayViewModel.getValue()).gameStateFlow;

                final var listener = new LifecycleStateHandler(this, null);
                // The game state flow feeds LifecycleStateHandler, scoped through w_2.o(this).
                y4_2.x(y4_2.B(listener, stateFlow), w_2.o(this));

                // The shared instance is created on first use and reused by later activities.
                Protobuf b = Protobuf.instance;
                if (b == null) {
                    b = new Protobuf();
                    Protobuf.instance = b;
                }
                final var listener2 = new p0_2(this, 2);
                // The request runs at most once. completed skips it entirely, and getAndSet lets
                // only the first caller through even when calls race.
                if (!b.completed) {
                    final boolean alreadyRequested = b.requested.getAndSet(true);
                    if (!alreadyRequested) {
                        r5.e_2 state = new r5.e_2();

                        state = new r5.e_2(state);
                        final r5.e_2 state3 = state;

                        d1_2 manager = (d1_2) ((z0_2) i4.c_2.c(this).l).a();
                        final var listener3 = new d1.g_2(this, listener2, manager, b);
                        c6.c_2 callback = new c6.c_2(b, 15);

                        // f is set under manager.d's lock.
                        synchronized (manager.d) {
                            manager.f = true;
                        }

                        manager.h = state3;
                        h1_2 local = manager.b;
                        local.getClass();
                        g1_2 listener4 = new g1_2(
                                local, this, state3, listener3, callback
                        );

                        // The g1_2 task runs on the executor, so onCreate does not wait for it.
                        Executor executor = local.c;
                        executor.execute(listener4);

                        // If the manager is already ready, the initializer runs now with this
                        // activity.
                        boolean ready = manager.a();
                        if (ready) {
                            var initializer = Log2.getInitializer();
                            initializer.a(this);
                        }
                    }
                }
                return;
            }
        }
        // Reached only when a container lookup returned null.
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void showOverlay() {

        final var localTag = MenuFragment.Companion;
        t0_2 fm = r();
        // Returns if a menu fragment with this tag already exists, so repeated calls do not stack
        // overlays.
        Object existingFragment = fm.C(localTag.getTag());

        if (existingFragment != null) {
            return;
        }

        fm = r();
        t0_2 fragmentManager = fm;

        d1.a_2 transaction = new d1.a_2(fragmentManager);

        // The slide_in and fade_out animations are set; the other two slots stay 0.
        transaction.b = R.anim.slide_in;
        transaction.c = R.anim.fade_out;
        transaction.d = 0;
        transaction.e = 0;

        h_2 binding0 = binding;
        // binding is set only in onCreate, so calling this earlier throws.
        if (binding0 == null) {
            i5.b_2.C("binding");
            throw null;
        }
        FragmentContainerView overlayContainer = (FragmentContainerView) binding0.d;
        int containerId = overlayContainer.getId();
        MenuFragment fragment = new MenuFragment();
        String tag = localTag.getTag();

        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }

        // Adds the menu with the same tag, so the lookup above finds it next time.
        transaction.e(containerId, fragment, tag, 2);

        transaction.d(false);

    }
}
