/*
 * Holds the chosen method name for the method picker dialog. On the first view attach it checks
 * that a profile exists, takes the saved method if there is one and sends its picker index to the
 * view. Each picker change updates the name and echoes the index back. Next saves the name before
 * reporting it, and Back only asks the view to close.
 */
package com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp;

import com.gartavio.womancalendar.domain.profile.DradarioMethods;
import onboarding7.Profile;
import app.onboarding4.GetProfileUseCase;
import com.gartavio.womancalendar.domain.profile.interactor.MethodRepository;

import moxy.MvpPresenter;
import javax.inject.Inject;

/**
 * The view works with picker indices and this presenter stores method names. The two are converted
 * through the order of DradarioMethods.methodNames.
 */
public class DradarioMethodPresenter extends MvpPresenter<DradarioMethodMvpView> {
    private final GetProfileUseCase profileRepository;
    private final MethodRepository methodRepository;

    /**
     * Used when nothing is saved and the picker has not moved.
     */
    private String selectedMethod = "pills";

    @Inject
    public DradarioMethodPresenter(
            final GetProfileUseCase profileRepository,
            final MethodRepository methodRepository
    ) {
        this.profileRepository = profileRepository;
        this.methodRepository = methodRepository;
    }

    private String getMethodName(int selectedIndex) {
        // An index outside the list throws, so the picker range must match this list.
        return DradarioMethods.methodNames.get(selectedIndex);
    }

    private int getMethodIndex(String methodName) {
        // A name missing from the list gives -1, which goes to the view unchanged.
        return DradarioMethods.methodNames.indexOf(methodName);
    }

    private Profile getProfile() {
        // Both arguments are null; a null profile aborts with a RuntimeException.
        final Profile profile = profileRepository.execute(null, null);
        if (profile == null) {
            throw new RuntimeException("Profile is null");
        }
        return profile;
    }

    private void saveSelectedMethod() {
        // Starts from the builder's defaults and sets only the method.
        final MethodRepository.Builder method = new MethodRepository.Builder()
                .setDefaults()
                .setMethod(selectedMethod)
                .build();
        methodRepository.save(method, null);
    }

    public void onNextClicked() {
        // Saved before the view is told, so the store already holds the name when the listener
        // runs.
        saveSelectedMethod();
        getViewState().onMethodChosen(selectedMethod);
    }

    public void onMethodSelected(final int selectedIndex) {
        selectedMethod = getMethodName(selectedIndex);
        getViewState().setSelectedIndex(selectedIndex);
    }

    public void onBackClicked() {
        getViewState().closeDialog();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The profile itself is unused; the call only makes setup fail when there is none.
        getProfile();
        String dradarioMethod = methodRepository.getMethod();
        // A method not saved yet keeps the current selection.
        if (dradarioMethod != null) {
            selectedMethod = dradarioMethod;
        }
        getViewState().setSelectedIndex(getMethodIndex(selectedMethod));
    }
}
