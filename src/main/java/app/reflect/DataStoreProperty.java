/*
 * Unbound reference to a dataStore getter on app.settings.ProtobufConfig. Flag 1 marks it
 * top-level, so getOwnerClass wraps the owner in a plain ClassReference. Because reflect returns
 * the reference itself, toString prints the not-available message.
 */
package app.reflect;

import callbacks.FinishCallbacks;

public final class DataStoreProperty extends BaseProperty implements FinishCallbacks {
    public DataStoreProperty() {
        super(NoReceiver.NO_RECEIVER, app.settings.ProtobufConfig.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
    }

    @Override
    public final app.callbacks.ProtobufConfig reflect() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    @Override
    public final void onFinish() {
        ((FinishCallbacks)this.getReflectOrThrow()).onFinish();
    }

    @Override
    public final Object invoke(Object t) {
        onFinish();
        throw null;
    }
}
