/*
 * Turns CreationExtras into a NotAloneViewModel built around the stored SupportType.
 */
package app.story.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import support.mvi.NotAloneViewModel

// Builds the view model from the value stored under StoryCreationExtrasKeys.key
class StoryViewModelInitializer : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = StoryCreationExtrasKeys.key
        // A missing entry throws IllegalStateException with the key in its message, so the
        // SupportType must be put into the extras before the view model is created.
        val supportType = checkNotNull(extras[key]) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        return NotAloneViewModel(supportType)
    }
}
