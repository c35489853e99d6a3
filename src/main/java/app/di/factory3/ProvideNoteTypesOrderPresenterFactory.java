/*
 * Dagger factory for NoteTypesOrderPresenter: NoteTypesOrderModule.provideNoteTypesOrderPresenter
 * receives a TrackEventUseCase plus eight note-type use cases, each fetched from its own provider.
 * On every get() all nine providers are resolved left to right and the module is called again, so
 * this factory keeps no presenter between calls. The provider fields, constructor, create() and
 * the static proxy method all list the dependencies in one order, matching the module method's
 * parameters position by position.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.TrackEventUseCase;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;
import app.domain.notetypes.IsFirstTimeRecommendedUseCase;
import app.domain.notetypes.IsNoteTypesRecommendedUseCase;
import app.domain.notetypes.MarkFirstTimeRecommendedSeenUseCase;
import app.domain.notetypes.SaveOrderedNoteTypesUseCase;
import app.domain.notetypes.SetNoteTypesRecommendedOnUseCase;
import app.domain.notetypes.ToggleOrderedNoteTypeUseCase;
import com.gartavio.womancalendar.settings.note.mvp.NoteTypesOrderPresenter;

public final class ProvideNoteTypesOrderPresenterFactory implements Factory<NoteTypesOrderPresenter> {
  private final NoteTypesOrderModule module;

  /**
   * Supplies the TrackEventUseCase, passed first to the module.
   */
  private final Provider<TrackEventUseCase> viewProvider;

  /**
   * Supplies the IsNoteTypesRecommendedUseCase, the module's second argument.
   */
  private final Provider<IsNoteTypesRecommendedUseCase> firstUseCaseProvider;

  /**
   * Supplies the SetNoteTypesRecommendedOnUseCase, third argument.
   */
  private final Provider<SetNoteTypesRecommendedOnUseCase> secondUseCaseProvider;

  /**
   * Supplies the GetUnorderedNoteTypesUseCase, fourth argument.
   */
  private final Provider<GetUnorderedNoteTypesUseCase> thirdUseCaseProvider;

  /**
   * Supplies the ToggleOrderedNoteTypeUseCase, fifth argument.
   */
  private final Provider<ToggleOrderedNoteTypeUseCase> fourthUseCaseProvider;

  /**
   * Supplies the GetOrderedNoteTypesUseCase, sixth argument.
   */
  private final Provider<GetOrderedNoteTypesUseCase> fifthUseCaseProvider;

  /**
   * Supplies the SaveOrderedNoteTypesUseCase, seventh argument.
   */
  private final Provider<SaveOrderedNoteTypesUseCase> sixthUseCaseProvider;

  /**
   * Supplies the MarkFirstTimeRecommendedSeenUseCase, eighth argument.
   */
  private final Provider<MarkFirstTimeRecommendedSeenUseCase> seventhUseCaseProvider;

  /**
   * Supplies the IsFirstTimeRecommendedUseCase, the ninth and last argument.
   */
  private final Provider<IsFirstTimeRecommendedUseCase> eighthUseCaseProvider;

  private ProvideNoteTypesOrderPresenterFactory(NoteTypesOrderModule module,
      Provider<TrackEventUseCase> viewProvider,
      Provider<IsNoteTypesRecommendedUseCase> firstUseCaseProvider,
      Provider<SetNoteTypesRecommendedOnUseCase> secondUseCaseProvider,
      Provider<GetUnorderedNoteTypesUseCase> thirdUseCaseProvider,
      Provider<ToggleOrderedNoteTypeUseCase> fourthUseCaseProvider,
      Provider<GetOrderedNoteTypesUseCase> fifthUseCaseProvider,
      Provider<SaveOrderedNoteTypesUseCase> sixthUseCaseProvider,
      Provider<MarkFirstTimeRecommendedSeenUseCase> seventhUseCaseProvider,
      Provider<IsFirstTimeRecommendedUseCase> eighthUseCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
    this.sixthUseCaseProvider = sixthUseCaseProvider;
    this.seventhUseCaseProvider = seventhUseCaseProvider;
    this.eighthUseCaseProvider = eighthUseCaseProvider;
  }

  @Override
  public NoteTypesOrderPresenter get() {
    // Resolves all nine providers before calling the module; if any provider throws, the module is
    // not called and later providers are not touched.
    return proxyProvideNoteTypesOrderPresenter(module, viewProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get(), sixthUseCaseProvider.get(), seventhUseCaseProvider.get(), eighthUseCaseProvider.get());
  }

  public static ProvideNoteTypesOrderPresenterFactory create(NoteTypesOrderModule module,
      Provider<TrackEventUseCase> viewProvider,
      Provider<IsNoteTypesRecommendedUseCase> firstUseCaseProvider,
      Provider<SetNoteTypesRecommendedOnUseCase> secondUseCaseProvider,
      Provider<GetUnorderedNoteTypesUseCase> thirdUseCaseProvider,
      Provider<ToggleOrderedNoteTypeUseCase> fourthUseCaseProvider,
      Provider<GetOrderedNoteTypesUseCase> fifthUseCaseProvider,
      Provider<SaveOrderedNoteTypesUseCase> sixthUseCaseProvider,
      Provider<MarkFirstTimeRecommendedSeenUseCase> seventhUseCaseProvider,
      Provider<IsFirstTimeRecommendedUseCase> eighthUseCaseProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new ProvideNoteTypesOrderPresenterFactory(module, viewProvider, firstUseCaseProvider,
        secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider,
        sixthUseCaseProvider, seventhUseCaseProvider, eighthUseCaseProvider);
  }

  /**
   * Lets callers that already hold all nine objects build the presenter directly, without going
   * through providers.
   */
  public static NoteTypesOrderPresenter proxyProvideNoteTypesOrderPresenter(
      NoteTypesOrderModule instance, TrackEventUseCase view, IsNoteTypesRecommendedUseCase first,
      SetNoteTypesRecommendedOnUseCase second, GetUnorderedNoteTypesUseCase third,
      ToggleOrderedNoteTypeUseCase fourth, GetOrderedNoteTypesUseCase fifth,
      SaveOrderedNoteTypesUseCase sixth, MarkFirstTimeRecommendedSeenUseCase seventh,
      IsFirstTimeRecommendedUseCase eighth) {
    // checkNotNullFromProvides turns a null presenter from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNoteTypesOrderPresenter(view, first, second, third, fourth, fifth, sixth, seventh, eighth));
  }
}
