package com.calculator.converter.fast.date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.DateDialogBinding;
import app.binding.DateFragmentBindingImpl;
import app.binding.MainMenuBinding;
import app.dialog.DateDialogFragment;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.fragment.DateFragment;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Date job: open Date from the home menu, pick both dates in the wheel dialog, the count follows. */
@RunWith(RobolectricTestRunner.class)
public class DateJobTest {

    @Test
    public void countsDaysBetweenPickedDates() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).dateItem.performClick();
        idle();

        DateFragment date = find(activity.getSupportFragmentManager(), DateFragment.class);
        DateFragmentBindingImpl binding = (DateFragmentBindingImpl) date.mBinding;
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        Calendar calendar = Calendar.getInstance();
        assertEquals(format.format(calendar.getTime()), binding.minusButton.getText().toString());
        calendar.add(Calendar.DAY_OF_YEAR, 10);
        assertEquals(format.format(calendar.getTime()), binding.plusButton.getText().toString());
        assertEquals("10 days", binding.unit.getText().toString());
        assertEquals(View.VISIBLE, binding.label.getVisibility());

        pick(activity, binding.minusButton, 2024, 1, 1);
        assertEquals("Jan 01, 2024", binding.minusButton.getText().toString());
        assertEquals(View.GONE, binding.label.getVisibility());

        pick(activity, binding.plusButton, 2024, 3, 1);
        assertEquals("Mar 01, 2024", binding.plusButton.getText().toString());
        assertEquals("60 days", binding.unit.getText().toString());
    }

    private static void pick(FragmentActivity activity, View dateText, int year, int month, int day) {
        dateText.performClick();
        idle();
        DateDialogFragment dialog = find(activity.getSupportFragmentManager(), DateDialogFragment.class);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(0)).setValue(year);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(1)).setValue(month);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(2)).setValue(day);
        ((DateDialogBinding) dialog.binding).mboundView2.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
