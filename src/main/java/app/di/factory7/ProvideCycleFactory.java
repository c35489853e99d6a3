/*
 * Supplies a CanShowQuestionSymptomsUseCase built by UseCaseModule.provideCanShowQuestionSymptoms
 * from three inputs: a KeyValueStore, a GetAllNotesCountForDayUseCase and a
 * GetDaysSinceProfileUseCase. create records the module and the three providers. get() resolves
 * them in that order and passes them to the static provideCycle, which refuses a null result.
 * ProvideTagsFactory takes this type as its single input.
 */
package app.di.factory7;

import app.common.KeyValueStore;
import app.notes.interactor.GetAllNotesCountForDayUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import questions.symptoms.CanShowQuestionSymptomsUseCase;

public final class ProvideCycleFactory implements Factory<CanShowQuestionSymptomsUseCase> {
    private final UseCaseModule module;

    private final Provider<KeyValueStore> dataProvider;

    private final Provider<GetAllNotesCountForDayUseCase> repositoryProvider;

    private final Provider<GetDaysSinceProfileUseCase> settingsProvider;

    private ProvideCycleFactory(UseCaseModule module, Provider<KeyValueStore> dataProvider,
            Provider<GetAllNotesCountForDayUseCase> repositoryProvider,
            Provider<GetDaysSinceProfileUseCase> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideCycleFactory create(UseCaseModule module,
            Provider<KeyValueStore> dataProvider,
            Provider<GetAllNotesCountForDayUseCase> repositoryProvider,
            Provider<GetDaysSinceProfileUseCase> settingsProvider) {
        return new ProvideCycleFactory(module, dataProvider, repositoryProvider, settingsProvider);
    }

    public static CanShowQuestionSymptomsUseCase provideCycle(UseCaseModule instance,
            KeyValueStore data, GetAllNotesCountForDayUseCase repository,
            GetDaysSinceProfileUseCase settings) {
        // The argument order must match the module method's parameters: data, then repository,
        // then settings. checkNotNullFromProvides throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(instance.provideCanShowQuestionSymptoms(data, repository, settings));
    }

    @Override
    public CanShowQuestionSymptomsUseCase get() {
        // Every call resolves all three providers again; nothing is stored between calls.
        return provideCycle(module, dataProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
