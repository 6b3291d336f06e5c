package app.game;

import common.ComponentOwner;

import android.content.Context;

import app.reflect.Lambda;

import functions.Invokable0;

import internal.Intrinsics;

import java.io.File;

import preferences.PreferenceName;

import store.DataStore;

public final class DataStoreSupplier extends Lambda implements Invokable0 {
    public final int kind;
    public final Object context;
    public final Object source;

    /**
     * For kinds 0 and 1, context holds an optional DataStore factory and source holds the
     * ComponentOwner. For other kinds, context is the app Context and source a PreferenceName.
     */
    public DataStoreSupplier(final Context context, final int i, final Object obj) {
        super(0);
        this.kind = i;
        this.context = context;
        this.source = obj;
    }

    public final DataStore getDataStore() {
        DataStore defensive;

        int kind = this.kind;
        Object origin = this.source;
        Object source = this.context;

        // The factory result wins when present and non-null. Otherwise the owner creates the
        // DataStore. Both branches behave the same.
        switch (kind) {
            case 0:
                Invokable0 defaultFactory = (Invokable0) source;
                if (defaultFactory != null) {
                    defensive = (DataStore) defaultFactory.invoke();
                    if (defensive != null) {
                        return defensive;
                    }
                }

                defensive = ((ComponentOwner) origin).createDataStore();
                return defensive;
            default:
                defaultFactory = (Invokable0) source;
                if (defaultFactory != null) {
                    defensive = (DataStore) defaultFactory.invoke();
                    if (defensive != null) {
                        return defensive;
                    }
                }

                defensive = ((ComponentOwner) origin).createDataStore();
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
                // Other kinds return a File, not a DataStore. It sits under the application
                // context's files directory, so the path does not depend on which Context was
                // passed.
                Context applicationContext = (Context) this.context;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                java.lang.String name = ((PreferenceName) this.source).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // For example, the name "game" gives the file files/datastore/game.preferences_pb.
                java.lang.String fileName = name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
        }
    }
}
