/*
 * Mirrors each ContentView call into a Moxy command so the main screen's views receive it now and,
 * depending on strategy, again after they attach. Every method follows one order: build a command
 * from its arguments, register it with beforeApply, stop if no view is attached, otherwise call
 * the same method on each view and then afterApply. What becomes of a call made while no view is
 * attached depends on the command's strategy: SkipStrategy commands are dropped,
 * OneExecutionStateStrategy commands wait and are delivered once, and AddToEndSingleStrategy
 * commands keep only the latest of their kind and replay it on each attach.
 */
package app.main.view;

import app.analytics.events.AnalyticsSource;
import analytics.questions.QuestionSymptomsShownEvent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MainViewState extends MvpViewState<ContentView> implements ContentView {

  @Override
  public void showLoading() {
    LaunchUpdateAppVersionCommand command =
        new LaunchUpdateAppVersionCommand();
    viewCommands.beforeApply(command);

    // Returning here skips delivery and afterApply; the call survives only if its strategy stored
    // it during beforeApply.
    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage() {
    UpdateProfileIconCommand command = new UpdateProfileIconCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.showMessage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void close() {
    LaunchTargetActivityCommand command = new LaunchTargetActivityCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.close();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openSource(AnalyticsSource source) {
    LaunchCyclesEditCommand command =
        new LaunchCyclesEditCommand(source);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.openSource(source);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideSource() {
    UpdateAfterVirtualSlotGCommand command = new UpdateAfterVirtualSlotGCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.hideSource();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void dismiss() {
    RecreateScreenCommand command = new RecreateScreenCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.dismiss();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPrompt() {
    ShowTargetFragmentCommand command = new ShowTargetFragmentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.showPrompt();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEvent(QuestionSymptomsShownEvent.Source question) {
    LaunchQuestionSymptomsCommand command = new LaunchQuestionSymptomsCommand(question);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (ContentView view : views) {
      view.showEvent(question);
    }

    viewCommands.afterApply(command);
  }

  /**
   * SkipStrategy means showLoading reaches only views attached at call time and is never replayed.
   */
  public class LaunchUpdateAppVersionCommand extends ViewCommand<ContentView> {

    LaunchUpdateAppVersionCommand() {
      super("launchUpdateAppVersion", SkipStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.showLoading();
    }
  }

  /**
   * AddToEndSingleStrategy replays showMessage on every attach, and repeated calls collapse into
   * the newest one.
   */
  public class UpdateProfileIconCommand extends ViewCommand<ContentView> {

    UpdateProfileIconCommand() {
      super("updateProfileIcon", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.showMessage();
    }
  }

  /**
   * OneExecutionStateStrategy holds close until a view is attached, runs it once, then drops it so
   * a recreated view is not closed again.
   */
  public class LaunchTargetActivityCommand extends ViewCommand<ContentView> {

    LaunchTargetActivityCommand() {
      super("launchTargetActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.close();
    }
  }

  public class LaunchCyclesEditCommand extends ViewCommand<ContentView> {

    /**
     * Kept so the command can repeat openSource with the same source argument.
     */
    public final AnalyticsSource cycleEdit;

    LaunchCyclesEditCommand(AnalyticsSource cycleEdit) {
      super("launchCyclesEdit", SkipStrategy.class);
      this.cycleEdit = cycleEdit;
    }

    @Override
    public void apply(ContentView view) {
      view.openSource(cycleEdit);
    }
  }

  public class UpdateAfterVirtualSlotGCommand extends ViewCommand<ContentView> {

    UpdateAfterVirtualSlotGCommand() {
      super("updateAfterVirtualSlotG", SkipStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.hideSource();
    }
  }

  /**
   * Like close, dismiss is delivered at most once, even if no view was attached when it was
   * called.
   */
  public class RecreateScreenCommand extends ViewCommand<ContentView> {

    RecreateScreenCommand() {
      super("recreateScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.dismiss();
    }
  }

  /**
   * showPrompt is replayed on each attach, with repeated calls collapsing to the latest.
   */
  public class ShowTargetFragmentCommand extends ViewCommand<ContentView> {

    ShowTargetFragmentCommand() {
      super("showTargetFragment", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ContentView view) {
      view.showPrompt();
    }
  }

  /**
   * SkipStrategy means the question is lost if no view is attached when showEvent runs.
   */
  public class LaunchQuestionSymptomsCommand extends ViewCommand<ContentView> {

    public final QuestionSymptomsShownEvent.Source question;

    LaunchQuestionSymptomsCommand(QuestionSymptomsShownEvent.Source question) {
      super("launchQuestionSymptoms", SkipStrategy.class);
      this.question = question;
    }

    @Override
    public void apply(ContentView view) {
      view.showEvent(question);
    }
  }
}
