/*
 * Records calls made to a FieldsView and replays them to views that attach later. Each method
 * builds a command holding its arguments and lets viewCommands.beforeApply queue it by strategy.
 * It then forwards the call to every attached view and calls afterApply. When no view is attached,
 * the method stops after queuing. Most commands keep only their newest instance, while step
 * completion is sent only to views present at the moment of the call.
 */
package profilefields;

import java.util.List;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding3.ProfileField;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FieldsViewState extends MvpViewState<FieldsView> implements FieldsView {
	@Override
	public void setNextButtonState(boolean isEnabled) {
		final FieldsViewState.SetNextButtonStateCommand setNextButtonStateCommand
				= new FieldsViewState.SetNextButtonStateCommand(isEnabled);
		viewCommands.beforeApply(setNextButtonStateCommand);

		// With no view attached the command stays queued, and afterApply is not called.
		if (hasNotView()) return;

		for (FieldsView view : views) {
			view.setNextButtonState(isEnabled);
		}

		viewCommands.afterApply(setNextButtonStateCommand);
	}

	@Override
	public void showFieldValidationState(ProfileField field, boolean isValid) {
		final FieldsViewState.ShowFieldValidationStateCommand showFieldValidationStateCommand
				= new FieldsViewState.ShowFieldValidationStateCommand(field, isValid);
		viewCommands.beforeApply(showFieldValidationStateCommand);

		if (hasNotView()) return;

		for (FieldsView view : views) {
			view.showFieldValidationState(field, isValid);
		}

		viewCommands.afterApply(showFieldValidationStateCommand);
	}

	@Override
	public void completeStep(OnBoardingStepResult result) {
		final FieldsViewState.CompleteStepCommand completeStepCommand
				= new FieldsViewState.CompleteStepCommand(result);
		viewCommands.beforeApply(completeStepCommand);

		if (hasNotView()) return;

		for (FieldsView view : views) {
			view.completeStep(result);
		}

		viewCommands.afterApply(completeStepCommand);
	}

	@Override
	public void showFields(List<? extends ProfileField> fields) {
		final FieldsViewState.ShowFieldsCommand showFieldsCommand
				= new FieldsViewState.ShowFieldsCommand(fields);
		viewCommands.beforeApply(showFieldsCommand);

		if (hasNotView()) return;

		for (FieldsView view : views) {
			view.showFields(fields);
		}

		viewCommands.afterApply(showFieldsCommand);
	}

	@Override
	public void setFieldDefaultValue(ProfileField field, String value) {
		final FieldsViewState.SetFieldDefaultValueCommand setFieldDefaultValueCommand
				= new FieldsViewState.SetFieldDefaultValueCommand(field, value);
		viewCommands.beforeApply(setFieldDefaultValueCommand);

		if (hasNotView()) return;

		for (FieldsView view : views) {
			view.setFieldDefaultValue(field, value);
		}

		viewCommands.afterApply(setFieldDefaultValueCommand);
	}

	/**
	 * The list reference is stored as passed, without a copy. Changes made to that list after this
	 * call are therefore visible when the command replays.
	 */
	public class ShowFieldsCommand extends ViewCommand<FieldsView> {
		public final List<? extends ProfileField> fields;

		ShowFieldsCommand(List<? extends ProfileField> fields) {
			super("showFields", AddToEndSingleStrategy.class);
			this.fields = fields;
		}

		@Override
		public void apply(FieldsView mvpView) {
			mvpView.showFields(fields);
		}
	}

	/**
	 * Replay restores only the latest enabled state of the next button.
	 */
	public class SetNextButtonStateCommand extends ViewCommand<FieldsView> {
		public final boolean isEnabled;

		SetNextButtonStateCommand(boolean isEnabled) {
			super("setNextButtonState", AddToEndSingleStrategy.class);
			this.isEnabled = isEnabled;
		}

		@Override
		public void apply(FieldsView mvpView) {
			mvpView.setNextButtonState(isEnabled);
		}
	}

	/**
	 * Only the newest default-value command of any field is kept. After setFieldDefaultValue(A,
	 * "1") and then setFieldDefaultValue(B, "2"), a newly attached view receives only B's value.
	 */
	public class SetFieldDefaultValueCommand extends ViewCommand<FieldsView> {
		public final ProfileField field;
		public final String value;

		SetFieldDefaultValueCommand(ProfileField field, String value) {
			super("setFieldDefaultValue", AddToEndSingleStrategy.class);
			this.field = field;
			this.value = value;
		}

		@Override
		public void apply(FieldsView mvpView) {
			mvpView.setFieldDefaultValue(field, value);
		}
	}

	/**
	 * Validation is kept the same way, without regard to field. After A is marked invalid and then
	 * B is marked valid, replay shows only B as valid.
	 */
	public class ShowFieldValidationStateCommand extends ViewCommand<FieldsView> {
		public final ProfileField field;
		public final boolean isValid;

		ShowFieldValidationStateCommand(ProfileField field, boolean isValid) {
			super("showFieldValidationState", AddToEndSingleStrategy.class);
			this.field = field;
			this.isValid = isValid;
		}

		@Override
		public void apply(FieldsView mvpView) {
			mvpView.showFieldValidationState(field, isValid);
		}
	}

	/**
	 * SkipStrategy keeps this command out of the queue, so a view attaching after the step
	 * finished is not told to complete it again.
	 */
	public class CompleteStepCommand extends ViewCommand<FieldsView> {
		public final OnBoardingStepResult result;

		CompleteStepCommand(OnBoardingStepResult result) {
			super("completeStep", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(FieldsView mvpView) {
			mvpView.completeStep(result);
		}
	}
}
