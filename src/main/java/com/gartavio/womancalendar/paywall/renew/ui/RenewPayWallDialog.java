/*
 * Shows the renew-premium paywall as a non-cancelable dialog and implements RenewPayWallView for
 * the presenter. Dagger supplies the presenter in onAttach, and it reaches Moxy through
 * createPresenter. Button clicks call back into the presenter, and its commands switch between the
 * offer and restore containers, a progress bar, toasts and a discount warning dialog. The layout's
 * btnClose asks the presenter what to do rather than dismissing. Within this class the paywall
 * itself is dismissed only in closePayWall.
 */
package com.gartavio.womancalendar.paywall.renew.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartavio.womancalendar.R;
import databinding.ViewRenewPayWallBinding;
import app.billing3.InAppProduct;
import app.billing3.Purchase2;
import base.BaseDialogFragment;
import com.gartavio.womancalendar.paywall.renew.mvp.RenewPayWallPresenter;
import com.gartavio.womancalendar.paywall.renew.mvp.RenewPayWallView;
import com.gartavio.womancalendar.util.ViewAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.text.NumberFormat;
import java.util.Currency;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import javax.inject.Inject;

public class RenewPayWallDialog extends BaseDialogFragment implements RenewPayWallView {

    /**
     * One shared percent formatter, created with the default locale when the class loads.
     */
    private static final NumberFormat percentFormat = NumberFormat.getPercentInstance();

    @Inject
    @InjectPresenter
    RenewPayWallPresenter presenter;

    private ViewRenewPayWallBinding binding;
    private AlertDialog alertDialog;

    @Override
    public void onAttach(Context context) {
        // Injection runs first so the presenter field is already set by the time Moxy asks
        // createPresenter for it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.WomanCalendar_Theme_PayWallRenewDialog);
        // Back presses and outside taps cannot dismiss the dialog; closing always goes through the
        // presenter.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflaterWithTheme, R.layout.view_renew_pay_wall, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dismisses a discount warning that may still be open, so its window does not outlive the
        // fragment.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Formats 0.6 as a locale percent such as "60%" and strips whitespace, because some
        // locales put a space before the sign.
        String persent = percentFormat.format(0.6f).replaceAll("\\s+", "");
        binding.tvSave.setText(getString(R.string.paywall_renew_save, persent));
        binding.btnClose.setOnClickListener(this::onRenewButtonClick);
    }

    @Override
    public void showOffer(InAppProduct product, int price) {
        binding.offerContainer.setVisibility(View.VISIBLE);
        binding.restoreContainer.setVisibility(View.GONE);

        // The old price already arrives as a pre-discount micro amount. The current price is
        // converted to micros here the same way, so both prices go through formatPrice alike.
        binding.tvOldPrice.setText(formatPrice(product.currency, price));
        binding.tvNewPrice.setText(formatPrice(product.currency, product.price.movePointRight(6).longValue()));
        binding.btnAction.setOnClickListener(v -> onPurchaseButtonClick(product, v));
        binding.btnAction.setText(R.string.paywall_renew_premium);
    }

    @Override
    public void hideLoadingView() {
        // Only hides the spinner. The button text cleared by showLoadingView comes back when
        // showOffer or showRestoreView sets it again.
        ViewAnimator.fadeOut(binding.progressBar, () -> {
        }, 0f, 250);
    }

    @Override
    public void showLoadingView() {
        binding.btnAction.setText(null);
        ViewAnimator.show(binding.progressBar);
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(requireContext(), R.string.paywall_error_default, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showRestoreView(Purchase2 inAppPurchase) {
        // The containers are swapped only after the offer has faded out (see
        // showRestoreContainer), while the button is rebound to restore at once.
        ViewAnimator.fadeOut(binding.offerContainer, this::showRestoreContainer, 0f, 250);

        binding.btnAction.setOnClickListener(v -> onRestoreButtonClick(inAppPurchase, v));
        binding.btnAction.setText(R.string.paywall_restore);
    }

    @Override
    public void closePayWall() {
        // Dismissing with state loss avoids the IllegalStateException that dismiss() throws if a
        // result arrives after the fragment's state was saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showDiscountWarning(InAppProduct product) {
        // The warning is kept in alertDialog so onDestroy can dismiss it.
        alertDialog = new MaterialAlertDialogBuilder(requireContext(), R.style.WomanCalendar_Theme_AlertDialog)
                .setTitle(R.string.paywall_renew_warning_discount_title)
                .setMessage(R.string.paywall_renew_warning_discount_text)
                .setPositiveButton(R.string.paywall_renew_warning_discount_subscribe, (dialog, which) -> onDiscountSubscribeClick(product, dialog, which))
                .setNegativeButton(R.string.paywall_renew_warning_discount_refuse, this::onDiscountRefuseClick)
                .create();

        alertDialog.show();
    }

    @ProvidePresenter
    RenewPayWallPresenter createPresenter() {
        return presenter;
    }

    /**
     * Converts micros to whole currency units, rounded: 74,975,000 becomes 74.975 and shows as 75.
     * Currency.getInstance throws IllegalArgumentException if the code is not a known ISO 4217
     * code.
     */
    private String formatPrice(String currency, long priceMicro) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        float priveUnit = priceMicro / 1000000f;
        String price = format.format((float) Math.round(priveUnit));
        return getString(R.string.paywall_renew_price_per_year, price);
    }

    private void onRenewButtonClick(View view) {
        presenter.onRenewClicked();
    }

    private void onDiscountSubscribeClick(InAppProduct product, DialogInterface dialog, int which) {
        // The warning closes before the purchase starts, so the paywall's loading state is visible
        // underneath.
        dialog.dismiss();
        presenter.purchaseProduct(product);
    }

    private void onDiscountRefuseClick(DialogInterface dialog, int which) {
        presenter.onDiscountRefused();
    }

    /**
     * Runs as the fade-out callback of showRestoreView, so the restore container only appears once
     * the offer is gone.
     */
    private void showRestoreContainer() {
        binding.offerContainer.setVisibility(View.GONE);
        binding.restoreContainer.setVisibility(View.VISIBLE);
        ViewAnimator.fadeIn(binding.restoreContainer, 250);
    }

    private void onRestoreButtonClick(Purchase2 inAppPurchase, View view) {
        presenter.restorePurchase(inAppPurchase);
    }

    private void onPurchaseButtonClick(InAppProduct product, View view) {
        presenter.purchaseProduct(product);
    }
}
