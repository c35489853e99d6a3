package predictions

/**
 * The stage the updating-predictions animation starts from. From DONE only the check stage plays;
 * from PROGRESS the progress stage runs first.
 */
enum class UpdateStage {
    PROGRESS,
    DONE
}
