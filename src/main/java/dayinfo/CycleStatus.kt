package dayinfo

/**
 * The state the day info shows its cycle block in; DayInfoV2Presenter opens it once cycle info is loaded.
 */
enum class CycleStatus {
    OPEN
}
