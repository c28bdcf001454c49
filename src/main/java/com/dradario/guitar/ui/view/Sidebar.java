/*
 * A strip of icon buttons built from a menu resource named in XML attributes. The constructor
 * reads the menu id, the icon tint and the button margin, inflates the menu, and then creates one
 * ImageButton per item. Each button's listener calls select, which resets the previous selection
 * before it scales and tints the new one. selectedView holds the only selection state.
 */
package com.dradario.guitar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dradario.guitar.common.ui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class Sidebar extends LinearLayout {
	private List<ImageButton> buttons = new ArrayList<>();
	private int iconTint;
	private int buttonMargin;
	private View selectedView;
	private Menu menu;
	private SidebarListener listener;

	public Sidebar(Context context) {
		this(context, null);
	}

	public Sidebar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Sidebar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");

		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Sidebar, defStyleAttr, 0);
		// Each of the three values falls back to 0 when its attribute is absent.
		final int menuId = typedArray.getResourceId(R.styleable.Sidebar_menu, 0);
		iconTint = typedArray.getColor(R.styleable.Sidebar_iconTint, 0);
		buttonMargin = typedArray.getDimensionPixelSize(R.styleable.Sidebar_buttonMargin, 0);
		// Recycled only after all three reads, and before buildButtons, which needs buttonMargin
		// to be set already.
		typedArray.recycle();

		// The PopupMenu only provides an empty Menu for MenuInflater to fill; it is not shown
		// here.
		final PopupMenu popupMenu = new PopupMenu(getContext(), this);
		menu = popupMenu.getMenu();
		final MenuInflater menuInflater = new MenuInflater(getContext());
		menuInflater.inflate(menuId, menu);

		buildButtons();
	}

	public final void setListener(SidebarListener sidebarListener) {
		Intrinsics.checkParameterIsNotNull(sidebarListener, "listener");
		this.listener = sidebarListener;
	}

	private final void buildButtons() {
		// until excludes its end, so a menu of 3 items yields buttons for indexes 0, 1 and 2,
		// added in menu order.
		for (int i : RangesKt.until(0, menu.size())) {
			final MenuItem item = menu.getItem(i);
			Intrinsics.checkExpressionValueIsNotNull(item, "item");

			final ImageButton button = new AppCompatImageButton(getContext());
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = buttonMargin;
			layoutParams.bottomMargin = buttonMargin;

			button.setLayoutParams(layoutParams);
			button.setImageDrawable(item.getIcon());
			button.setBackground(null);
			buttons.add(button);
			button.setOnClickListener(new MenuItemClickListener(item, this));
			addView(button);
		}
	}

	private final void applyHighlight(View view, boolean highlighted) {
		// Anything that is not an ImageButton is ignored, including the null selectedView before
		// the first click.
		if (!(view instanceof ImageButton)) {
			view = null;
		}
		final ImageButton button = (ImageButton) view;
		if (button == null)
			return;

		float scale = 1f;
		ColorFilter colorFilter = null;
		if (highlighted) {
			// A highlighted button animates to 120% with the tint multiplied over its icon;
			// otherwise the button animates back to 100% and its filter is cleared.
			scale = 1.2f;
			colorFilter = new PorterDuffColorFilter(iconTint, PorterDuff.Mode.MULTIPLY);
		}

		button.setColorFilter(colorFilter);
		button.animate().scaleX(scale).scaleY(scale).start();
	}


	public static final void select(Sidebar $this, View view) {
		// The reset comes first, so clicking the same button twice leaves it highlighted: the
		// second click animates it toward 1 and then straight back to 1.2.
		$this.applyHighlight($this.selectedView, false);

		$this.applyHighlight(view, true);
		$this.selectedView = view;
	}

	public static final SidebarListener getListener(Sidebar $this) {
		return $this.listener;
	}

	public static final class Companion {


		private Companion() {
		}

	}

	public interface SidebarListener {
	}

	public static final Companion Companion = new Companion();
}
