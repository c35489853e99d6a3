/*
 * Abstract data-binding holder for a screen with an app bar, toolbar, scroll view and action
 * button. Its eight public final view references are set once by the single constructor, with no
 * binding logic, leaving the abstract ViewDataBinding methods to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	public final AppBarLayout appBar;
	public final MaterialButton actionButton;
	public final CoordinatorLayout coordinator;
	public final LinearLayout container;
	public final ProgressBar progressBar;
	public final LinearLayout contentLayout;
	/**
	 * scrollView and coordinator are separate parameters, and nothing here checks how they nest.
	 */
	public final NestedScrollView scrollView;
	public final MaterialToolbar toolbar;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, MaterialButton actionButton, CoordinatorLayout coordinator,
			LinearLayout container, ProgressBar progressBar, LinearLayout contentLayout,
			NestedScrollView scrollView, MaterialToolbar toolbar) {
		// This must precede the assignments. ViewDataBinding records the root and the count of
		// observed fields.
		super(_bindingComponent, _root, _localFieldCount);
		// Fields are assigned one-to-one from the parameters. container and contentLayout are both
		// LinearLayout, so swapped arguments compile yet bind the wrong views, and null is stored
		// unchecked.
		this.appBar = appBar;
		this.actionButton = actionButton;
		this.coordinator = coordinator;
		this.container = container;
		this.progressBar = progressBar;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.toolbar = toolbar;
	}
}
