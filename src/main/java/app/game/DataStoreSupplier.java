/*
 * Supplies a value on demand through invoke, and the kind fixed at construction decides how the
 * two untyped fields are cast. Kinds 0 and 1 yield a CreationExtras for a ViewModel. Every other
 * kind yields the File behind a Preferences DataStore. getDataStore serves only the first two
 * kinds and reads the fields with different casts from the file branch, so passing the wrong
 * object for a kind fails with a ClassCastException when invoke runs.
 */
package app.game;

import androidx.activity.ComponentActivity;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class DataStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object context;
    public final Object source;

    /**
     * For kinds 0 and 1, context holds an optional CreationExtras factory and source holds the
     * ComponentActivity. For other kinds, context is the app Context and source the preferences name.
     */
    public DataStoreSupplier(final Object context, final int i, final Object obj) {
        super(0);
        this.kind = i;
        this.context = context;
        this.source = obj;
    }

    public final CreationExtras getDataStore() {
        CreationExtras defensive;

        int kind = this.kind;
        // The local names are crossed: origin takes the source field, which holds the activity,
        // and source takes the context field, which holds the optional factory.
        Object origin = this.source;
        Object source = this.context;

        // The factory result wins when present and non-null. Otherwise the owner creates the
        // default CreationExtras. Both branches behave the same.
        switch (kind) {
            case 0:
                Function0 defaultFactory = (Function0) source;
                if (defaultFactory != null) {
                    defensive = (CreationExtras) defaultFactory.invoke();
                    if (defensive != null) {
                        return defensive;
                    }
                }

                defensive = ((ComponentActivity) origin).getDefaultViewModelCreationExtras();
                return defensive;
            default:
                defaultFactory = (Function0) source;
                if (defaultFactory != null) {
                    defensive = (CreationExtras) defaultFactory.invoke();
                    if (defensive != null) {
                        return defensive;
                    }
                }

                defensive = ((ComponentActivity) origin).getDefaultViewModelCreationExtras();
                return defensive;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getDataStore();
            case 1:
                return getDataStore();
            default:
                Context applicationContext = (Context) this.context;
                // Both null checks throw before any path is built, so a missing context or name
                // fails here and not later inside File.
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                java.lang.String name = (java.lang.String) this.source;
                Intrinsics.checkNotNullParameter(name, "name");
                java.lang.String fileName = name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // Example: name "settings" becomes "settings.preferences_pb" and resolves to
                // <filesDir>/datastore/settings.preferences_pb. Going through
                // getApplicationContext puts it under the application's files directory whatever
                // Context was passed in.
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
        }
    }
}
