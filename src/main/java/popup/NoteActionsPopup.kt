package popup

/**
 * The note's edit/delete popup: the tree's ui.popup.ItemsPopupWindow (context, anchor, edit and delete listeners).
 */
typealias NoteActionsPopup = ui.popup.ItemsPopupWindow
