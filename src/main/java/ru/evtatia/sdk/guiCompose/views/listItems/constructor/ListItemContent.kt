package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Интерфейс контента в центре плашки из списка
 */
sealed class ListItemContent {

    /**
     * Односрочный заголовок
     * @param title текст основного заголовка
     */
    data class Default(
        val title:String
    ):ListItemContent()

    /**
     * Заголовок с описанием в 2 строки
     * @param title текст основного заголовка
     * @param subtitle текст описания
     */
    data class LargeContent(
        val title:String,
        val subtitle:String
    ):ListItemContent()
}
