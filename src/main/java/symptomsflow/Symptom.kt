package symptomsflow

/**
 * The symptoms that the ad registration knows, matched to the offer's symptoms by key. No file
 * names a symptom, so none is listed: no offered symptom matches one.
 */
enum class Symptom(val key: String) {
    ;
}
