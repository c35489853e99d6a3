/*
 * Gathers the eleven views of a consent-style layout into public final fields: two buttons, two
 * checkboxes, two ConstraintLayout containers, two of the app's MaterialLinkedTextView texts, an
 * icon, a spacer and a plain text view. A subclass that has found these views passes them to the
 * protected constructor. That constructor initialises the ViewDataBinding base with the root, then
 * stores each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class ConsentBinding extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected ConsentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton primaryButton,
        com.google.android.material.button.MaterialButton secondaryButton,
        com.google.android.material.checkbox.MaterialCheckBox checkBox1,
        com.google.android.material.checkbox.MaterialCheckBox checkBox2,
        androidx.constraintlayout.widget.ConstraintLayout container1,
        androidx.constraintlayout.widget.ConstraintLayout container2,
        android.widget.ImageView iconView,
        android.widget.Space spacer,
        com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText1,
        com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText2,
        com.google.android.material.textview.MaterialTextView textView) {
        // Argument order is the contract with subclasses. The two buttons, the two checkboxes, the
        // two containers and the two linked texts each share a type. Swapping one pair still
        // compiles but binds each field to the other view.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.container1 = container1;
        this.container2 = container2;
        this.iconView = iconView;
        this.spacer = spacer;
        this.linkedText1 = linkedText1;
        this.linkedText2 = linkedText2;
        this.textView = textView;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox1;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.Space spacer;
    /**
     * Typed as the app's own linked-text view, so callers reach its extra API without a cast.
     */
    @NonNull
    public final com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText1;
    @NonNull
    public final com.gartavio.womancalendar.extras.MaterialLinkedTextView linkedText2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView;
}
