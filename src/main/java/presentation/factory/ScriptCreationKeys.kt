/*
 * Defines the CreationExtras key under which the launcher's EntryParam reaches the view model
 * factory.
 */
package presentation.factory

import androidx.lifecycle.viewmodel.CreationExtras
import app.resources.AssistantLauncher

val creationExtraKey = object : CreationExtras.Key<AssistantLauncher.EntryParam> {}
