/*
 * Static helpers that every job and rules test calls. startMain and host put a screen up; find and
 * shown locate fragments; click, tap and layOut drive views; idle and sleepAndIdle run posted
 * main-looper work. Each helper that changes the UI ends with idle, so posted work has run before
 * the caller reads the UI. After click, the caller has to idle itself.
 */
package com.calculator.converter.fast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainMenuBinding;

import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the Robolectric tests share to drive the app's screens: run the main looper, find a fragment, start the main
 * screen as on a later run, host a fragment alone, click through views. No tests here.
 */
public final class Screens {

    /**
     * There are no instances; every member is static.
     */
    private Screens() {
    }

    /** Runs the main looper's tasks that are due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits 20 ms for a worker thread, then runs the main looper. */
    public static void sleepAndIdle() {
        try {
            // The pause is fixed, so a worker that takes longer than 20 ms will not have posted
            // anything when idle runs.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again here for
            // callers to see. idle runs either way.
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** The first fragment of the type in the manager or, depth first, in its fragments' child managers. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        return find(manager, type, false);
    }

    /** As {@link #find}, skipping fragments that are not resumed (on their way out). */
    public static <T extends Fragment> T findResumed(FragmentManager manager, Class<T> type) {
        return find(manager, type, true);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, boolean resumed) {
        for (Fragment fragment : manager.getFragments()) {
            // When resumed is required, a matching fragment that is not resumed is not returned,
            // but its child manager is still searched below.
            if (type.isInstance(fragment) && (!resumed || fragment.isResumed())) {
                return type.cast(fragment);
            }
            // The search goes down before moving to the next sibling, so a nested match inside an
            // earlier fragment wins over a later top-level one.
            T child = find(fragment.getChildFragmentManager(), type, resumed);
            if (child != null) {
                return child;
            }
        }
        // Returns null when nothing matches. Callers that cast or dereference the result, such as
        // menu, need a match.
        return null;
    }

    /** Starts the main screen as on a later run: English chosen, the language screen done; home is shown. */
    public static MainActivity startMain() {
        // These preferences are written before the activity is built, so its start already sees
        // them.
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        // setup runs the activity through create, start, post-create, resume and visible. idle
        // then lets the work they posted finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The home screen's menu. */
    public static MainMenuBinding menu(FragmentActivity activity) {
        // Throws if no HomeFragment is present, because find returns null and the binding is read
        // from it.
        return (MainMenuBinding) find(activity.getSupportFragmentManager(), HomeFragment.class).binding;
    }

    /** The fragment the main screen's navigation host shows. */
    public static Fragment shown(FragmentActivity activity) {
        // Goes through the NavHost fragment's child manager, where navigation adds destinations.
        // The primary navigation fragment there is the current one.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Adds the fragment alone to a plain activity and runs the main looper. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists on return.
        // android.R.id.content is the activity's content frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Clicks the views in order. */
    public static void click(View... views) {
        // Nothing a click posts runs until the caller idles, so several keys can go in back to
        // back.
        for (View view : views) {
            view.performClick();
        }
    }

    /** Clicks the views in order, running the main looper after each. */
    public static void tap(View... views) {
        for (View view : views) {
            // Idling after each click lets that click's posted work settle before the next view is
            // clicked.
            view.performClick();
            idle();
        }
    }

    /** Measures and lays out the list on a 1080 x 1920 screen, so that its rows exist. */
    public static void layOut(RecyclerView list) {
        // EXACTLY fixes the list at this size whatever its layout params say. layout then places
        // as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
