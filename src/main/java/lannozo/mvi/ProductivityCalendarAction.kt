/*
 * What the productivity calendar screen can be asked to do: close, save the image or share it.
 */
package lannozo.mvi

sealed interface ProductivityCalendarAction {
    data object Close : ProductivityCalendarAction
    data object SaveImage : ProductivityCalendarAction
    data object ShareImage : ProductivityCalendarAction
}
