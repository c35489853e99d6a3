/*
 * Shows a promo banner whose image depends on the promo's test group, and reports analytics for
 * it. setPromoInfo stores the PromoInfo, sends a banner-show event and maps the test group to a
 * JulireaVariant for the view. onPromoClicked sends an action event built from the stored
 * PromoInfo and asks the view to open its link.
 */
package com.gartavio.womancalendar.banners.items.julirea.mvp;

import analytics.TrackEventUseCase;

import moxy.MvpPresenter;

import app.analytics.promo.PromoActionEvent;
import app.analytics.promo.PromoBannerShowEvent;

import julireaview.JulireaView;

import promo.PromoInfo;

import promovariant.JulireaVariant;

public final class JulireaPresenter extends MvpPresenter<JulireaView> {

    private final TrackEventUseCase trackEventUseCase;

    private PromoInfo promoInfo;

    public JulireaPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    /**
     * The event takes product, campaign and test group in that order, followed by two nulls, the
     * same layout the click event uses.
     */
    private void trackPromoShown() {
        final String campaign = this.promoInfo.getCampaign().getId();
        final String product = this.promoInfo.getProduct().getId();
        final String promo = this.promoInfo.getTestGroup();
        trackEventUseCase.execute(new PromoBannerShowEvent(product, campaign, promo, null, null), null);
    }

    /**
     * setPromoInfo must come first; the click event carries the same product, campaign and
     * variant as the shown event.
     */
    public void onPromoClicked() {
        trackEventUseCase.execute(new PromoActionEvent(
                promoInfo.getProduct().getId(),
                promoInfo.getCampaign().getId(),
                promoInfo.getTestGroup(),
                null,
                null
        ), null);

        getViewState().openLink(promoInfo.getLink());
    }

    public void setPromoInfo(PromoInfo promoInfo) {
        this.promoInfo = promoInfo;
        trackPromoShown();
        // Promos without a variant fall back to the first one
        final String variant = promoInfo.getTestGroup();
        // valueOf needs the exact constant name, so a test group of "VARIANT_1" maps to that
        // constant. A null test group, a name that matches no constant, or a name in different
        // case leaves this null, and the fallback below applies.
        JulireaVariant julireaVariant = null;
        if (variant != null) {
            try {
                julireaVariant = JulireaVariant.valueOf(variant);
            } catch (IllegalArgumentException ignored) {
                // Unknown variant names fall back to the first one below
            }
        }
        if (julireaVariant == null) {
            julireaVariant = JulireaVariant.VARIANT_1;
        }

        getViewState().showVariantImage(julireaVariant);
    }
}
