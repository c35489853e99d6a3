/*
 * Presents a promotional audio story as a single page. It builds a PromoStory locally on the first
 * view attach, with no use case or background thread. It sends the same show, duration, action and
 * close analytics events as the regular audio story, but without a source. Opening details passes
 * the promo content to the view.
 */
package com.gartavio.womancalendar.story.view.audio.promo.mvp;

import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter;

import storyentity.PromoStory;

import tracker.StoryPageTracker;

import kotlin.collections.CollectionsKt;

import promoaudioview.PromoAudioStoryView;

import storyevent.StoryActionEvent;
import storyevent.StoryCloseEvent;
import storyevent.StoryShowEvent;
import storyevent.StoryViewDurationEvent;

import analytics.TrackEventUseCase;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public final class PromoAudioStoryPresenter extends BaseStoryPresenter<PromoStory, PromoAudioStoryView> {

    private final TrackEventUseCase trackEventUseCase;

    /**
     * Set on the first view attach; onClose and the start and stop handlers read it without a null
     * check.
     */
    private PromoStory story;
    private LocalDateTime startTime;

    public PromoAudioStoryPresenter(TrackEventUseCase trackEventUseCase, StoryPageTracker storyPageTracker) {
        super(storyPageTracker);

        this.trackEventUseCase = trackEventUseCase;
        this.startTime = LocalDateTime.now();
    }

    /*
     * Lifecycle.
     */

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadStory();
    }

    /*
     * Private methods.
     */

    private void loadStory() {
        // Created synchronously, so the story is available as soon as the first attach finishes.
        setStory(new PromoStory());
    }

    private void setStory(PromoStory story) {
        this.story = story;
        // A one-element list makes the story itself the only page.
        setStoryItems(CollectionsKt.listOf(story));
    }

    /*
     * Presentation logic.
     */

    @Override
    protected void onItemSelected(PromoStory itemEntity) {
        // The selected item is not used; every selection shows the same promo.
        getViewState().showPromo();
    }

    public void showStoryDetails() {
        // The page number is fixed at 1 because there is only one page.
        trackEventUseCase.executeOrDefault(new StoryActionEvent(story.getId(), 1), null);
        getViewState().openPromoContent(story.getContent());
    }

    /*
     * Lifecycle.
     */

    @Override
    public void onClose() {
        // track analytics
        trackEventUseCase.executeOrDefault(new StoryCloseEvent(story.getId()), null);

        // The close event is tracked before the base class handles closing.
        super.onClose();
    }

    @Override
    protected void onStoryStopped() {
        // The duration is whole seconds since the last start, sent without a source.
        super.onStoryStopped();
        // track analytics
        trackEventUseCase.executeOrDefault(new StoryViewDurationEvent(story.getId(), (int) Duration.between(startTime, LocalDateTime.now()).getSeconds()), null);
    }

    @Override
    protected void onStoryStarted() {
        super.onStoryStarted();

        // The clock resets on each start, so the duration reflects only this showing.
        startTime = LocalDateTime.now();

        // track analytics
        trackEventUseCase.executeOrDefault(new StoryShowEvent(story.getId()), null);
    }
}
