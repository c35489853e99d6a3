package tiredness;

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView;

import app.dradario.DradarioItem;

import dagger.MembersInjector;

public final class TirednessAssessmentCard_MembersInjector implements MembersInjector<TirednessAssessmentCardView> {
  /**
   * The presenter is assigned as a ready instance, so it is created before injection runs.
   */
  public static void injectPresenter(TirednessAssessmentCardView instance,
      TirednessAssessmentCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The DradarioItem is written into the field named theme.
   */
  public static void injectSettings(TirednessAssessmentCardView instance, DradarioItem settings) {
    instance.theme = settings;
  }
}
