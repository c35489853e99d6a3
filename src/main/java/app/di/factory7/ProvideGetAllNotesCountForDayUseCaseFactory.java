package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.deeplinks.ZalvoTiaRepository;
import app.notes.interactor.GetAllNotesCountForDayUseCase;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;

/**
 * Builds GetAllNotesCountForDayUseCase from four repositories: tag, weight, text note and basal
 * temperature. Each get() reads every provider anew and calls the module again; no instance is
 * kept here.
 */
public final class ProvideGetAllNotesCountForDayUseCaseFactory implements d_2<GetAllNotesCountForDayUseCase> {
    private final UseCaseModule component;

    private final j_2<TagRepository> firstProvider;

    private final j_2<WeightRepository> secondProvider;

    private final j_2<TextNoteRepository> thirdProvider;

    private final j_2<ZalvoTiaRepository> fourthProvider;

    private ProvideGetAllNotesCountForDayUseCaseFactory(UseCaseModule component, j_2<TagRepository> firstProvider,
            j_2<WeightRepository> secondProvider,
            j_2<TextNoteRepository> thirdProvider,
            j_2<ZalvoTiaRepository> fourthProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ProvideGetAllNotesCountForDayUseCaseFactory create(UseCaseModule component,
            j_2<TagRepository> firstProvider,
            j_2<WeightRepository> secondProvider,
            j_2<TextNoteRepository> thirdProvider,
            j_2<ZalvoTiaRepository> fourthProvider) {
        // create takes typed providers, so a mixed-up order fails to compile rather than at run
        // time.
        return new ProvideGetAllNotesCountForDayUseCaseFactory(component, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static GetAllNotesCountForDayUseCase provide(UseCaseModule component,
            TagRepository tagRepository, WeightRepository weightRepository,
            TextNoteRepository textNoteRepository,
            ZalvoTiaRepository zalvoTiaRepository) {
        return i_2.f(component.provideGetAllNotesCountForDayUseCase(tagRepository, weightRepository, textNoteRepository, zalvoTiaRepository));
    }

    @Override
    public GetAllNotesCountForDayUseCase get() {
        // Java evaluates arguments left to right, so the tag repository is resolved first and
        // basal temperature last.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
