/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK, com.google.android.ump.ConsentForm: only
 * its dismissed-listener type, which the app passes to UserMessagingPlatform.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * Called once the form is dismissed or was not needed; formError is null on success.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
