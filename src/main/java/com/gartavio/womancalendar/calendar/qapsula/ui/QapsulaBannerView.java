/*
 * Shows the Qapsula banner as a card inside a LinearLayout and forwards button taps to
 * QapsulaBannerPresenter. It carries out the presenter's commands to open a URL, show a follow-up
 * dialog or hide. The constructor injects dependencies through Dagger before inflating, so the
 * presenter exists before Moxy asks for it. The host should call showBanner to set the type and
 * hide listener before setDelegate, because attaching reports the shown event with the current
 * type. Detaching from the window dismisses any open dialog and detaches the delegate.
 */
package com.gartavio.womancalendar.calendar.qapsula.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.gartavio.womancalendar.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartavio.womancalendar.banner.qapsula.di.DaggerQapsulaBannerComponent;
import com.gartavio.womancalendar.banner.qapsula.di.QapsulaBannerModule;
import com.gartavio.womancalendar.calendar.qapsula.mvp.QapsulaBannerMvpView;
import com.gartavio.womancalendar.calendar.qapsula.mvp.QapsulaBannerPresenter;
import app.di2.Injector;
import onboarding7.AppTheme;
import utils.DimensionUtils;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class QapsulaBannerView extends CardView implements QapsulaBannerMvpView {

    @Inject
    AppTheme experimentFlags;

    public interface OnHideListener {
        void onHidden();
    }

    /**
     * Set by showBanner. hideBanner has no effect unless a listener was supplied here.
     */
    private OnHideListener hideListener;

    /**
     * Dagger fills this in injectDependencies and createPresenter hands it to Moxy; the presenters
     * binder then writes Moxy's chosen instance back here.
     */
    @Inject
    @InjectPresenter
    QapsulaBannerPresenter presenter;

    private MvpDelegate<QapsulaBannerView> delegate;
    private MvpDelegate<?> parentDelegate;

    private AlertDialog dialog;


    public QapsulaBannerView(Context context) {
        super(context);
        init();
    }

    /**
     * Creating and attaching the delegate here triggers the presenter's first attach, which
     * reports the shown event.
     */
    public void setDelegate(MvpDelegate<?> parentDelegate) {
        this.parentDelegate = parentDelegate;
        getDelegate().onCreate();
        getDelegate().onAttach();
    }

    @ProvidePresenter
    QapsulaBannerPresenter createPresenter() {
        return presenter;
    }

    /**
     * The delegate is built lazily so that the parent recorded by setDelegate is already known
     * when the child is created. The simple class name identifies this child under the parent.
     */
    private MvpDelegate<QapsulaBannerView> getDelegate() {
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
            delegate.setParentDelegate(parentDelegate, QapsulaBannerView.class.getSimpleName());
        }

        return delegate;
    }


    private void init(){
        // Injection runs first so that presenter and experimentFlags are set before the code below
        // reads them or Moxy asks for the presenter.
        injectDependencies();
        FrameLayout.inflate(getContext(), R.layout.view_banner_qapsula, this);
        // In the layout editor the view stops after inflation and skips layout params, colours and
        // click listeners.
        if (isInEditMode()) {
            return;
        }

        applyLayoutParams();

        setCardElevation(DimensionUtils.dpToPx(getResources(), 8.0f));
        setPreventCornerOverlap(false);
        setRadius(DimensionUtils.dpToPx(getResources(), 2.0f));

        int cardBackgroundColor;
        if (experimentFlags.isDark()) {
            cardBackgroundColor = ContextCompat.getColor(getContext(), R.color.mine_shaft_bg_rate_banner);
        } else {
            cardBackgroundColor = ContextCompat.getColor(getContext(), R.color.white);
        }
        setCardBackgroundColor(cardBackgroundColor);

        setFocusable(true);
        setClickable(true);

        // Assign click listeners
        findViewById(R.id.btnAsk).setOnClickListener(this::onAskClick);
        findViewById(R.id.ibClose).setOnClickListener(this::onCloseClick);
    }

    private void injectDependencies() {
        DaggerQapsulaBannerComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .qapsulaBannerModule(new QapsulaBannerModule())
                .build()
                .inject(this);
    }

    private void onAskClick(View view) {
        presenter.onAskClicked();
    }

    private void onCloseClick(View view) {
        presenter.onCloseClicked();
    }

    private void onDoNotShowAgainClick(DialogInterface dialog, int which) {
        presenter.onDoNotShowAgainClicked();
    }

    private void onLaterClick(DialogInterface dialog, int which) {
        presenter.onLaterClicked();
    }

    private void applyLayoutParams() {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int cardMargin = (int) getResources().getDimension(R.dimen.card_margin);
        // The top margin is an eighth of card_margin: 16 px gives a 2 px top margin and 16 px on
        // the other sides.
        layoutParams.setMargins(cardMargin, cardMargin / 8, cardMargin, cardMargin);

        setLayoutParams(layoutParams);
    }

    @Override
    public void showDialog() {
        // The negative button maps to do-not-show-again and the positive button to later, and each
        // forwards to the matching presenter handler. The dialog is kept so that
        // onDetachedFromWindow can dismiss it.
        dialog = new MaterialAlertDialogBuilder(getContext(), R.style.WomanCalendar_Theme_AlertDialog)
                .setMessage(R.string.qapsula_banner_dialog_text)
                .setNegativeButton(R.string.qapsula_banner_dialog_do_not_show_again, this::onDoNotShowAgainClick)
                .setPositiveButton(R.string.qapsula_banner_dialog_later, this::onLaterClick)
                .create();

        dialog.show();

    }

    @Override
    public void openUrl(String url) {
        if (getContext() == null) {
            return;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the view intent, a short toast appears instead of an activity
        // starting.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            Toast
                    .makeText(getContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here stops the dialog from outliving the view's window.
        if(dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
        super.onDetachedFromWindow();
        // Moxy state is saved before the delegate detaches from the presenter.
        getDelegate().onSaveInstanceState();
        getDelegate().onDetach();
    }

    @Override
    public void hideBanner() {
        if (hideListener != null) {
            hideListener.onHidden();
        }

    }

    /**
     * Only stores the type and listener; it does not change visibility itself.
     */
    public void showBanner(String qapsulaType, OnHideListener listener) {
        presenter.setQapsulaType(qapsulaType);
        hideListener = listener;
    }
}
