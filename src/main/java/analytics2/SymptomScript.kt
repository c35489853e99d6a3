/*
 * Maps each symptom to a fixed script identifier string, one per constant; callers read scriptId
 * from the matching constant.
 */
package analytics2

enum class SymptomScript(val scriptId: String) {
    PCOS("0946b1d2-e895-4f5a-b096-a88de9c08db5"),
    HEADACHE("52f6ce72-253d-4770-ad9f-299902e53b4b"),
    DISCHARGE("e872801e-1aae-49ec-be36-a440a616e0a0"),
    TIREDNESS("d9ea6bfd-45ad-4653-afe9-304875637aec"),
    ENDOMETRIOSIS("59cccce1-87bb-4e2b-9efd-650da0dedfa2"),
    PREGNANCY_RISK("a81826fc-df05-49c6-b20b-e3e25afd5655"),
    MENOPAUSE("ec6721cd-67c9-4193-a5ce-5edbceaaab62"),
}
