/*
 * Exposes the campaign IDs stored as a string list under one key, or an empty list when nothing is
 * stored.
 */
package app.billing2

import storage.Storage
import subscription.ProductIdProvider as AdBenefitsStorage

class LocalAdBenefitsStorage(private val keyValueStorage: Storage) : AdBenefitsStorage {
    override val all: List<String> get() {
        return keyValueStorage.getStringList(
            B2B_CAMPAIGN_IDS_KEY, emptyList()
        )
    }

    companion object {
        private const val B2B_CAMPAIGN_IDS_KEY = "b2b_campaign_ids"
    }
}
