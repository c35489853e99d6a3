package selfcare

/**
 * A self-care feature the user can rate from 1 to 5. The name is what the score dialog passes in
 * its arguments.
 */
enum class ScoreFeature {
    YOGA
}
