/*
 * Abstract data-binding holder for a chart card layout, with twenty-one public final view
 * references that the single constructor sets once and nothing reassigns. It binds nothing itself.
 * A subclass must locate the views, pass them in the parameter order shown, and implement the
 * methods ViewDataBinding leaves abstract, such as executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChartBaseBinding extends androidx.databinding.ViewDataBinding {

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Public Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	public final MaterialButton actionButton;
	public final MaterialCardView cardFirst;
	public final MaterialCardView cardSecond;
	public final MaterialCardView cardThird;
	public final Guideline guidelineTop;
	public final Guideline guidelineMiddle;
	public final Guideline guidelineBottom;
	/**
	 * There are four image slots against three cards. Nothing here ties an image to a card, so any
	 * pairing is set by the layout.
	 */
	public final ImageView imageFirst;
	public final ImageView imageSecond;
	public final ImageView imageThird;
	public final ImageView imageFourth;
	/**
	 * Ten same-typed text views are where an argument mix-up is most likely, since the compiler
	 * cannot tell textSecond from textThird.
	 */
	public final MaterialTextView textFirst;
	public final MaterialTextView textSecond;
	public final MaterialTextView textThird;
	public final MaterialTextView textFourth;
	public final MaterialTextView textFifth;
	public final MaterialTextView textSixth;
	public final MaterialTextView textSeventh;
	public final MaterialTextView textEighth;
	public final MaterialTextView textNinth;
	public final MaterialTextView textTenth;

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////////////////////////////////////

	protected ChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton actionButton, MaterialCardView cardFirst,
			MaterialCardView cardSecond, MaterialCardView cardThird,
			Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom,
			ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
			ImageView imageFourth, MaterialTextView textFirst, MaterialTextView textSecond,
			MaterialTextView textThird, MaterialTextView textFourth, MaterialTextView textFifth,
			MaterialTextView textSixth, MaterialTextView textSeventh, MaterialTextView textEighth,
			MaterialTextView textNinth, MaterialTextView textTenth) {
		// This must run before the assignments, as Java requires. ViewDataBinding keeps the root
		// and sizes its observer table from _localFieldCount.
		super(_bindingComponent, _root, _localFieldCount);
		// Each field holds exactly what was passed, including null. Nothing here checks the
		// arguments.
		this.actionButton = actionButton;
		this.cardFirst = cardFirst;
		this.cardSecond = cardSecond;
		this.cardThird = cardThird;
		this.guidelineTop = guidelineTop;
		this.guidelineMiddle = guidelineMiddle;
		this.guidelineBottom = guidelineBottom;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.imageThird = imageThird;
		this.imageFourth = imageFourth;
		this.textFirst = textFirst;
		this.textSecond = textSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
		this.textFifth = textFifth;
		this.textSixth = textSixth;
		this.textSeventh = textSeventh;
		this.textEighth = textEighth;
		this.textNinth = textNinth;
		this.textTenth = textTenth;
	}
}
