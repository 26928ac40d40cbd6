package com.calculator.converter.fast.unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBinding2;
import app.binding.ResultItemBindingImpl;
import app.binding.UnitBinding;
import app.dialog.UnitDialogFragment;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preferences.saveLang("en");
        preferences.saveLangEnter(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void convertsTypedValueAndFollowsPickedUnit() {
        UnitFragment unit = openUnit();
        UnitBinding binding = unit.mBinding;
        assertEquals("1m = 100 cm", binding.mboundView23.getText().toString());
        assertEquals("(Centimeter)", binding.mboundView12.getText().toString());

        ((NormalKeyboardBinding2) binding.keyboard.binding).key2.performClick();
        idle();
        assertEquals("200", binding.secondEdit.getValue().getValue());

        binding.mboundView9.performClick();
        idle();
        UnitDialogFragment dialog = find(activity.getSupportFragmentManager(), UnitDialogFragment.class);
        ((android.view.ViewGroup) row(dialog.binding.recycler, 2)).getChildAt(0).performClick();
        idle();

        assertEquals("1m = 0.001 km", binding.mboundView23.getText().toString());
        List<UnitData> saved = preferences.getUnitList();
        assertEquals(4, saved.size());
        assertEquals("km", saved.get(1).getName());
    }

    @Test
    public void fourUnitsSurviveReopening() {
        UnitFragment unit = openUnit();
        unit.mBinding.label.performClick();
        idle();
        ((ResultItemBindingImpl) unit.getUnitPopup().mBinding).thirdText.performClick();
        idle();
        unit.mBinding.mboundView1.performClick();
        idle();

        UnitBinding binding = openUnit().mBinding;
        assertEquals("4 units", binding.label.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView14.getVisibility());
        assertEquals("Choose unit", binding.mboundView14.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView19.getVisibility());
        assertEquals("Choose unit", binding.mboundView19.getText().toString());
    }

    @Test
    public void calculatorResultIsCapped() {
        UnitFragment unit = openUnit();
        Bundle result = new Bundle();
        result.putString("data", "1234567890123");
        unit.getParentFragmentManager().setFragmentResult("detailDialog", result);
        idle();

        assertEquals("999,999,999,999", unit.mBinding.firstEdit.getValue().getValue());
        assertEquals("99,999,999,999,900", unit.mBinding.secondEdit.getValue().getValue());
        assertEquals(String.format(activity.getString(R.string.detail_hint3), "999999999999"),
                ShadowToast.getTextOfLatestToast());
    }

    private UnitFragment openUnit() {
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        ((MainMenuBinding) home.binding).unitItem.performClick();
        idle();
        return find(activity.getSupportFragmentManager(), UnitFragment.class);
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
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
