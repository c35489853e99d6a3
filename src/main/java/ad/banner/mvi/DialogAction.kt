/*
 * Sealed set of two dialog actions, so a when over them needs no else branch.
 */
package ad.banner.mvi

sealed interface DialogAction {
    data object Close : DialogAction
    data object CloseWithGratefulDialog : DialogAction
}
