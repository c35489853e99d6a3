/*
 * Picks one product out of a map of loaded products by the id fixed at construction;
 * DoubtPayWallPresenter uses it to take the yearly subscription out of its product query result.
 */
package com.gartavio.womancalendar.paywall.doubt.mvp;

import java.util.Map;

import app.billing3.InAppProduct;

import kotlin.jvm.functions.Function1;

final class ProductSelector implements Function1<Map<String, InAppProduct>, InAppProduct> {

    final String productId;

    ProductSelector(final String productId) {
        this.productId = productId;
    }

    @Override
    public InAppProduct invoke(final Map<String, InAppProduct> productMap) {
        // Returns null when the id is absent from the map.
        return productMap.get(productId);
    }
}
