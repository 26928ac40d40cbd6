/*
 * Walks every home-menu entry in turn. Each click must reach its destination, and handleDeepLink
 * on the shown screen must bring navigation back to home. The two arrays in the test are paired by
 * index, so an entry and its destination must always be added or reordered together.
 */
package com.calculator.converter.fast.home;

import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.binding.MainMenuBinding;
import app.dialog.BaseNavFragment;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu opens every tool and settings, and each screen's back returns home. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    @Test
    public void everyEntryOpensItsScreenAndBackReturnsHome() {
        // Started with the nativeLoadComplete extra that the language screen also passes on, and
        // the activity must open at the home destination.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("nativeLoadComplete", true)).setup().get();
        idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        MainMenuBinding menu = (MainMenuBinding) ((HomeFragment) shown(activity)).binding;
        // Each menu item holds its label TextView as child 0.
        assertEquals("Calculator", ((TextView) menu.calculatorItem.getChildAt(0)).getText().toString());
        assertEquals("Loan", ((TextView) menu.loanItem.getChildAt(0)).getText().toString());

        int[] destinations = {R.id.navigation_setting, R.id.navigation_calculator, R.id.navigation_unit,
                R.id.navigation_currency, R.id.navigation_discount, R.id.navigation_tip, R.id.navigation_date,
                R.id.navigation_loan};
        for (int i = 0; i < destinations.length; i++) {
            // Read again on every round because returning home shows a HomeFragment whose binding
            // may differ from the previous one.
            menu = (MainMenuBinding) ((HomeFragment) shown(activity)).binding;
            View[] entries = {menu.settingButton, menu.calculatorItem, menu.unitItem, menu.currencyItem,
                    menu.discountItem, menu.tipItem, menu.dateItem, menu.loanItem};
            entries[i].performClick();
            idle();
            assertEquals(destinations[i], navController.getCurrentDestination().getId());

            ((BaseNavFragment) shown(activity)).handleDeepLink();
            // Runs queued main-thread work so the check sees the navigation that handleDeepLink
            // started.
            idle();
            assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        }
    }
}
