/*
 * Checks the seeded unit list straight from preferences. It then hosts a lone UnitFragment through
 * host() to test typing into a row that gains focus and converting into a third row.
 */
package com.calculator.converter.fast.unit;

import static com.calculator.converter.fast.Screens.click;
import static com.calculator.converter.fast.Screens.host;
import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.layOut;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NormalKeyboardBindingImpl;
import app.binding.ResultItemBindingImpl;
import app.binding.UnitBinding;
import app.dialog.UnitDialogFragment;

import com.calculator.converter.fast.data.UnitData;
import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the unit job rests on: the seeded units, the key buffer of a refocused row, a third row. */
@RunWith(RobolectricTestRunner.class)
public class UnitRulesTest {

    private UnitFragment unit;
    private UnitBinding binding;
    private NormalKeyboardBindingImpl keys;

    private void open() {
        unit = host(new UnitFragment());
        binding = unit.mBinding;
        keys = (NormalKeyboardBindingImpl) binding.keyboard.binding;
    }

    @Test
    public void freshInstallSeedsFourSlots() {
        // No screen has been opened, yet the list already comes back seeded.
        List<UnitData> units = new PreferenceUtil(RuntimeEnvironment.getApplication()).getUnitList();
        assertEquals(4, units.size());
        assertEquals("cm", units.get(1).getName());
        assertEquals("Centimeter", units.get(1).getInfo());
        assertEquals("", units.get(3).getName());
    }

    @Test
    public void refocusedRowKeepsTyping() {
        open();
        // 12 m shows as 1,200 cm. After focus moves to that row, key 5 is appended to its value:
        // 12,005 cm, which is 120.05 m.
        click(keys.key1, keys.key2, binding.secondEdit, keys.key5);
        idle();
        assertEquals("12,005", binding.secondEdit.getValue().getValue());
        assertEquals("120.05", binding.firstEdit.getValue().getValue());
    }

    @Test
    public void thirdRowConvertsFromFocusedUnit() {
        open();
        binding.label.performClick();
        // thirdText makes four rows; mboundView13 then opens the picker for the third.
        click(((ResultItemBindingImpl) unit.getUnitPopup().mBinding).thirdText, binding.mboundView13);
        idle();
        UnitDialogFragment dialog = (UnitDialogFragment) unit.getParentFragmentManager()
                .findFragmentByTag(UnitDialogFragment.class.getSimpleName());
        RecyclerView recycler = dialog.binding.recycler;
        layOut(recycler);
        // Position 4 of the picker is inches, as the line below shows.
        tap(((ViewGroup) recycler.findViewHolderForAdapterPosition(4).itemView).getChildAt(0));
        // 1 m = 39.37007874 in, shown with eight decimals.
        assertEquals("= 39.37007874 in", binding.mboundView24.getText().toString());

        tap(keys.key2);
        // Key 2 goes to the focused first row: 2 × 39.37007874 = 78.74015748 in the third.
        assertEquals("78.74015748", binding.thirdEdit.getValue().getValue());
    }
}
