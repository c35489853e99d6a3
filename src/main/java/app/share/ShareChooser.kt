/*
 * Adds one context-menu entry for each app that can receive shared text, but only when sharing is
 * enabled, a selection is set and the text is not empty. Each entry is keyed by its position in
 * the target list and labelled by the package manager. Choosing an entry sends the selected range
 * to that app and then closes the menu state.
 */
package app.share

import android.content.Context
import android.content.pm.ResolveInfo
import com.gartavio.womancalendar.app.res2.ShareFeature
import com.gartavio.womancalendar.text.contextmenu.AdBannerState
import com.gartavio.womancalendar.text.contextmenu.ItemKey
import ui.contextmenu.ComponentRegistry
import com.gartavio.womancalendar.ui.contextmenu.addItem
import com.gartavio.womancalendar.util.TextSelection

fun ComponentRegistry.addAppShareItems(context: Context, editable: Boolean, text: CharSequence, selection: Long) {
    // An unset packed selection or empty text exits before the registry is touched, so nothing is
    // queried or cleared.
    if (!ShareFeature.enabled || TextSelection.isUnset(selection) || text.isEmpty()) return
    val pm = context.packageManager
    val targets = ShareTargets.queryTargets(context)
    if (targets.isNotEmpty()) {
        clear()
        for (index in targets.indices) {
            val target = targets[index]
            addItem(ItemKey(index), target.loadLabel(pm).toString()) {
                shareViaApp(context, target, editable, text, selection, it)
            }
        }
        clear()
    }
}
 
/**
 * The packed Long selection is converted to a range only here, when the user picks an entry, and
 * the state is closed after sending.
 */
private fun shareViaApp(context: Context, target: ResolveInfo, editable: Boolean, text: CharSequence, selection: Long, state: AdBannerState) {
    ShareTargets.sender().send(context, target, editable, text, TextSelection.toRange(selection))
    state.close()
}
