/*
 * Holds a list of device fields as a parentless ParamGroup named "device" and builds enlarged
 * copies of it. withDeviceInfo copies the current list and appends one field for each non-null
 * argument. Each field's name comes from DeviceParamName. The result is wrapped in a new instance,
 * and the receiver is left as it was. Existing fields are not replaced, so adding the same value
 * twice gives two fields with one name.
 */
package app.params2

import app.paramtree.ParamField
import app.paramtree.ParamFieldFactory
import app.paramtree.ParamGroup

data class DeviceParams internal constructor(
    override val params: List<ParamField<*>> = emptyList(),
) : ParamGroup {
    override val parent: ParamGroup? = null
    override val name: String = "device"

    private val paramsByName = params.associateBy { it.name }

    /**
     * Constant names and reported names differ in places: DEVICE_NAME is sent as "name" and
     * DEVICE_BRAND as "manufacturer".
     */
    enum class DeviceParamName(val fieldName: String) {
        DEVICE_NAME("name"),

        DEVICE_BRAND("manufacturer"),

        DEVICE_MODEL("model"),

        LANGUAGES("languages"),
        COUNTRY("country"),
        TIMEZONE("timezone"),
        PLATFORM("platform"),
        MEMORY_TIER("memory_tier"),
        STORE_COUNTRY("store_country"),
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
        // Works on a new mutable copy, so the receiver's params list stays unchanged.
        val newParams = params.toMutableList()

        deviceName?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.DEVICE_NAME.fieldName))
        }
        deviceBrand?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.DEVICE_BRAND.fieldName))
        }
        deviceModel?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.DEVICE_MODEL.fieldName))
        }
        // Fields land in the order of these blocks, so languages comes before country even though
        // the parameter list has them the other way round; languages is stored as a string-list
        // field, all others as strings.
        languages?.let {
            newParams.add(ParamFieldFactory.stringListParam(it, DeviceParamName.LANGUAGES.fieldName))
        }
        country?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.COUNTRY.fieldName))
        }
        timezone?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.TIMEZONE.fieldName))
        }

        platform?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.PLATFORM.fieldName))
        }
        memoryTier?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.MEMORY_TIER.fieldName))
        }
        storeCountry?.let {
            newParams.add(ParamFieldFactory.stringParam(it, DeviceParamName.STORE_COUNTRY.fieldName))
        }

        return DeviceParams(newParams)
    }
}
