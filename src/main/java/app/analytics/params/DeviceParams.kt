/*
 * Builds the "device" parameter group from device, locale, platform, memory tier and store country
 * values. withDeviceInfo takes all-optional arguments, copies the existing fields, appends a field
 * for each non-null argument, and returns a new instance through the data-class copy, leaving the
 * receiver unchanged.
 */
package app.analytics.params

import app.params.ParamField
import app.params.ParamFactory
import app.params.ParamGroup

data class DeviceParams(
    override val params: List<ParamField<*>> = emptyList()
) : ParamGroup {

    override val name: String = "device"

    override val parent: ParamGroup? = null

    private val paramsByName = params.associateBy { it.name }

    enum class DeviceParamKey(val fieldName: String) {
        DEVICE_NAME("name"),
        DEVICE_BRAND("manufacturer"),
        DEVICE_MODEL("model"),
        LANGUAGES("languages"),
        COUNTRY("country"),
        TIMEZONE("timezone"),
        PLATFORM("platform"),
        MEMORY_TIER("memory_tier"),
        STORE_COUNTRY("store_country")
    }

    fun withDeviceInfo(
        deviceName: String? = null,
        deviceBrand: String? = null,
        deviceModel: String? = null,
        country: String? = null,
        languages: List<String>? = null,
        timezone: String? = null,
        platform: String? = null,
        memoryTier: String? = null,
        storeCountry: String? = null
    ): DeviceParams {
        // Fields are appended in the order below, not in parameter order: languages goes in before
        // country.
        val list = params.toMutableList()
        deviceName?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.DEVICE_NAME.fieldName)) }
        deviceBrand?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.DEVICE_BRAND.fieldName)) }
        deviceModel?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.DEVICE_MODEL.fieldName)) }
        // The whole language list becomes one field, so an empty list still adds a field; only
        // null is skipped.
        languages?.let { list.add(ParamFactory.stringListField(it, DeviceParamKey.LANGUAGES.fieldName)) }
        country?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.COUNTRY.fieldName)) }
        timezone?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.TIMEZONE.fieldName)) }
        platform?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.PLATFORM.fieldName)) }
        memoryTier?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.MEMORY_TIER.fieldName)) }
        storeCountry?.let { list.add(ParamFactory.stringField(it, DeviceParamKey.STORE_COUNTRY.fieldName)) }
        // copy passes only the new list; name and parent are body properties and get the same
        // values again.
        return copy(params = list)
    }
}
