// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/** A product as Play describes it: a one-time offer or subscription offers. */
public final class ProductDetails {

    public static final class RecurrenceMode {
        public static final int INFINITE_RECURRING = 1;
        public static final int FINITE_RECURRING = 2;
        public static final int NON_RECURRING = 3;

        private RecurrenceMode() {
        }
    }

    @NonNull
    private final String productId;
    @NonNull
    private final String name;
    @NonNull
    private final String title;
    @NonNull
    private final String description;
    @Nullable
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    @Nullable
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Takes each field as an argument and keeps no JSON; the Play Billing library parses
     * ProductDetails from Play's JSON, which also gives it getProductType, absent here.
     */
    ProductDetails(
            @NonNull String productId,
            @NonNull String name,
            @NonNull String title,
            @NonNull String description,
            @Nullable OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails,
            @Nullable List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.name = name;
        this.title = title;
        this.description = description;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {

        @NonNull
        private final String formattedPrice;
        private final long priceAmountMicros;
        @NonNull
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(
                @NonNull String formattedPrice, long priceAmountMicros, @NonNull String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {

        @NonNull
        private final String basePlanId;
        @Nullable
        private final String offerId;
        @NonNull
        private final String offerToken;
        @NonNull
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(
                @NonNull String basePlanId,
                @Nullable String offerId,
                @NonNull String offerToken,
                @NonNull PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        @NonNull
        public String getBasePlanId() {
            return basePlanId;
        }

        @Nullable
        public String getOfferId() {
            return offerId;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {

        @NonNull
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(@NonNull List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {

        @NonNull
        private final String formattedPrice;
        private final long priceAmountMicros;
        @NonNull
        private final String priceCurrencyCode;
        @NonNull
        private final String billingPeriod;
        private final int billingCycleCount;
        private final int recurrenceMode;

        PricingPhase(
                @NonNull String formattedPrice,
                long priceAmountMicros,
                @NonNull String priceCurrencyCode,
                @NonNull String billingPeriod,
                int billingCycleCount,
                int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
            this.recurrenceMode = recurrenceMode;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        @NonNull
        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
