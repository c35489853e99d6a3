package app.textmenu

/**
 * Shows a text context menu for the data that [ContextMenuDataProvider] gives.
 */
interface j_2 {
    suspend fun showTextContextMenu(dataProvider: ContextMenuDataProvider)
}
