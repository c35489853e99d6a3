/*
 * Each method's annotation sets how its call is replayed. AddToEndSingle methods keep only their
 * newest call for a view that attaches later, and completeStep is delivered only to views attached
 * at the time.
 */
package profilefields;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding3.ProfileField;
import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that FieldsViewState records commands for; one method per command. */
public interface FieldsView extends MvpView {
	@StateStrategyType(AddToEndSingleStrategy.class)
	void setNextButtonState(boolean isEnabled);

	/**
	 * No tag is given, so the method name is the tag, and only the latest call is kept for replay,
	 * whichever field it named.
	 */
	@StateStrategyType(AddToEndSingleStrategy.class)
	void showFieldValidationState(ProfileField field, boolean isValid);

	@StateStrategyType(SkipStrategy.class)
	void completeStep(OnBoardingStepResult result);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void showFields(List<? extends ProfileField> fields);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void setFieldDefaultValue(ProfileField field, String value);
}
