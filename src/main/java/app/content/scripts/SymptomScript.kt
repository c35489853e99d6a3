/*
 * Symptom scripts, each holding the script identifier string used for that symptom.
 */
package app.content.scripts

enum class SymptomScript(val scriptId: String) {
    PCOS("0946b1d2-e895-4f5a-b096-a88de9c08db5"),
    HEADACHE("52f6ce72-253d-4770-ad9f-299902e53b4b"),
    DISCHARGE("e872801e-1aae-49ec-be36-a440a616e0a0"),
    TIREDNESS("d9ea6bfd-45ad-4653-afe9-304875637aec"),
}
