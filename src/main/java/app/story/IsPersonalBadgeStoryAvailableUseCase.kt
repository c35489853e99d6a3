/*
 * Decides whether the personal badge story is shown for this install. Builds with version code
 * below 183 get false. Otherwise the first call draws a random group, reports it as a user
 * property and as a StoryBadgeExperiment event, and stores it, so later calls return the stored
 * group.
 */
package app.story

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiments2.StoryBadgeExperiment
import kotlin.random.Random
import usecase.SafeUseCase

class IsPersonalBadgeStoryAvailableUseCase(
  private val keyValueStorage: KeyValueStore,
  private val trackEventUseCase: TrackEventUseCase,
  private val installationService: SdkSettings,
) : SafeUseCase<Any, Boolean>() {
  override fun execute(param: Any): Boolean {
    // This check comes before storage, so these builds are never assigned or tracked.
    if (installationService.versionCode < 183) {
      return false
    }
    // A stored value, true or false, ends the call here, so each install is tracked once.
    if (keyValueStorage.hasKey(IS_PERSONAL_BADGE_AVAILABLE)) {
      return keyValueStorage.getBoolean(
        IS_PERSONAL_BADGE_AVAILABLE,
        false,
      )
    }
    // The group is picked at random once, then tracked and stored
    val isAvailable = Random.nextBoolean()
    val userPropertiesEvent = UserPropertiesEvent.builder()
      .setStoryBadgePersonalTest(isAvailable)
      .build()
    trackEventUseCase.execute(userPropertiesEvent)
    val storyBadgeExperiment = StoryBadgeExperiment(isAvailable)
    trackEventUseCase.execute(storyBadgeExperiment)
    keyValueStorage.setBoolean(
      IS_PERSONAL_BADGE_AVAILABLE,
      isAvailable,
    )
    return isAvailable
  }

  companion object {
    private const val IS_PERSONAL_BADGE_AVAILABLE = "is_personal_badge_story_available_2024q2"
  }
}
