/*
 * A suspending edit block over MutablePreferences. invoke gets a fresh copy from create that
 * carries the same string and the given preferences object, then runs invokeSuspend on that copy
 * at once. The body has no suspension point, so it writes the value and returns Unit without ever
 * returning the suspended marker.
 */
package app.mapgame;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import settings.SettingsKt;

/**
 * Writes one string into the preferences under the language preference key.
 */
public final class StoreKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Holds the string value that gets written; the preference key itself comes from SettingsKt.
     */
    public final String key;

    public StoreKeyCoroutine(String key, Continuation completion) {
        super(2, completion);
        this.key = key;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((StoreKeyCoroutine)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StoreKeyCoroutine coroutine = new StoreKeyCoroutine(key, completion);
        // Set here so invokeSuspend on the new copy sees the preferences; an instance built
        // through the public constructor keeps it null.
        coroutine.preferences = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences)this.preferences;
        Preferences.Key prefKey = SettingsKt.getLanguagePreferenceKey();
        preferences.set(prefKey, this.key);
        return Unit.INSTANCE;
    }
}
