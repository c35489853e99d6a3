package questions

/**
 * App questions
 */
enum class QuestionType {
    /**
     * The only question type, so a `when` over this enum has one branch.
     */
    QUESTION_SYMPTOMS
}
