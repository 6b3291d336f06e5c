package app.game2;

import android.util.Log;

import companion.SettingsCompanion;

import logging.Logs;

/**
 * Only non-null form errors are logged, as "a: b". A null argument is ignored.
 */
public final class ConsentErrorLogger implements r5.a_2 {
    @Override
    public final void a(t2.a_2 formError) {
        SettingsCompanion companion = SettingsDialogFragment.Companion;
        if (formError != null) {
            Log.e(Logs.INSTANCE.getTag(), formError.a + ": " + formError.b);
        }
    }
}
