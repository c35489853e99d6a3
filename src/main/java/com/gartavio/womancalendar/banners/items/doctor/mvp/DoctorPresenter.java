/*
 * Drives a promo banner for a doctor offer. setPromoInfo stores the promo, logs a banner-show
 * event and tells the view which test variant to render. onCtaClick logs an action event and opens
 * the promo link. Both paths turn the promo's test group into a PromoVariant the same way, so the
 * variant reported in analytics matches the one shown. onCtaClick reads the stored promo, so
 * setPromoInfo must run first.
 */
package com.gartavio.womancalendar.banners.items.doctor.mvp;

import androidx.annotation.NonNull;

import app.analytics.promo.PromoActionEvent;
import app.analytics.promo.PromoBannerShowEvent;

import promo.PromoInfo;

import moxy.MvpPresenter;

import analytics.TrackEventUseCase;

import doctor.DoctorView;

import variant.PromoVariant;

public final class DoctorPresenter extends MvpPresenter<DoctorView> {

    private final TrackEventUseCase trackEventUseCase;
    /**
     * Assigned only in setPromoInfo and null until then.
     */
    private PromoInfo promoInfo;

    public DoctorPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    public void setPromoInfo(@NonNull PromoInfo promoInfo) {
        this.promoInfo = promoInfo;
        // The tracking call reads the field assigned above, so the assignment must come first.
        trackPromoInfo();

        final String variant = promoInfo.getTestGroup();
        // A null variant, or a name that matches no constant, falls back to VARIANT_1.
        final PromoVariant promoVariant = toPromoVariant(variant);

        getViewState().setVariant(promoVariant);
    }

    private void trackPromoInfo() {
        final String variant = promoInfo.getTestGroup();
        final PromoVariant promoVariant = toPromoVariant(variant);

        final PromoBannerShowEvent promoInfoEvent = new PromoBannerShowEvent(promoInfo.getProduct().getId(), promoInfo.getCampaign().getId(), promoVariant.getValue(), null, null);
        trackEventUseCase.execute(promoInfoEvent, null);
    }

    public void onCtaClick() {
        final String variant = promoInfo.getTestGroup();
        final PromoVariant promoVariant = toPromoVariant(variant);

        final PromoActionEvent ctaClickEvent = new PromoActionEvent(promoInfo.getProduct().getId(), promoInfo.getCampaign().getId(), promoVariant.getValue(), null, null);
        trackEventUseCase.execute(ctaClickEvent, null);

        getViewState().openLink(promoInfo.getLink());
    }

    /**
     * Matching uses each constant's name() with equals, so it is exact and case-sensitive: a
     * lowercase test group such as "variant_1" matches nothing and gets the default.
     */
    private static PromoVariant toPromoVariant(String variant) {
        for (PromoVariant promoVariant : PromoVariant.values()) {
            if (promoVariant.name().equals(variant)) {
                return promoVariant;
            }
        }
        return PromoVariant.VARIANT_1;
    }
}
