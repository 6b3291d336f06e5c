/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK, com.google.android.ump.FormError: the
 * error a consent or privacy-options call reports to its listener.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The error code that this stand-in reports.
     */
    public @interface ErrorCode {
        int INVALID_OPERATION = 3;
    }
}
