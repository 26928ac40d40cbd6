/*
 * Runs when the consent form closes. It logs any form error and then asks MainActivity's
 * consentInformation whether ads may be requested, calling requestAds if so. An error does not
 * stop that check.
 */
package app.ads;

import android.util.Log;

import com.calculator.converter.fast.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (error != null) {
            Log.e("suuus----", error.getErrorCode() + ": " + error.getMessage());
        }
        ConsentInformation consentInformation = activity.consentInformation;
        // consentInformation is a late-initialised field; reaching here before it is set throws
        // UninitializedPropertyAccessException.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.canRequestAds()) {
            activity.requestAds();
        }
    }
}
