package com.gartavio.womancalendar.story.list.promo.ui

import android.content.Context
import android.content.Intent
import app.common.StoryId
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import storyplacement.StoryPlacement
import storysource.StoryOpenSource

/**
 * The story viewer for one story opened from a story list, by id. The built viewer takes no placement or monetize
 * flag: the story opens alone (SingleById) with the open source's screen.
 */
internal fun StoryViewerActivity.Companion.createIntent(
    context: Context,
    storyId: StoryId,
    placement: StoryPlacement,
    canUseMonetize: Boolean,
    openSource: StoryOpenSource
): Intent = createIntent(
    context,
    storyId,
    isSingleMode = true,
    source = openSource.screen,
    viewerType = ViewerType.SingleById
)
