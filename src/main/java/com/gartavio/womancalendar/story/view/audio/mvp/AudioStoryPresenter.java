/*
 * Drives an audio story screen on top of BaseStoryPresenter. On the first view attach it loads the
 * story off the main thread and registers every StoryItem constant as a page. Page selection
 * updates the page number used in action analytics. The base class's start, stop, completion and
 * close hooks send show, duration and close events. Opening details or completing the story marks
 * it read, then marks it shown. The story, start time and page number are shared between these
 * callbacks.
 */
package com.gartavio.womancalendar.story.view.audio.mvp;

import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter;

import storyentity.AudioStory;

import storyusecase.GetAudioStoryUseCase;
import storyusecase.MarkAudioStoryShownUseCase;
import storyusecase.MarkLocalStoryAsReadUseCase;

import tracker.StoryPageTracker;

import audiostory.StoryItem;

import audioview.AudioStoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.ArraysKt;

import storyevent.StoryActionEvent;
import storyevent.StoryCloseEvent;
import storyevent.StoryShowEvent;
import storyevent.StoryViewDurationEvent;

import analytics.TrackEventUseCase;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public final class AudioStoryPresenter extends BaseStoryPresenter<StoryItem, AudioStoryView> {

    private final TrackEventUseCase trackEventUseCase;
    private final GetAudioStoryUseCase getAudioStoryUseCase;
    private final MarkAudioStoryShownUseCase markAudioStoryShownUseCase;
    private final MarkLocalStoryAsReadUseCase markLocalStoryAsReadUseCase;

    /**
     * Stays null until loading succeeds; only onClose checks for null, and the other handlers read
     * it directly.
     */
    private AudioStory story;
    /**
     * Reset on each story start; onStoryStopped measures the viewing duration from it.
     */
    private LocalDateTime startTime;

    /**
     * One-based index of the selected StoryItem, sent with StoryActionEvent.
     */
    private int pageNumber;

    public AudioStoryPresenter(TrackEventUseCase trackEventUseCase,
                               GetAudioStoryUseCase getAudioStoryUseCase,
                               MarkAudioStoryShownUseCase markAudioStoryShownUseCase,
                               MarkLocalStoryAsReadUseCase markLocalStoryAsReadUseCase,
                               StoryPageTracker storyPageTracker) {
        super(storyPageTracker);

        this.trackEventUseCase = trackEventUseCase;
        this.getAudioStoryUseCase = getAudioStoryUseCase;
        this.markAudioStoryShownUseCase = markAudioStoryShownUseCase;
        this.markLocalStoryAsReadUseCase = markLocalStoryAsReadUseCase;

        // Set here as well, so a stop before any start still has a time to measure from.
        this.startTime = LocalDateTime.now();
        pageNumber = 1;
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
        // Runs the use case on the IO scheduler and delivers on the main thread. A failure shows a
        // loading error instead of pages. The disposable joins the base class's container.
        getDisposables().add(getAudioStoryUseCase.build(null)
                .cast(AudioStory.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setStory, throwable -> getViewState().showLoadingError()));
    }

    private void markStoryAsRead() {
        // Marking shown runs only after marking read completes; a failure at either step is just
        // printed.
        getDisposables().add(markLocalStoryAsReadUseCase.build(getStoryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> markStoryShown(this), Throwable::printStackTrace));
    }

    private static void markStoryShown(AudioStoryPresenter presenter) {
        // The shown use case takes the story id as a string, with null as the fallback result.
        presenter.markAudioStoryShownUseCase.executeOrDefault(presenter.getStoryId().toString(), null);
    }

    private void setStory(AudioStory story) {
        this.story = story;
        // The pages are the StoryItem constants in declaration order, not data taken from the
        // loaded story.
        setStoryItems(ArraysKt.toList(StoryItem.values()));
    }

    /*
     * Presentation logic.
     */

    @Override
    protected void onItemSelected(StoryItem itemEntity) {
        // page numbers start at 1
        pageNumber = ArraysKt.indexOf(StoryItem.values(), itemEntity) + 1;
        // For example, selecting the second constant (index 1) gives pageNumber 2 before the view
        // shows it.
        getViewState().showItem(itemEntity);
    }

    public void showStoryDetails() {
        // Reports the page the user was on when opening details; this requires the story to be
        // loaded.
        trackEventUseCase.executeOrDefault(new StoryActionEvent(story.getId(), pageNumber), null);
        markStoryAsRead();
        getViewState().openContent(story.getContent());
    }

    /*
     * Lifecycle.
     */

    @Override
    public void onClose() {
        // track analytics
        if (story != null) {
            trackEventUseCase.executeOrDefault(new StoryCloseEvent(story.getId()), null);
        }

        // The close event is tracked before the base class handles closing.
        super.onClose();
    }

    @Override
    protected void onStoryStopped() {
        // The duration is whole seconds since startTime, cast to int; for example, starting at
        // 10:00:00 and stopping at 10:00:45 sends 45, along with the base class's source.
        super.onStoryStopped();
        // track analytics
        trackEventUseCase.executeOrDefault(new StoryViewDurationEvent(story.getId(), (int) Duration.between(startTime, LocalDateTime.now()).getSeconds(), getSource()), null);
    }

    @Override
    protected void onStoryCompleted() {
        super.onStoryCompleted();
        // Reaching the end counts as reading the story, which also triggers marking it shown.
        markStoryAsRead();
    }

    @Override
    protected void onStoryStarted() {
        super.onStoryStarted();

        // Restarting the clock makes each duration event cover only the latest showing.
        startTime = LocalDateTime.now();

        // track analytics
        trackEventUseCase.executeOrDefault(new StoryShowEvent(story.getId(), getSource()), null);
    }
}
