package app.mapgame;

import app.prefs.PreferenceKeys;

import f8.i_2;

import i4.j0_2;

import q8.p_2;

/**
 * Writes one string into the preferences under PreferenceKeys.STRING_KEY.
 */
public final class StoreKeyCoroutine extends k8.f_2 implements p_2 {
    public Object preferences;
    public final String key;

    public StoreKeyCoroutine(String key, i8.d_2 completion) {
        super(2, completion);
        this.key = key;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        // Builds a fresh instance for these preferences, then runs its body at once.
        return ((StoreKeyCoroutine)this.o((x0.a_2)preferences, (i8.d_2)completion)).s(i_2.a);
    }

    @Override
    public final i8.d_2 o(Object value, i8.d_2 completion) {
        StoreKeyCoroutine coroutine = new StoreKeyCoroutine(key, completion);
        coroutine.preferences = value;
        return coroutine;
    }

    @Override
    public final Object s(Object result) {
        j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
        j0_2.X(result);
        x0.a_2 preferences = (x0.a_2)this.preferences;
        x0.e_2 prefKey = PreferenceKeys.STRING_KEY;
        // The value stored is the key this coroutine was built with.
        preferences.d(prefKey, this.key);
        return i_2.a;
    }
}
