package assessment

/**
 * The assessments a user can take; passed between screens as a Serializable argument.
 */
enum class Assessment {
    TIREDNESS,
    PCOS,
    KOTEX
}
