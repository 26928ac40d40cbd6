/*
 * Handles a failed UMP consent-information update by writing it to the error log as "code:
 * message" under a fixed tag. No retry or user message follows.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent-info update failure: only logged, with its error code and message.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentUpdateFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.e("suuus----", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
