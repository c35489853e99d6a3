/*
 * Keeps typed references to the eight views of a progress layout: a CircularProgressIndicator, two
 * ConstraintLayout containers, a LinearLayout, a spacer and three texts. A subclass resolves the
 * views and passes them to the protected constructor. That constructor initialises the
 * ViewDataBinding base with the root and stores each view in a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    @UiThread
    protected ProgressBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount,
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator,
        androidx.constraintlayout.widget.ConstraintLayout container1,
        androidx.constraintlayout.widget.ConstraintLayout container2,
        android.widget.LinearLayout listLayout,
        android.widget.Space spacer,
        com.google.android.material.textview.MaterialTextView textView1,
        com.google.android.material.textview.MaterialTextView textView2,
        com.google.android.material.textview.MaterialTextView textView3) {
        // Arguments land in fields purely by position. The two containers share a type, as do the
        // three texts, so a swapped pair compiles but points each field at the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIndicator = progressIndicator;
        this.container1 = container1;
        this.container2 = container2;
        this.listLayout = listLayout;
        this.spacer = spacer;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Callers set the indicator's progress through this field; nothing in the class updates it.
     */
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView3;
}
