package cycle.types

/**
 * Distinguishes which add action was chosen: landador, weight or basal temperature.
 */
enum class AddItemType {
    LANDADOR,
    WEIGHT_ADD,
    BASAL_TEMPERATURE_ADD
}
