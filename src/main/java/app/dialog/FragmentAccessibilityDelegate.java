/*
 * Accessibility delegate that BaseNavFragment installs on views: kind 0 on every view first, and
 * kind 1 on view groups after their children. Both kinds pass sendAccessibilityEvent on to the
 * default behaviour unchanged.
 */
package app.dialog;

import android.view.View;

public final class FragmentAccessibilityDelegate
extends View.AccessibilityDelegate {

	public final BaseNavFragment fragment;

	public final int kind;

	public FragmentAccessibilityDelegate(BaseNavFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void sendAccessibilityEvent(
		View host, int eventType) {
		// Both kinds forward the event unchanged.
		switch (this.kind) {
			default:
				super.sendAccessibilityEvent(host, eventType);
				return;
			case 0:
				super.sendAccessibilityEvent(host, eventType);
				return;
		}
	}
}
