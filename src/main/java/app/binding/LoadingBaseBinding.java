/*
 * Abstract data-binding holder for a layout with an animation, a progress indicator and title
 * text. It has six public final view references filled by the single constructor, and no binding
 * logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoadingBaseBinding extends androidx.databinding.ViewDataBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	public final LottieAnimationView animation;
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout contentLayout;
	public final CircularProgressIndicator progress;
	public final MaterialTextView titleView;
	public final MaterialTextView subtitleView;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LottieAnimationView animation, ConstraintLayout rootLayout,
			ConstraintLayout contentLayout, CircularProgressIndicator progress,
			MaterialTextView titleView, MaterialTextView subtitleView) {
		// This must run before the assignments. ViewDataBinding keeps the root and the
		// observed-field count.
		super(_bindingComponent, _root, _localFieldCount);
		// Fields are assigned in parameter order. rootLayout and contentLayout share a type, so
		// swapping those two arguments compiles but binds the wrong views, and a null argument is
		// stored as is.
		this.animation = animation;
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.progress = progress;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
}
