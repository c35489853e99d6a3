/*
 * Supplies GetAllNotesCountForDayUseCase by calling
 * UseCaseModule.provideGetAllNotesCountForDayUseCase with four repositories: TagRepository,
 * WeightRepository, TextNoteRepository and BasalTemperatureRepository. create captures the module
 * and one provider per repository. get() resolves all four in that order and passes them through
 * the static provide, which throws if the module returns null. No built use case is retained
 * between calls.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.deeplinks.BasalTemperatureRepository;
import app.notes.interactor.GetAllNotesCountForDayUseCase;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;

public final class ProvideGetAllNotesCountForDayUseCaseFactory implements Factory<GetAllNotesCountForDayUseCase> {
    private final UseCaseModule component;

    private final Provider<TagRepository> firstProvider;

    private final Provider<WeightRepository> secondProvider;

    private final Provider<TextNoteRepository> thirdProvider;

    private final Provider<BasalTemperatureRepository> fourthProvider;

    /**
     * Private; create is the only entry point, and its parameters must be given in the same
     * repository order as the fields.
     */
    private ProvideGetAllNotesCountForDayUseCaseFactory(UseCaseModule component, Provider<TagRepository> firstProvider,
            Provider<WeightRepository> secondProvider,
            Provider<TextNoteRepository> thirdProvider,
            Provider<BasalTemperatureRepository> fourthProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ProvideGetAllNotesCountForDayUseCaseFactory create(UseCaseModule component,
            Provider<TagRepository> firstProvider,
            Provider<WeightRepository> secondProvider,
            Provider<TextNoteRepository> thirdProvider,
            Provider<BasalTemperatureRepository> fourthProvider) {
        return new ProvideGetAllNotesCountForDayUseCaseFactory(component, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Static form for callers that already hold the four repositories. Their order is tag, weight,
     * text note, then basal temperature, exactly as the module method declares.
     */
    public static GetAllNotesCountForDayUseCase provide(UseCaseModule component,
            TagRepository tagRepository, WeightRepository weightRepository,
            TextNoteRepository textNoteRepository,
            BasalTemperatureRepository basalTemperatureRepository) {
        return Preconditions.checkNotNullFromProvides(component.provideGetAllNotesCountForDayUseCase(tagRepository, weightRepository, textNoteRepository, basalTemperatureRepository));
    }

    @Override
    public GetAllNotesCountForDayUseCase get() {
        // Four provider calls precede the single module call; if any provider throws, the module
        // is never reached.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
