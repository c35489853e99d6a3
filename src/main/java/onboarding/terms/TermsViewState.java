/*
 * Implements TermsView for Moxy. Each call is wrapped in a command, passed through the
 * view-command queue, and then delivered directly to every attached view. Four commands use
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each class and replays it
 * to views that attach later. completeStep uses SkipStrategy, so it reaches only the views
 * attached at the time of the call.
 */
package onboarding.terms;

import java.util.Iterator;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class TermsViewState extends MvpViewState<TermsView> implements TermsView {
   public void completeStep(OnBoardingStepResult step) {
      TermsViewState.CompleteStepCommand command = new TermsViewState.CompleteStepCommand(step);
      // The queue is updated before the check for attached views. The command's strategy therefore
      // decides what happens to it even when no view is present.
      this.viewCommands.beforeApply(command);
      // With no attached view, afterApply is not reached, and the call has no effect beyond the
      // queue step above.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TermsView)iterator.next()).completeStep(step);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * This command has no arguments, so its queued entry only records that the call happened. The
    * newest entry replaces any earlier one.
    */
   public void updateAgreementsToAllAccepted() {
      TermsViewState.UpdateAgreementsCommand command = new TermsViewState.UpdateAgreementsCommand();
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TermsView)iterator.next()).updateAgreementsToAllAccepted();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The visible argument is stored in the command's accepted field. The same value is both
    * delivered now and replayed later.
    */
   public void applyTerms(boolean visible) {
      TermsViewState.ApplyTermsCommand command = new TermsViewState.ApplyTermsCommand(visible);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TermsView)iterator.next()).applyTerms(visible);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * For example, calling this with false and then true leaves one queued command holding true. A
    * view that attaches later is restored to the enabled state.
    */
   public void manageNextBtnAvailability(boolean visible) {
      TermsViewState.ManageNextBtnCommand command = new TermsViewState.ManageNextBtnCommand(visible);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TermsView)iterator.next()).manageNextBtnAvailability(visible);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Like the other AddToEndSingle calls, only the most recent visibility value survives in the
    * queue for later views.
    */
   public void manageAcceptAllBtnVisibility(boolean visible) {
      TermsViewState.ManageAcceptAllBtnCommand command = new TermsViewState.ManageAcceptAllBtnCommand(visible);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((TermsView)iterator.next()).manageAcceptAllBtnVisibility(visible);
         }

         this.viewCommands.afterApply(command);
      }
   }

   public class ApplyTermsCommand extends ViewCommand<TermsView> {
      public final boolean accepted;

      ApplyTermsCommand(boolean accepted) {
         // AddToEndSingleStrategy removes any earlier command of this class and appends the new
         // one. Repeated calls never grow the queue.
         super("applyTerms", AddToEndSingleStrategy.class);
         this.accepted = accepted;
      }

      public void apply(TermsView view) {
         view.applyTerms(this.accepted);
      }
   }

   public class ManageNextBtnCommand extends ViewCommand<TermsView> {
      public final boolean enabled;

      ManageNextBtnCommand(boolean enabled) {
         super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
         this.enabled = enabled;
      }

      public void apply(TermsView view) {
         view.manageNextBtnAvailability(this.enabled);
      }
   }

   public class UpdateAgreementsCommand extends ViewCommand<TermsView> {
      UpdateAgreementsCommand() {
         super("updateAgreementsToAllAccepted", AddToEndSingleStrategy.class);
      }

      public void apply(TermsView view) {
         view.updateAgreementsToAllAccepted();
      }
   }

   public class ManageAcceptAllBtnCommand extends ViewCommand<TermsView> {
      public final boolean visible;

      ManageAcceptAllBtnCommand(boolean visible) {
         super("manageAcceptAllBtnVisibility", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      public void apply(TermsView view) {
         view.manageAcceptAllBtnVisibility(this.visible);
      }
   }

   public class CompleteStepCommand extends ViewCommand<TermsView> {
      public final OnBoardingStepResult step;

      CompleteStepCommand(OnBoardingStepResult step) {
         // SkipStrategy keeps this command out of the queue, so a completed step is never replayed
         // when a view attaches again.
         super("completeStep", SkipStrategy.class);
         this.step = step;
      }

      public void apply(TermsView view) {
         view.completeStep(this.step);
      }
   }
}
