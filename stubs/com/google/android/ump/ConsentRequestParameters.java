/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK,
 * com.google.android.ump.ConsentRequestParameters: the parameters of a consent-information update.
 * The app sets none of them.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
