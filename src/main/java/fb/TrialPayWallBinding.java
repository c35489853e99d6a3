/*
 * Declares the typed view fields of the trial paywall screen's binding, which
 * TrialPayWallBindingImpl fills after looking the views up by id. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * in the field of the same name.
 */
package fb;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_paywall_trial. The fields are final and set once in the constructor.
 */
public abstract class TrialPayWallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    @NonNull
    public final android.view.View discountView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDiscount;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBuy;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTerms;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTermsHint;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.FrameLayout trialContainer;

    /**
     * The ten view parameters come in the fixed order TrialPayWallBindingImpl passes them.
     * Arguments of the same type, such as btnAction and btnBuy or the four MaterialTextViews,
     * would swap silently if that order changed.
     */
    protected TrialPayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivClose,
        com.google.android.material.textview.MaterialTextView tvDescription,
        android.view.View discountView,
        com.google.android.material.textview.MaterialTextView tvDiscount,
        com.google.android.material.button.MaterialButton btnAction,
        com.google.android.material.button.MaterialButton btnBuy,
        com.google.android.material.textview.MaterialTextView tvTerms,
        com.google.android.material.textview.MaterialTextView tvTermsHint,
        android.widget.ProgressBar progressBar,
        android.widget.FrameLayout trialContainer) {
        // _localFieldCount is how many observable fields the binding watches, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.discountView = discountView;
        this.tvDiscount = tvDiscount;
        this.btnAction = btnAction;
        this.btnBuy = btnBuy;
        this.tvTerms = tvTerms;
        this.tvTermsHint = tvTermsHint;
        this.progressBar = progressBar;
        this.trialContainer = trialContainer;
    }
}
