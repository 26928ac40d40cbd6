/*
 * Works the unit converter inside a started MainActivity. It opens the converter from the home
 * menu, types on its keypad, picks a unit in the dialog, changes the number of rows and sends a
 * result through the fragment result API. Each step is checked against the shown texts and what
 * goes to preferences. openUnit taps the menu item each time, so the home menu must be showing.
 * row() lays out the list first, because a RecyclerView that was never laid out has no view
 * holders.
 */
package com.calculator.converter.fast.unit;

import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.layOut;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NormalKeyboardBindingImpl;
import app.binding.ResultItemBindingImpl;
import app.binding.UnitBinding;
import app.dialog.UnitDialogFragment;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;
import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Unit job: from the home menu, type on the app's keypad, pick units and the number of rows. */
@RunWith(RobolectricTestRunner.class)
public class UnitJobTest {

    private PreferenceUtil preferences;
    private FragmentActivity activity;

    @Before
    public void start() {
        activity = startMain();
        preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
    }

    @Test
    public void convertsTypedValueAndFollowsPickedUnit() {
        UnitFragment unit = openUnit();
        UnitBinding binding = unit.mBinding;
        // Fresh-install defaults: metres in the first row, centimetres in the second.
        assertEquals("1m = 100 cm", binding.mboundView23.getText().toString());
        assertEquals("(Centimeter)", binding.mboundView12.getText().toString());

        tap(((NormalKeyboardBindingImpl) binding.keyboard.binding).key2);
        // 2 m in the first row is 2 × 100 = 200 cm in the second.
        assertEquals("200", binding.secondEdit.getValue().getValue());

        // mboundView9 opens the picker for the second row, as the saved list then shows km at
        // index 1.
        tap(binding.mboundView9);
        UnitDialogFragment dialog = find(activity.getSupportFragmentManager(), UnitDialogFragment.class);
        tap(((ViewGroup) row(dialog.binding.recycler, 2)).getChildAt(0));

        assertEquals("1m = 0.001 km", binding.mboundView23.getText().toString());
        List<UnitData> saved = preferences.getUnitList();
        assertEquals(4, saved.size());
        assertEquals("km", saved.get(1).getName());
    }

    @Test
    public void fourUnitsSurviveReopening() {
        UnitFragment unit = openUnit();
        // label opens the row-count popup and its thirdText picks 4 units. mboundView1 leaves for
        // the home menu, so openUnit builds the screen anew.
        tap(unit.mBinding.label);
        tap(((ResultItemBindingImpl) unit.getUnitPopup().mBinding).thirdText, unit.mBinding.mboundView1);

        UnitBinding binding = openUnit().mBinding;
        assertEquals("4 units", binding.label.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView14.getVisibility());
        // The two added rows have no unit yet.
        assertEquals("Choose unit", binding.mboundView14.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView19.getVisibility());
        assertEquals("Choose unit", binding.mboundView19.getText().toString());
    }

    @Test
    public void calculatorResultIsCapped() {
        UnitFragment unit = openUnit();
        Bundle result = new Bundle();
        result.putString("data", "1234567890123");
        // Sent under the key detailDialog with the value in data; idle() lets the listener run
        // before the asserts.
        unit.getParentFragmentManager().setFragmentResult("detailDialog", result);
        idle();

        // The 13-digit 1234567890123 is capped to 999,999,999,999, and the second row converts the
        // capped value: × 100 = 99,999,999,999,900.
        assertEquals("999,999,999,999", unit.mBinding.firstEdit.getValue().getValue());
        assertEquals("99,999,999,999,900", unit.mBinding.secondEdit.getValue().getValue());
        assertEquals(String.format(activity.getString(R.string.detail_hint3), "999999999999"),
                ShadowToast.getTextOfLatestToast());
    }

    private UnitFragment openUnit() {
        tap(menu(activity).unitItem);
        return find(activity.getSupportFragmentManager(), UnitFragment.class);
    }

    private static View row(RecyclerView recycler, int position) {
        layOut(recycler);
        // Null here would mean no holder at that position even after layout.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
