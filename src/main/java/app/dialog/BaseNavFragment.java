/*
 * Gives fragments shared setup for the navigation host whose controller sits at
 * R.id.nav_host_fragment in the activity. Once the view exists, onViewCreated walks the whole view
 * tree and installs FragmentAccessibilityDelegate instances. The navigation helpers look up that
 * same controller and skip navigating when the target is already the current destination.
 * Preferences are built lazily on the first getPreferences call and then reused.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.Initializer;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.PreferenceUtil;

import kotlin.LazyKt;

import kotlin.Lazy;

public class BaseNavFragment extends Fragment {

	public final Lazy preferences = LazyKt.lazy(new Initializer(this, 2));

	@NonNull
	public final PreferenceUtil getPreferences() {
		return (PreferenceUtil)preferences.getValue();
	}

	/**
	 * Recurses depth first. Each view first gets a kind 0 delegate, and a ViewGroup has it
	 * replaced by a kind 1 delegate after all its children are done. A layout holding two
	 * TextViews therefore ends with kind 0 on both texts and kind 1 on the layout.
	 */
	public final void applyAccessibilityDelegate(View view) {
		view.setAccessibilityDelegate(new FragmentAccessibilityDelegate(this, 0));
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
				View child = viewGroup.getChildAt(i);
				applyAccessibilityDelegate(child);
			}
			view.setAccessibilityDelegate(new FragmentAccessibilityDelegate(this, 1));
		}
	}

	public final void handleDeepLink() {
		// Pops back one level in the host's back stack; requireActivity throws
		// IllegalStateException if the fragment is not attached.
		Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		applyAccessibilityDelegate(view);
	}

	public final void navigateTo(int destinationId) {
		FragmentActivity activity = requireActivity();
		NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
		NavGraph currentGraph = navController.getGraph();
		NavDestination node = currentGraph.findNode(destinationId);
		if (node != null) {
			int nodeId = node.getId();
			NavDestination currentDestination = navController.getCurrentDestination();
			// Only navigate if we are not already at this destination
			if (nodeId == currentDestination.getId()) {
				return;
			}
		}
		// Also reached when the id is not a node of the current graph, so an id such as an action
		// id is still passed to navigate.
		navController.navigate(destinationId, null);
	}

	public final void navigateWithArgs(int destinationId, @Nullable Bundle args) {
		// Returns quietly when detached, so the requireActivity call below cannot throw.
		if (this.getActivity() == null) return;

		FragmentActivity activity = requireActivity();
		NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
		NavGraph currentGraph = navController.getGraph();
		NavDestination node = currentGraph.findNode(destinationId);
		if (node != null) {
			NavDestination currentDestination = navController.getCurrentDestination();
			// Only navigate if we are not already at this destination
			if (currentDestination != null && node.getId() == currentDestination.getId()) {
				return;
			}
		}
		navController.navigate(destinationId, args);
	}
}
