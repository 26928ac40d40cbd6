package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.NavGraphLookup;

import app.ads.Initializer;

import com.bumptech.glide.NavigationLookup;
import com.calculator.converter.fast.util.PreferenceUtil;

import common.BundlePair;
import common.Lazy;
import common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import navigation.DeepLinkDestination;
import navigation.DeepLinkMatch;
import navigation.NavController;
import navigation.NavDeepLinkBuilder;
import navigation.NavDeepLinkRequest;
import navigation.NavDestination;
import navigation.NavGraph;

import util.BindingAdapters;

public class BaseNavFragment extends Fragment {

	public final Lazy preferences = StringUtils.lazy(1, new Initializer(this, 2));

	@NonNull
	public final PreferenceUtil getPreferences() {
		return (PreferenceUtil)preferences.getValue();
	}

	/**
	 * Depth-first over the view tree. A ViewGroup gets kind 0 first and is switched to kind 1
	 * after its children.
	 */
	public final void applyAccessibilityDelegate(View view) {
		view.setAccessibilityDelegate(new FragmentAccessibilityDelegate(this, 0));
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0, childCount = vg.getChildCount(); i < childCount; i++) {
				View child = vg.getChildAt(i);
				applyAccessibilityDelegate(child);
			}
			view.setAccessibilityDelegate(new FragmentAccessibilityDelegate(this, 1));
		}
	}

	/**
	 * With exactly one destination on the back stack, this rebuilds the task from the deep link
	 * and finishes the activity. Otherwise it pops the current destination.
	 */
	public final void handleDeepLink() {
		NavController navController = NavigationLookup.findNavController(this.requireActivity());
		if (navController.getBackStackDestinationCount() == 1) {
			Activity activity = navController.activity;
			Intent intent = activity != null ? activity.getIntent() : null;
			BaseBundle extras = intent != null ? intent
				.getExtras() : null;

			// The intent has no deepLinkIds, so the code climbs parent graphs until the current id
			// is not that graph's start destination. If every level starts with it, nothing
			// happens.
			if ((extras != null ? extras.getIntArray(
				"android-support-nav:controller:deepLinkIds"
			) : null) == null) {
				NavDestination currentDestination = navController.getCurrentDestination();
				int currentId = currentDestination.id;
				NavGraph graph = currentDestination.parent;
				while (graph != null) {
					if (graph.startDestinationId != currentId) {
						Bundle bundle = new Bundle();
						if (activity != null) {
							Intent activityIntent = activity.getIntent();
							// The launching intent and its matched arguments, with defaults added,
							// are forwarded only when it carries a data URI.
							if (activityIntent != null && activityIntent.getData() != null) {
								bundle.putParcelable(
									"android-support-nav:controller:deepLinkIntent",
									activity.getIntent()
								);
								NavGraph currentGraph = navController.graph;
								Intent activityIntent2 = activity.getIntent();
								DeepLinkMatch deepLinkMatch = currentGraph.matchDeepLink(new NavDeepLinkRequest(activityIntent2));
								// If a destination's deep link matches,
								// add the match's arguments.
								if ((deepLinkMatch != null ? deepLinkMatch.matchingArgs : null) != null) {
									Bundle matchingArgs = deepLinkMatch.destination.addInDefaultArgs(
										deepLinkMatch.matchingArgs
									);
									bundle.putAll(matchingArgs);
								}
							}
						}
						NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder(navController);
						int kind = graph.id;
						((List) navDeepLinkBuilder.destinations)
							.clear();
						((List) navDeepLinkBuilder.destinations)
							.add(new DeepLinkDestination(kind, null));

						if ((NavGraph) navDeepLinkBuilder.graph != null) {
							navDeepLinkBuilder.verifyAllDestinations();
						}

						navDeepLinkBuilder.globalArgs = bundle;
						((Intent) navDeepLinkBuilder.intent)
							.putExtra(
								"android-support-nav:controller:deepLinkExtras",
								bundle
							);
						// The new task stack is started before this activity finishes, so the app
						// is not left without a screen.
						navDeepLinkBuilder.createTaskStackBuilder().startActivities();
						if (activity != null) {
							activity.finish();
						}
						return;
					}
					// The current node is its graph's start destination, so the next check
					// compares this graph's id against its parent's start destination.
					currentId = graph.id;
					graph = graph.parent;
				}
				return;
			}

			if (navController.deepLinkHandled) {
				Intent intent2 = activity.getIntent();
				Bundle extras2 = intent2.getExtras();
				int[] deepLink = extras2
					.getIntArray(
						"android-support-nav:controller:deepLinkIds"
					);

				List<Integer> deepLinkList = new ArrayList<>(deepLink.length);
				for (int i : deepLink) {
					deepLinkList.add(i);
				}

				ArrayList parcelableArrayList = extras2
					.getParcelableArrayList(
						"android-support-nav:controller:deepLinkArgs"
					);

				List<Bundle> deepLinkArgsList = parcelableArrayList;

				// An empty id array throws NoSuchElementException. The args list may be absent,
				// but if present it must not be empty.
				if(deepLinkList.isEmpty()) {
					throw new NoSuchElementException("List is empty.");
				}

				// The last id is the deep link target and the rest form its parent stack. For
				// example, [1, 5, 9] gives target 9 and rebuilds [1, 5].
				int deepLinkDestinationId = deepLinkList.remove(
					StringUtils.lastIndex(deepLinkList)
				);

				if (deepLinkArgsList != null && deepLinkArgsList.isEmpty()) {
					throw new NoSuchElementException("List is empty.");
				}

				// Remove the args of the last destination.
				Bundle deepLinkArgs =
					deepLinkArgsList != null ?
						(Bundle) deepLinkArgsList.remove(StringUtils.lastIndex(deepLinkArgsList))
					: null;

				// A single-id deep link leaves nothing to rebuild, so nothing happens.
				if (!deepLinkList.isEmpty()) {
					NavDestination node = NavController.findDestination(
						navController.getGraph(), deepLinkDestinationId
					);

					// A nested graph id stands for its start destination when compared with the
					// current one.
					if (node instanceof NavGraph) {
						deepLinkDestinationId = NavGraphLookup.findStartDestination((NavGraph) node).id;
					}

					NavDestination currentDestination2 = navController.getCurrentDestination();
					boolean equals = currentDestination2 != null
						&& deepLinkDestinationId == currentDestination2.id;

					if (!equals) return;

					NavDeepLinkBuilder navDeepLinkBuilder2 = new NavDeepLinkBuilder(navController);
					BundlePair[] pairArr = {
						new BundlePair("android-support-nav:controller:deepLinkIntent", intent2)
					};

					Bundle bundle2 = BindingAdapters.bundleOf(pairArr);
					Bundle deepLinkExtras = extras2
						.getBundle(
							"android-support-nav:controller:deepLinkExtras"
						);

					if (deepLinkExtras != null) {
						bundle2.putAll(deepLinkExtras);
					}

					navDeepLinkBuilder2.globalArgs = bundle2;
					((Intent) navDeepLinkBuilder2.intent)
						.putExtra(
							"android-support-nav:controller:deepLinkExtras",
							bundle2
						);

					int index = 0;

					// Ids and args are paired by position. Both lost their last element above, so
					// an args list shorter than the ids throws IndexOutOfBoundsException.
					for (Object o : deepLinkList) {
						int i3 = index + 1;
						// index only goes negative after int overflow.
						if (index < 0) {
							StringUtils.throwIndexOverflow();
							throw null;
						}
						int num = ((Number) o).intValue();
						Bundle args = deepLinkArgsList != null ? deepLinkArgsList.get(index) : null;

						((List) navDeepLinkBuilder2.destinations)
							.add(new DeepLinkDestination(num, args));

						if ((NavGraph) navDeepLinkBuilder2.graph != null) {
							navDeepLinkBuilder2.verifyAllDestinations();
						}

						index = i3;
					}

					navDeepLinkBuilder2.createTaskStackBuilder().startActivities();
					activity.finish();
				}
			}
		} else {
			boolean isEmpty = navController.backQueue.isEmpty();
			if (!isEmpty) {
				NavDestination currentDestination = navController.getCurrentDestination();
				int start = currentDestination.id;

				// Listeners are notified only if the pop removed something.
				if (navController.popBackStackInternal(start, true, false)) {
					navController.dispatchOnDestinationChanged();
				}
			}
		}
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		applyAccessibilityDelegate(view);
	}

	public final void navigateTo(int destinationId) {
		FragmentActivity activity = requireActivity();
		NavController navController = NavigationLookup.findNavController(activity);
		NavGraph currentGraph = navController.getGraph();
		NavDestination node = currentGraph.findNode(destinationId, true);
		if (node != null) {
			int nodeId = node.id;
			NavDestination currentDestination = navController.getCurrentDestination();
			// Only navigate if we are not already at this destination
			if (nodeId == currentDestination.id) {
				return;
			}
		}
		// A destination id not found in the graph is still handed to navigate.
		navController.navigate(destinationId, null);
	}

	public final void navigateWithArgs(int destinationId, @Nullable Bundle args) {
		// A detached fragment returns quietly here, whereas navigateTo throws from
		// requireActivity.
		if (this.getActivity() == null) return;

		FragmentActivity activity = requireActivity();
		NavController navController = NavigationLookup.findNavController(activity);
		NavGraph currentGraph = navController.getGraph();
		NavDestination node = currentGraph.findNode(destinationId, true);
		if (node != null) {
			NavDestination currentDestination = navController.getCurrentDestination();
			// Only navigate if we are not already at this destination
			if (currentDestination != null && node.id == currentDestination.id) {
				return;
			}
		}
		navController.navigate(destinationId, args);
	}
}
