package com.calculator.converter.fast.unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NormalKeyboardBinding2;
import app.binding.ResultItemBindingImpl;
import app.binding.UnitBinding;
import app.dialog.UnitDialogFragment;

import com.calculator.converter.fast.data.UnitData;
import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the unit job rests on: the seeded units, the key buffer of a refocused row, a third row. */
@RunWith(RobolectricTestRunner.class)
public class UnitRulesTest {

    private UnitFragment unit;
    private UnitBinding binding;
    private NormalKeyboardBinding2 keys;

    private void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        unit = new UnitFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unit).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        binding = unit.mBinding;
        keys = (NormalKeyboardBinding2) binding.keyboard.binding;
    }

    @Test
    public void freshInstallSeedsFourSlots() {
        List<UnitData> units = new PreferenceUtil(RuntimeEnvironment.getApplication()).getUnitList();
        assertEquals(4, units.size());
        assertEquals("cm", units.get(1).getName());
        assertEquals("Centimeter", units.get(1).getInfo());
        assertEquals("", units.get(3).getName());
    }

    @Test
    public void refocusedRowKeepsTyping() {
        open();
        keys.key1.performClick();
        keys.key2.performClick();
        binding.secondEdit.performClick();
        keys.key5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12,005", binding.secondEdit.getValue().getValue());
        assertEquals("120.05", binding.firstEdit.getValue().getValue());
    }

    @Test
    public void thirdRowConvertsFromFocusedUnit() {
        open();
        binding.label.performClick();
        ((ResultItemBindingImpl) unit.getUnitPopup().mBinding).thirdText.performClick();
        binding.mboundView13.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnitDialogFragment dialog = (UnitDialogFragment) unit.getParentFragmentManager()
                .findFragmentByTag(UnitDialogFragment.class.getSimpleName());
        RecyclerView recycler = dialog.binding.recycler;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        ((ViewGroup) recycler.findViewHolderForAdapterPosition(4).itemView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("= 39.37007874 in", binding.mboundView24.getText().toString());

        keys.key2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("78.74015748", binding.thirdEdit.getValue().getValue());
    }
}
