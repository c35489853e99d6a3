/*
 * Lists the symptom survey questions; QUESTION_SYMPTOMS is the only one.
 */
package symptom.survey

enum class SymptomsQuestion {
    QUESTION_SYMPTOMS;
}
