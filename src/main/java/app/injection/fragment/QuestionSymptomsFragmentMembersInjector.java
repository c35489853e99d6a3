/*
 * Static setters that write a presenter and a theme straight into a QuestionSymptomsFragment's
 * fields.
 */
package app.injection.fragment;

import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter;
import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment;

import onboarding7.AppTheme;

public final class QuestionSymptomsFragmentMembersInjector {

    public static void injectPresenter(QuestionSymptomsFragment fragment, QuestionSymptomsPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Despite the method's name, it only assigns the given AppTheme to the fragment's theme field.
     */
    public static void injectTracker(QuestionSymptomsFragment fragment, AppTheme theme) {
        fragment.theme = theme;
    }
}
