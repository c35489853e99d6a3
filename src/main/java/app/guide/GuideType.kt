/*
 * Lists the guides that can be loaded, each with an analytics label and a fixed uuid.
 */
package app.guide

enum class GuideType(val analyticsName: String, val uuid: String) {
    SCREEENINGS(
        analyticsName = "Screenings PDF",
        uuid = "3ee7804c-f2cf-4e23-a573-8126102e254a"
    ),
    BEFORE_PREGNANCY(
        analyticsName = "Before Pregnancy PDF",
        uuid = "9a1007f6-410e-4320-863a-d292873c218e"
    )
}
