package assessment

/**
 * The assessments a user can take; passed between screens as a Serializable argument.
 */
enum class Assessment {
    TIREDNESS,
    PCOS,
    KOTEX;

    /**
     * The name the analytics events carry for this assessment: another name for the entry's name.
     */
    val analyticsName: String
        get() = name
}
