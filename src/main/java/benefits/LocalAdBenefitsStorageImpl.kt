package benefits

import app.billing2.ProductIdProvider
import app.common.KeyValueStore

class LocalAdBenefitsStorageImpl(private val keyValueStorage: KeyValueStore) : ProductIdProvider {

    /**
     * Returns the stored campaign ids, or an empty list if the key was never written.
     */
    override fun getAll(): List<String> {
        return keyValueStorage.getStringList(B2B_CAMPAIGN_IDS_KEY, emptyList())
    }

    companion object {
        private const val B2B_CAMPAIGN_IDS_KEY = "b2b_campaign_ids"
    }
}
