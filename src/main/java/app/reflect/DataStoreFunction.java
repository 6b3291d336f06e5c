/*
 * Unbound, non-top-level property reference to a dataStore getter on the given class that takes a
 * Context and returns a DataStore. reflect hands back the reference itself, so toString prints the
 * not-available fallback.
 */
package app.reflect;

import callbacks.ProgressCallbacks;

public final class DataStoreFunction extends BaseProperty implements ProgressCallbacks {
    public DataStoreFunction(Class kClass) {
        super(NoReceiver.NO_RECEIVER, kClass, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final app.callbacks.ProtobufConfig reflect() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    public final void getValue() {
        ((DataStoreFunction)((ProgressCallbacks)this.getReflectOrThrow())).getValue();
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        getValue();
        throw null;
    }
}
