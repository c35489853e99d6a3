/*
 * Declares the typed view fields of the paywall-doubt screen, which its implementation fills from
 * the inflated layout. It stores the parent's binding state through the super call and then one
 * reference per view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_paywall_doubt. The fields are final and set once in the constructor.
 */
public abstract class AcPaywallDoubtBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBack;

    @NonNull
    public final android.widget.LinearLayout llPrices;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestoreDesc;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPeriod;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrice;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The view parameters come in the same order as the slots 1 to 7 that the implementation
     * casts. Reordering them here without changing the caller would put a view into the wrong
     * field or fail a cast.
     */
    protected AcPaywallDoubtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnBack,
        android.widget.LinearLayout llPrices,
        com.google.android.material.textview.MaterialTextView tvRestoreDesc,
        com.google.android.material.textview.MaterialTextView tvPeriod,
        com.google.android.material.textview.MaterialTextView tvPrice,
        com.google.android.material.button.MaterialButton btnContinue,
        android.widget.ProgressBar progressBar) {
        // The parent must be set up first, because Java requires the super call before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.llPrices = llPrices;
        this.tvRestoreDesc = tvRestoreDesc;
        this.tvPeriod = tvPeriod;
        this.tvPrice = tvPrice;
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
    }
}
