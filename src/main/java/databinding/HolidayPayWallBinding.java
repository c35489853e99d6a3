/*
 * Declares the thirteen view fields of the holiday paywall layout and leaves finding them to a
 * subclass, which passes each view into the protected constructor. The fields cover three images,
 * the holiday, discount and subtitle texts, a progress bar, a purchase container, the full-price
 * and price texts, the restore text, the purchase button and the subscription info text. The class
 * has no binding logic of its own; flags and the binding pass live in the subclass.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout ac_paywall_holiday. The fields are final and set once in the constructor.
 */
public abstract class HolidayPayWallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView holidayBackground;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivHoliday;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHoliday;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDiscount;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout purchaseContainer;

    /**
     * This is a StrikeThroughTextView from the app's holiday paywall package, not a
     * MaterialTextView like the other texts.
     */
    @NonNull
    public final com.gartavio.womancalendar.paywall.holiday.ui.StrikeThroughTextView tvFullPrice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrice;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestore;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPurchase;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubscriptionInfo;

    /**
     * The arguments after _localFieldCount are assigned to the fields in the same order, so a
     * subclass must pass the views in that order. HolidayPayWallBindingImpl passes bindings[1] for
     * holidayBackground through bindings[13] for tvSubscriptionInfo. _localFieldCount sizes the
     * base class's store of observed fields, and the implementation passes 0.
     */
    protected HolidayPayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView holidayBackground,
        android.widget.ImageView ivClose,
        android.widget.ImageView ivHoliday,
        com.google.android.material.textview.MaterialTextView tvHoliday,
        com.google.android.material.textview.MaterialTextView tvDiscount,
        com.google.android.material.textview.MaterialTextView tvSubtitle,
        android.widget.ProgressBar progressBar,
        android.widget.LinearLayout purchaseContainer,
        com.gartavio.womancalendar.paywall.holiday.ui.StrikeThroughTextView tvFullPrice,
        com.google.android.material.textview.MaterialTextView tvPrice,
        com.google.android.material.textview.MaterialTextView tvRestore,
        com.google.android.material.button.MaterialButton btnPurchase,
        com.google.android.material.textview.MaterialTextView tvSubscriptionInfo) {
        // The base must be built first; the final fields can only be assigned after this call
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.holidayBackground = holidayBackground;
        this.ivClose = ivClose;
        this.ivHoliday = ivHoliday;
        this.tvHoliday = tvHoliday;
        this.tvDiscount = tvDiscount;
        this.tvSubtitle = tvSubtitle;
        this.progressBar = progressBar;
        this.purchaseContainer = purchaseContainer;
        this.tvFullPrice = tvFullPrice;
        this.tvPrice = tvPrice;
        this.tvRestore = tvRestore;
        this.btnPurchase = btnPurchase;
        this.tvSubscriptionInfo = tvSubscriptionInfo;
    }
}
