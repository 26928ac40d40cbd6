/*
 * Acts as both an install-referrer listener and a data-binding change listener, and casts owner to
 * the type its role needs. Every path through the splash screen's referrer result ends in exactly
 * one call, to either applyDefaultAdConfig or fetchRemoteConfig. Each edit in a two-way bound text
 * field is copied as a String into that field's bound value.
 */
package referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.EditLoanBinding;
import app.binding.InputItemBindingImpl;
import com.calculator.converter.fast.SplashActivity;

/**
 * One callback object for several owners; kind picks the role. Kind 15: the splash screen's
 * install-referrer result, which picks the ad-config path and stores it as gy.
 */
public final class ChangeCallback implements InstallReferrerStateListener, InverseBindingListener {
    /**
     * Chooses the branch in onChange; the referrer methods never read it.
     */
    public final int kind;
    /**
     * Its runtime type has to match the role: SplashActivity for the referrer result,
     * EditLoanBinding for kind 16, InputItemBindingImpl for kind 17. Otherwise the cast throws.
     */
    public final Object owner;

    public ChangeCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        SplashActivity activity = (SplashActivity) this.owner;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Reads the referrer string through the client the activity holds. If this call
                // throws RemoteException, the catch below applies the defaults.
                String referrer = activity.referrerClient.getInstallReferrer().getInstallReferrer();
                // An organic install gets the default flags; a campaign install asks remote config.
                if (referrer.isEmpty() || referrer.contains("utm_medium=organic")) {
                    activity.preferenceUtil.setGy(1);
                    SplashActivity.applyDefaultAdConfig(activity);
                } else {
                    activity.preferenceUtil.setGy(2);
                    SplashActivity.fetchRemoteConfig(activity);
                }
            } catch (RemoteException e) {
                SplashActivity.applyDefaultAdConfig(activity);
            }
        } else {
            // Any other response code, such as service unavailable or feature not supported, also
            // gets the defaults and stores nothing.
            SplashActivity.applyDefaultAdConfig(activity);
        }
    }

    /**
     * A dropped connection does nothing here, so no retry and no fallback runs from this path.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /** Kind 16: the loan name typed in LoanDialog goes into its state. Kind 17: an InputView's typed text goes back into its value. */
    @Override
    public final void onChange() {
        switch (this.kind) {
            case 16: {
                EditLoanBinding binding = (EditLoanBinding) this.owner;
                // A binding with no view model skips the update, so the edit is dropped.
                if (binding.viewModel != null) {
                    binding.viewModel.state.setValue(TextViewBindingAdapter.getTextString(binding.editText));
                }
                break;
            }
            case 17: {
                InputItemBindingImpl binding = (InputItemBindingImpl) this.owner;
                // Unlike kind 16, this path writes the text with no null check.
                binding.inputView.getValue().setValue(TextViewBindingAdapter.getTextString(binding.editText));
                break;
            }
            // Any other kind, kind 15 included, ignores change events.
            default:
                break;
        }
    }
}
