/*
 * One shared key object for passing a SupportType through CreationExtras.
 */
package app.story.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import support.SupportType

object StoryCreationExtrasKeys {
    val key: CreationExtras.Key<SupportType> = object : CreationExtras.Key<SupportType> {}
}
