/*
 * Holds final references to a progress indicator, two constraint layouts, a button row, a spacer
 * and four text views for one data-binding layout. The abstract class only stores what a subclass
 * passes through the protected constructor, after ViewDataBinding takes the component, root view
 * and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator progress;

    /**
     * Shares its ConstraintLayout type with content, so the two are told apart only by constructor
     * position. It is also separate from the _root argument given to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final Space spacer;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    /**
     * The four MaterialTextView parameters bind by position to text1 through text4 in that order.
     */
    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CircularProgressIndicator progress, ConstraintLayout root, ConstraintLayout content,
        LinearLayout buttons, Space spacer, MaterialTextView text1, MaterialTextView text2,
        MaterialTextView text3, MaterialTextView text4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.root = root;
        this.content = content;
        this.buttons = buttons;
        this.spacer = spacer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

}
