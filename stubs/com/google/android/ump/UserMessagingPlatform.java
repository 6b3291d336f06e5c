/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK,
 * com.google.android.ump.UserMessagingPlatform: the entry point of the consent SDK. No form is ever
 * required, so none is shown; the listeners are called as the SDK calls them then.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * The one ConsentInformation of the app.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * Shows the consent form when one is required. None ever is, so the listener is told at once,
     * without an error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /**
     * Shows the privacy-options form when one is required. It never is, so, as the SDK does, the
     * listener gets an error on the main thread.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error;
        if (getConsentInformation(activity).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
            error = new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.");
        } else {
            error = new FormError(FormError.ErrorCode.INVALID_OPERATION, "No valid response received yet.");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
