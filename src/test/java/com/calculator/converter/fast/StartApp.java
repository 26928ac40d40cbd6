/*
 * Walks through at most five activities. Each round builds the current activity from the intent
 * that led to it, moves the main looper 15 seconds ahead, prints the screen and takes the next
 * started intent. The loop ends early when an activity starts nothing, even after the confirm tap.
 */
package com.calculator.converter.fast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (not a test of a job): resolves the manifest's MAIN/LAUNCHER
 * activity, starts it, runs the main looper and follows each activity it starts, printing every screen's activity
 * class and visible texts. On the first run the language screen waits for the user: the example taps its confirm tick,
 * keeping the ticked (device) language. Run alone: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app, so only its own launcher activity matches.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The name is resolved once. Later rounds take the class name from the started intent
        // instead.
        String name = launcher.activityInfo.name;
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            // idleFor moves the looper's clock ahead, which runs tasks posted with delays of up to
            // 15 s. A plain idle would leave those tasks pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            intent = shadowOf(activity).getNextStartedActivity();
            View confirm = activity.findViewById(R.id.mImageSelectedLanguage);
            // The tap is tried only when the screen started nothing and has the language tick.
            if (intent == null && confirm != null) {
                System.out.println("   (taps the confirm tick)");
                confirm.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent != null) {
                // Class.forName needs a component that names a class. The next round builds that
                // class with this same intent.
                name = intent.getComponent().getClassName();
            }
        }
    }

    private static void print(View view) {
        // A hidden view is skipped along with all its children, so only what is on screen prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts that are empty print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
