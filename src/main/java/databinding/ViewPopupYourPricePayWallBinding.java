/*
 * Declares the typed view holder for the price-choice paywall popup. It exposes a close button, a
 * product group, tariff and yearly and monthly price labels, the app's CustomSeekBar, a restore
 * description, an action button and a progress bar. ViewPopupYourPricePayWallBindingImpl locates
 * these nine views and passes them to the constructor, which only stores them. All rebind state
 * lives in that subclass.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of layout view_popup_your_price_pay_wall. The fields are final and set once in the constructor.
 */
public abstract class ViewPopupYourPricePayWallBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final android.widget.LinearLayout productGroup;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTariff;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPricePerYear;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPricePerMonth;

    /**
     * Typed as the app's own CustomSeekBar, so the view at this id must be that class or a
     * subclass for the Impl's cast to succeed.
     */
    @NonNull
    public final com.gartavio.womancalendar.paywall.price.ui.CustomSeekBar seekBar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRestoreDesc;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Parameters are positional and arrive from slots 1 to 9 in this order. Four of them are
     * MaterialTextView, so swapping, for example, tvPricePerYear and tvPricePerMonth would compile
     * but show each price in the other's view.
     */
    protected ViewPopupYourPricePayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnClose,
        android.widget.LinearLayout productGroup,
        com.google.android.material.textview.MaterialTextView tvTariff,
        com.google.android.material.textview.MaterialTextView tvPricePerYear,
        com.google.android.material.textview.MaterialTextView tvPricePerMonth,
        com.gartavio.womancalendar.paywall.price.ui.CustomSeekBar seekBar,
        com.google.android.material.textview.MaterialTextView tvRestoreDesc,
        com.google.android.material.button.MaterialButton btnAction,
        android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.productGroup = productGroup;
        this.tvTariff = tvTariff;
        this.tvPricePerYear = tvPricePerYear;
        this.tvPricePerMonth = tvPricePerMonth;
        this.seekBar = seekBar;
        this.tvRestoreDesc = tvRestoreDesc;
        this.btnAction = btnAction;
        this.progressBar = progressBar;
    }
}
