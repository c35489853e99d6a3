/*
 * Moxy view state that stands between a presenter and its PlanningPregnancyView instances. Each
 * view method wraps its arguments in a ViewCommand, records it through viewCommands.beforeApply,
 * forwards the call to every attached view, then calls afterApply. With no view attached, the
 * command is still recorded but not forwarded, and its strategy decides whether a view attached
 * later receives it.
 */
package onboarding.bravivan.ui;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

public class OnBoardingViewState extends MvpViewState<PlanningPregnancyView> implements PlanningPregnancyView {
  @Override
  public void setNextEnabled(boolean enabled) {
    SetNextButtonStateCommand setNextButtonStateCommand = new SetNextButtonStateCommand(enabled);
    this.viewCommands.beforeApply(setNextButtonStateCommand);
    // hasNotView is true when no view is attached; the loop and afterApply are then skipped,
    // leaving only what beforeApply recorded.
    if (!hasNotView()) {
      for (PlanningPregnancyView view : this.views)  {
        view.setNextEnabled(enabled);
      }
      this.viewCommands.afterApply(setNextButtonStateCommand);
      return;
    }
  }

  @Override
  public void setLoading(boolean isLoading) {
    SetLoadingStateCommand setLoadingStateCommand = new SetLoadingStateCommand(isLoading);
    this.viewCommands.beforeApply(setLoadingStateCommand);
    if (!hasNotView()) {
      for (PlanningPregnancyView view : this.views)  {
        view.setLoading(isLoading);
      }
      this.viewCommands.afterApply(setLoadingStateCommand);
      return;
    }
  }

  @Override
  public void showResult(ScopeResult step) {
    CompleteStepCommand completeStepCommand = new CompleteStepCommand(step);
    this.viewCommands.beforeApply(completeStepCommand);
    if (!hasNotView()) {
      for (PlanningPregnancyView view : this.views)  {
        view.showResult(step);
      }
      this.viewCommands.afterApply(completeStepCommand);
      return;
    }
  }

  @Override
  public void finishFlow() {
    // finishFlow is carried by a command tagged showErrorMessage, so its replay rules are those
    // set in ShowErrorMessageCommand.
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand();
    this.viewCommands.beforeApply(showErrorMessageCommand);
    if (!hasNotView()) {
      for (PlanningPregnancyView view : this.views)  {
        view.finishFlow();
      }
      this.viewCommands.afterApply(showErrorMessageCommand);
      return;
    }
  }


  public class SetNextButtonStateCommand extends ViewCommand<PlanningPregnancyView> {
    public final boolean enabled;

    @Override
    public void apply(PlanningPregnancyView planningPregnancyView) {
      planningPregnancyView.setNextEnabled(this.enabled);
    }

    SetNextButtonStateCommand(boolean enabled) {
      // AddToEndSingleStrategy keeps only the latest command with this tag, so after
      // setNextEnabled(false) then setNextEnabled(true), a reattached view receives only true.
      super("setNextButtonState", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }
  }


  public class SetLoadingStateCommand extends ViewCommand<PlanningPregnancyView> {
    public final boolean loading;

    @Override
    public void apply(PlanningPregnancyView planningPregnancyView) {
      planningPregnancyView.setLoading(this.loading);
    }

    SetLoadingStateCommand(boolean loading) {
      // Same rule as the next-button command: only the last loading value is replayed, e.g. false
      // after true then false.
      super("setLoadingState", AddToEndSingleStrategy.class);
      this.loading = loading;
    }
  }


  public class ShowErrorMessageCommand extends ViewCommand<PlanningPregnancyView> {
    @Override
    public void apply(PlanningPregnancyView planningPregnancyView) {
      planningPregnancyView.finishFlow();
    }

    ShowErrorMessageCommand() {
      // OneExecutionStateStrategy delivers the command once, to current views or to the next one
      // attached, then drops it, so finishFlow is not repeated when a view reattaches.
      super("showErrorMessage", OneExecutionStateStrategy.class);
    }
  }


  public class CompleteStepCommand extends ViewCommand<PlanningPregnancyView> {
    public final ScopeResult step;

    @Override
    public void apply(PlanningPregnancyView planningPregnancyView) {
      planningPregnancyView.showResult(this.step);
    }

    CompleteStepCommand(ScopeResult step) {
      // SkipStrategy does not store the command, so a showResult issued while no view is attached
      // is lost.
      super("completeStep", SkipStrategy.class);
      this.step = step;
    }
  }
}
