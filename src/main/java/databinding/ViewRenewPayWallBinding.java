/*
 * Declares the typed view holder for the renewal paywall, which has eighteen views. They include
 * title and subtitle labels, old, new, full and discounted price labels, save and discount text,
 * close and action buttons, a progress bar, a plain View for the premium account, and several
 * FrameLayout containers. ViewRenewPayWallBindingImpl finds each view and passes it to the
 * constructor, which stores it in a public field. Rebind state and scheduling are handled only in
 * that subclass.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_renew_pay_wall. The fields are final and set once in the constructor.
 */
public abstract class ViewRenewPayWallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSave;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    /**
     * offerContainer, restoreContainer, contentLayout, bottomLayout and productsGroup are all
     * FrameLayouts, so callers can place child views into any of them.
     */
    @NonNull
    public final android.widget.FrameLayout offerContainer;

    @NonNull
    public final android.widget.FrameLayout restoreContainer;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvOldPrice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNewPrice;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Typed as plain View, so the layout may use any view class at this id.
     */
    @NonNull
    public final android.view.View premiumAccountView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;

    @NonNull
    public final android.widget.FrameLayout contentLayout;

    @NonNull
    public final android.widget.FrameLayout bottomLayout;

    @NonNull
    public final android.widget.FrameLayout productsGroup;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestoreDesc;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFullPrice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDiscount;

    /**
     * Parameters are positional and arrive from slots 1 to 18 in exactly this order. Nine are
     * MaterialTextView and five are FrameLayout, so swapping two of the same type, for example
     * tvOldPrice and tvNewPrice, would compile but put each price in the other's view.
     */
    protected ViewRenewPayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView tvSave,
        com.google.android.material.button.MaterialButton btnClose,
        android.widget.FrameLayout offerContainer,
        android.widget.FrameLayout restoreContainer,
        com.google.android.material.textview.MaterialTextView tvOldPrice,
        com.google.android.material.textview.MaterialTextView tvNewPrice,
        com.google.android.material.button.MaterialButton btnAction,
        android.widget.ProgressBar progressBar,
        android.view.View premiumAccountView,
        com.google.android.material.textview.MaterialTextView tvTitle,
        com.google.android.material.textview.MaterialTextView tvSubtitle,
        android.widget.FrameLayout contentLayout,
        android.widget.FrameLayout bottomLayout,
        android.widget.FrameLayout productsGroup,
        com.google.android.material.textview.MaterialTextView tvRestoreDesc,
        com.google.android.material.textview.MaterialTextView tvFullPrice,
        com.google.android.material.textview.MaterialTextView tvPrice,
        com.google.android.material.textview.MaterialTextView tvDiscount) {
        // Only after this call returns are the fields assigned, one per parameter, so every field
        // is set once the constructor finishes.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSave = tvSave;
        this.btnClose = btnClose;
        this.offerContainer = offerContainer;
        this.restoreContainer = restoreContainer;
        this.tvOldPrice = tvOldPrice;
        this.tvNewPrice = tvNewPrice;
        this.btnAction = btnAction;
        this.progressBar = progressBar;
        this.premiumAccountView = premiumAccountView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.productsGroup = productsGroup;
        this.tvRestoreDesc = tvRestoreDesc;
        this.tvFullPrice = tvFullPrice;
        this.tvPrice = tvPrice;
        this.tvDiscount = tvDiscount;
    }
}
