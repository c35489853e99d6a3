/*
 * A card that asks the user to rate the app and moves among a neutral, a positive and a negative
 * state, each setting a title, an image and the handlers of both buttons. Clicks go to the
 * presenter, which answers through the view methods to change state, open the store, show a toast
 * or the feedback dialog, or hide the banner and tell the close listener. Dagger fills the
 * presenter in the constructor, and Moxy binds it through a child delegate hung off the host's
 * delegate. setDelegate must therefore be called before use, and the delegate is saved and
 * detached when the view leaves the window.
 */
package com.gartavio.womancalendar.calendar.rate.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.calendar.rate.presenter.RateBannerPresenter;
import com.gartavio.womancalendar.banner.rate.di.ViewComponent;
import com.gartavio.womancalendar.banner.rate.di.ViewModule;
import com.gartavio.womancalendar.banner.rate.mvp.RateBannerMvpView;
import app.di2.Injector;
import com.gartavio.womancalendar.domain.restriction.RestrictionType;
import onboarding7.ThemeProvider;
import app.ui.utils.PlayStoreOpener;
import utils.DimensionUtils;
import com.gartavio.womancalendar.util.RestrictionDialogs;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class RateBannerView extends CardView implements RateBannerMvpView {

    /**
     * Both annotations sit on one field: Dagger fills it in injectDependencies, and
     * providePresenter hands that same instance to Moxy, which binds it back here.
     */
    @InjectPresenter
    @Inject
    RateBannerPresenter presenter;

    @Inject
    ThemeProvider themeProvider;

    /**
     * Child Moxy delegate, made lazily by getDelegate; null until the first call.
     */
    private MvpDelegate<RateBannerMvpView> delegate;

    /**
     * The host's delegate, given through setDelegate; it becomes the parent of the child delegate.
     */
    private MvpDelegate<?> parentDelegate;

    private ImageView bannerImage;
    private TextView titleView;
    private CloseListener closeListener;
    private AppCompatButton positiveButton;
    private AppCompatButton negativeButton;

    public RateBannerView(Context context) {
        super(context);
        initView();
    }

    private void onNotNowClicked(View v) {
        presenter.onPositiveIgnore();
    }

    /**
     * Replaces the handlers of the previous state: the primary button now reports that the user
     * rated, the secondary that they ignore it for now.
     */
    private void showPositiveState() {
        titleView.setText(R.string.rate_banner_positive_title);
        bannerImage.setImageResource(R.drawable.img_cat_2);
        positiveButton.setOnClickListener(this::onPositivePrimaryClicked);
        negativeButton.setOnClickListener(this::onNotNowClicked);
    }

    private void applyLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The card margin goes to left, right and bottom, and the top gets an eighth of it by
        // integer division, so a margin of 20 px gives a top of 2 px.
        final int pixels = (int) getResources().getDimension(R.dimen.card_margin);
        final int hMargin = pixels;
        final int vMargin = pixels / 8;
        params.setMargins(hMargin, vMargin, hMargin, pixels);
        setLayoutParams(params);
    }

    private void animateAlpha() {
        // Fades to 0.2 and back to 1; setDuration on the set applies to each child, so each leg
        // lasts 300 ms and the whole dip 600 ms.
        final ObjectAnimator firstAnim = ObjectAnimator.ofFloat(this, ALPHA, 0.2f);
        final ObjectAnimator secondAnim = ObjectAnimator.ofFloat(this, ALPHA, 1f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(firstAnim, secondAnim);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private MvpDelegate<RateBannerMvpView> getDelegate() {
        // Built once: the parent and the key (the view id as text) are fixed on the first call, so
        // the id and parentDelegate must be set before setDelegate or onDetachedFromWindow first
        // reaches here.
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
            delegate.setParentDelegate(parentDelegate, String.valueOf(getId()));
        }

        return delegate;
    }

    private void initView() {
        // Injection runs first because the card colour below reads themeProvider.
        injectDependencies();
        inflate(getContext(), R.layout.view_banner_rate, this);

        // In the layout editor only the layout is inflated, and the view fields stay null.
        if (isInEditMode()) {
            return;
        }

        applyLayoutParams();
        setCardElevation(DimensionUtils.dpToPx(getResources(), 8));
        setPreventCornerOverlap(false);
        setRadius(DimensionUtils.dpToPx(getResources(), 2));
        setCardBackgroundColor(ContextCompat.getColor(getContext(),
                themeProvider.isDarkTheme() ? R.color.mine_shaft_bg_rate_banner : R.color.white));

        bannerImage = findViewById(R.id.ivBanner);
        titleView = findViewById(R.id.tvBannerTitle);

        positiveButton = findViewById(R.id.btnPositive);
        negativeButton = findViewById(R.id.btnNegative);

        // With reverse_layout set, the image is mirrored horizontally by a scale of -1.
        final boolean shouldReverseLayout = getContext().getResources().getBoolean(R.bool.reverse_layout);
        bannerImage.setScaleX(shouldReverseLayout ? -1 : 1);
    }

    private void injectDependencies() {
        // A view-scoped component on top of the app component fills presenter and themeProvider.
        ViewComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .viewModule(new ViewModule())
                .build()
                .inject(this);
    }

    private void onNegativeSecondaryClicked(View v) {
        presenter.onNegativeFeedback();
    }

    private void onNegativeDismissClicked(View v) {
        presenter.onNegativeIgnore();
    }

    private void showNegativeState() {
        titleView.setText(R.string.rate_banner_negative_title);
        bannerImage.setImageResource(R.drawable.img_cat_3);

        // In the negative state the primary button asks for feedback and the secondary dismisses
        // it.
        positiveButton.setOnClickListener(this::onNegativeSecondaryClicked);
        negativeButton.setOnClickListener(this::onNegativeDismissClicked);
    }

    private void onNeutralPrimaryClicked(View view) {
        presenter.onRateOpened();
    }

    private void onNeutralSecondaryClicked(View view) {
        presenter.onRateLater();
    }

    private void onPositivePrimaryClicked(View view) {
        presenter.onRated();
    }

    /**
     * Gives Moxy the injected presenter instead of letting it create one, so the Dagger
     * dependencies stay in use.
     */
    @ProvidePresenter
    RateBannerPresenter providePresenter() {
        return presenter;
    }

    @Override
    public void openStore() {
        PlayStoreOpener.INSTANCE.openStore(getContext());
    }

    @Override
    public void showNegativeStateDelayed() {
        animateAlpha();
        // The content swaps at 300 ms, when animateAlpha's first leg reaches its low point of 0.2,
        // and the second 300 ms leg fades the new state in.
        postDelayed(this::showNegativeState, 300);
    }

    @Override
    public void showPositiveStateDelayed() {
        animateAlpha();
        // Same timing as the negative case: the swap lands at the dimmest moment.
        postDelayed(this::showPositiveState, 300);
    }

    @Override
    public void showNeutralState() {
        titleView.setText(R.string.rate_banner_neutral_title);
        bannerImage.setImageResource(R.drawable.img_cat_1);

        // Neutral state: the primary button opens the rating, the secondary defers it.
        positiveButton.setOnClickListener(this::onNeutralPrimaryClicked);
        negativeButton.setOnClickListener(this::onNeutralSecondaryClicked);
    }

    @Override
    public void sendFeedback(@NonNull RestrictionType type, @Nullable String additionalInfo) {
        // additionalInfo goes unchanged, null included, to the dialog for this restriction type.
        RestrictionDialogs.show(getContext(), type, additionalInfo);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Saves, then detaches the child delegate, so the state is stored while the view is still
        // bound.
        getDelegate().onSaveInstanceState();
        getDelegate().onDetach();
    }

    @Override
    public void onClose() {
        // Without a listener nothing is told beyond the hide itself.
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * The banner appears in its neutral state, asking whether the user likes the app.
     */
    @Override
    public void showBanner() {
        setVisibility(VISIBLE);
        showNeutralState();
    }

    /**
     * The banner goes away and its host is told through the close listener.
     */
    @Override
    public void hideBanner() {
        setVisibility(GONE);
        onClose();
    }

    /**
     * After "later" the banner asks what to improve: the negative state, whose buttons send or
     * ignore the feedback.
     */
    @Override
    public void showRateLaterMessage() {
        showNegativeStateDelayed();
    }

    /**
     * The store opens, and the banner turns to its positive state, whose buttons tell the
     * presenter that the user rated or not now.
     */
    @Override
    public void openMarket() {
        openStore();
        showPositiveStateDelayed();
    }

    @Override
    public void showThanks() {
        Toast.makeText(getContext(), R.string.feedback_utils_thanks_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter has set the negative-feedback restriction; the feedback mail carries the
     * encrypted PIN. The mail has no field for the nickname.
     */
    @Override
    public void showFeedback(@Nullable String name, @Nullable String pin) {
        sendFeedback(RestrictionType.NEGATIVE_FEEDBACK, pin);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setDelegate(MvpDelegate<?> delegate) {
        // Must run before anything else calls getDelegate, since the child delegate takes its
        // parent at creation; onCreate and then onAttach bind the presenter to this view.
        this.parentDelegate = delegate;

        getDelegate().onCreate();
        getDelegate().onAttach();
    }

    public interface CloseListener {
        void onClose();
    }
}
