package adconfig

/**
 * The plan options that the ad registration knows, matched to the plan offer's entries by id. No
 * file names an option, so none is listed: all() is empty and no entry matches one.
 */
enum class PlanOption(val id: String) {
    ;

    companion object {
        fun all(): List<PlanOption> = entries
    }
}
