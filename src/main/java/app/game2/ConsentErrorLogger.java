package app.game2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import companion.DialogCompanion;

import app.log.Log2;

/**
 * Only non-null form errors are logged, as "code: message". A null argument is ignored.
 */
public final class ConsentErrorLogger implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        DialogCompanion companion = SettingsDialogFragment.Companion;
        if (formError != null) {
            Log.e(Log2.TAG, formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
