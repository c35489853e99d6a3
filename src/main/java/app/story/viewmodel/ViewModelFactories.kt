/*
 * Hands out the story view model initializer, and each call returns a new
 * StoryViewModelInitializer instance.
 */
package app.story.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

abstract class ViewModelFactories {
    companion object {
        fun createInitializer(): (CreationExtras) -> ViewModel = StoryViewModelInitializer()
    }
}
