/*
 * Handles clicks for whichever screen created it, chosen by kind. Only kind 0 acts: it saves the
 * language picked on LanguageSelectActivity, opens MainActivity with nativeLoadComplete set to
 * true and finishes the language screen. Any other kind does nothing.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener. Kind 0 confirms the language choice.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int callbackKind;
    public final Object callbackOwner;

    public ClickHandler(Object owner, int kind) {
        this.callbackKind = kind;
        this.callbackOwner = owner;
    }

    @Override
    public final void onClick(View v) {
        final int callbackKind = this.callbackKind;
        Object callbackOwner = this.callbackOwner;
        switch (callbackKind) {
            case 0: {
                LanguageSelectActivity activity = (LanguageSelectActivity) callbackOwner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clears the language-entry flag before the choice is saved.
                activity.preferenceUtil.saveLangEnter(false);
                // Throws NullPointerException if no language was chosen, so nothing is saved and
                // MainActivity is not started.
                Intrinsics.checkNotNullExpressionValue(activity.currentLanguage, "languageCode");
                activity.preferenceUtil.saveLang(activity.currentLanguage);
                final Intent intent = new Intent(activity, MainActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putBoolean("nativeLoadComplete", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Finishing after the start removes the language screen from the back stack.
                activity.finish();
            }
        }
    }
}
