/*
 * Declares the typed view holder for the health paywall layout. A subclass finds the five views
 * and hands them to the constructor, which keeps them in public fields for callers to read. All
 * rebinding state and logic live in ViewHealthPayWallBindingImpl.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_health_pay_wall. The fields are final and set once in the constructor.
 */
public abstract class ViewHealthPayWallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestoreDesc;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final android.widget.ImageView vBackground;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
     * view. The Impl passes them positionally from slots 1 to 5 of its bindings array, in this
     * parameter order.
     */
    protected ViewHealthPayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnContinue,
        android.widget.ProgressBar progressBar,
        com.google.android.material.textview.MaterialTextView tvRestoreDesc,
        com.google.android.material.button.MaterialButton btnClose,
        android.widget.ImageView vBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
        this.tvRestoreDesc = tvRestoreDesc;
        this.btnClose = btnClose;
        this.vBackground = vBackground;
    }
}
