package offer

/**
 * The symptoms that the ad registration knows, matched to the offer's symptom answers by id. No
 * file names a symptom, so none is listed: no answer matches one.
 */
enum class PregnancySymptom(val id: Int) {
    ;
}
