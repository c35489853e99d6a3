package app.popup

/**
 * Only icon, header subtitle and icon title are nullable. Every other field is required by its
 * type.
 */
data class PopupScripDto(
    @qf.c_2("id")
    @qf.a_2
    val id: String,
    @qf.c_2("analytics_id")
    @qf.a_2
    val analyticsId: String,
    @qf.c_2("header")
    @qf.a_2
    val header: HeaderDto,
    @qf.c_2("icon")
    @qf.a_2
    val icon: IconDto?,
    @qf.c_2("background")
    @qf.a_2
    val background: BackgroundDto,
    @qf.c_2("dialog")
    @qf.a_2
    val dialog: DialogDto,
    @qf.c_2("data")
    @qf.a_2
    val data: List<PopupData>,
    @qf.c_2("input")
    @qf.a_2
    val input: PopupInput,
) {

    data class HeaderDto(
        @qf.c_2("title")
        @qf.a_2
        val title: String,
        @qf.c_2("subtitle")
        @qf.a_2
        val subtitle: String?
    )

    /**
     * Width and height are plain Ints with no range check here.
     */
    data class IconDto(
        @qf.c_2("url")
        @qf.a_2
        val url: String,
        @qf.c_2("width")
        @qf.a_2
        val width: Int,
        @qf.c_2("height")
        @qf.a_2
        val height: Int,
        @qf.c_2("title")
        @qf.a_2
        val title: String?,
    )

    /**
     * The background tap carries its own analytics id, separate from the popup's.
     */
    data class BackgroundDto(
        @qf.c_2("deeplink")
        @qf.a_2
        val deeplink: String,
        @qf.c_2("analytics_id")
        @qf.a_2
        val analyticsId: String,
    )

    /**
     * The dialog has its own id and analytics id, distinct from the popup's.
     */
    data class DialogDto(
        @qf.c_2("id")
        @qf.a_2
        val id: String,
        @qf.c_2("analytics_id")
        @qf.a_2
        val analyticsId: String,
    )
}
