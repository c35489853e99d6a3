package app.injection.fragment;

import com.gartavio.womancalendar.symptom.question.mvp.SyteRenPresenter;
import com.gartavio.womancalendar.symptom.question.ui.SyteRenFragment;

import onboarding7.AppTheme;

/**
 * Assigns the fragment's fields directly, so presenter and theme must be public. The injector
 * never creates either value.
 */
public final class SyteRenFragmentMembersInjector {

    public static void injectPresenter(SyteRenFragment fragment, SyteRenPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectTracker(SyteRenFragment fragment, AppTheme theme) {
        fragment.theme = theme;
    }
}
