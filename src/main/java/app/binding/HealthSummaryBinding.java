/*
 * Stores references to the nineteen views of a summary layout: three Guidelines, five icons, two
 * LinearLayout containers, eight MaterialTextViews and a divider View. A subclass resolves them
 * and passes them to the protected constructor. That constructor sets up the ViewDataBinding base
 * with the root, then assigns each final field in order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class HealthSummaryBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected HealthSummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline1,
        androidx.constraintlayout.widget.Guideline guideline2,
        androidx.constraintlayout.widget.Guideline guideline3, android.widget.ImageView icon1,
        android.widget.ImageView icon2, android.widget.ImageView icon3,
        android.widget.ImageView icon4, android.widget.ImageView icon5,
        android.widget.LinearLayout container1, android.widget.LinearLayout container2,
        com.google.android.material.textview.MaterialTextView text1,
        com.google.android.material.textview.MaterialTextView text2,
        com.google.android.material.textview.MaterialTextView text3,
        com.google.android.material.textview.MaterialTextView text4,
        com.google.android.material.textview.MaterialTextView text5,
        com.google.android.material.textview.MaterialTextView text6,
        com.google.android.material.textview.MaterialTextView text7,
        com.google.android.material.textview.MaterialTextView text8, android.view.View divider) {
        // There are eight texts of one type and five icons of another, so the position of an
        // argument is all that decides which field it lands in. Reordering the subclass's
        // arguments still compiles but mislabels the views; text1 would then hold the view meant
        // for text2, for example.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.container1 = container1;
        this.container2 = container2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.divider = divider;
    }

    /**
     * A Guideline is never drawn. It only gives other views in the ConstraintLayout a line to
     * constrain against, so changing its position moves every view constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    /**
     * icon1 to icon5 and text1 to text8 carry no meaning in this class beyond the order of the
     * constructor's arguments.
     */
    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final android.widget.ImageView icon3;
    @NonNull
    public final android.widget.ImageView icon4;
    @NonNull
    public final android.widget.ImageView icon5;
    @NonNull
    public final android.widget.LinearLayout container1;
    @NonNull
    public final android.widget.LinearLayout container2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text4;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text5;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text6;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text7;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView text8;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View divider;
}
