package tracker

import app.common.StoryId
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Carries the id of the story page the viewer shows. A new subscriber first gets the page
 * shown last.
 */
class StoryPageTracker {
    private val activeStory = BehaviorSubject.create<StoryId>()

    fun trackPage(storyId: StoryId) {
        activeStory.onNext(storyId)
    }

    fun observeActiveStory(): Observable<StoryId> = activeStory
}
