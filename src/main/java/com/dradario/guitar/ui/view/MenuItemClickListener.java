/*
 * A click listener created for each sidebar button. A click moves the sidebar's highlight to the
 * clicked view through Sidebar.select; when a listener is set, the code also checks that the menu
 * item is non-null.
 */
package com.dradario.guitar.ui.view;

import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class MenuItemClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View it) {
		Sidebar.select(this.sidebar, it);
		if (Sidebar.getListener(this.sidebar) != null) {
			Intrinsics.checkExpressionValueIsNotNull(this.item, "item");
		}
	}

	MenuItemClickListener(MenuItem item, Sidebar sidebar) {
		this.item = item;
		this.sidebar = sidebar;
	}
	
	private final MenuItem item;
	private final Sidebar sidebar;

}
