/*
 * Holds the CreationExtras key under which PopupViewModelFactory expects the PopupEntryParam.
 */
package app.popup.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import app.resources.AssistantLauncher.PopupEntryParam

object PopupEntryParamKey {
    val key = object : CreationExtras.Key<PopupEntryParam> {}
}
