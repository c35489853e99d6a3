/*
 * Implements StepView for Moxy by routing each completeStep call through the command queue and
 * then delivering it to every attached view. The nested command carries the step result.
 */
package onboarding.step2;

import java.util.Iterator;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class StepViewState extends MvpViewState<StepView> implements StepView {
   public void completeStep(OnBoardingStepResult step) {
      StepViewState.CompleteStepViewCommand command = new StepViewState.CompleteStepViewCommand(step);
      // The command goes through the queue even when no view is attached. Under SkipStrategy it is
      // not kept, so a view that attaches later never receives it.
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((StepView)iterator.next()).completeStep(step);
         }

         this.viewCommands.afterApply(command);
      }
   }

   public class CompleteStepViewCommand extends ViewCommand<StepView> {
      public final OnBoardingStepResult step;

      CompleteStepViewCommand(OnBoardingStepResult step) {
         super("completeStep", SkipStrategy.class);
         this.step = step;
      }

      public void apply(StepView view) {
         view.completeStep(this.step);
      }
   }
}
