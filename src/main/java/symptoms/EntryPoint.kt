/*
 * Three entry points, Serializable so they can be stored in bundles and intent extras.
 */
package symptoms

import java.io.Serializable

enum class EntryPoint : Serializable {
    ONBOARDING, LAUNCH, CYCLE_STORY
}
