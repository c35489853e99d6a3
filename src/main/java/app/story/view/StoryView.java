/*
 * Moxy view state for the story screen: every StoryViewContract call is wrapped in a command,
 * recorded in viewCommands according to the command's strategy, then forwarded to each attached
 * view. While no view is attached, the call stops after recording, and the stored commands are
 * replayed when a view attaches. Commands built with AddToEndSingleStrategy keep only the latest
 * call of their class. OneExecutionStateStrategy ones (page moves, close, close confirmation) are
 * delivered once and then dropped.
 */
package app.story.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.story.item.StoryItem;

public class StoryView extends MvpViewState<StoryViewContract> implements StoryViewContract {
  @Override
  public void showPaywall() {
    // The command is recorded before checking for views so the call survives with no view
    // attached; under AddToEndSingleStrategy an earlier FadeInStoryContentCommand is replaced.
    StoryView.FadeInStoryContentCommand command = new StoryView.FadeInStoryContentCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showPaywall();
    }
    // afterApply runs only when views were actually called; for one-shot commands it is what
    // removes them from the queue.
    viewCommands.afterApply(command);
  }

  @Override
  public void showPayWall(String title, int amount) {
    // showPayWall and showPaywall use different command classes, so each keeps its own latest call
    // and neither replaces the other.
    StoryView.AddOverlayPayWallCommand command = new StoryView.AddOverlayPayWallCommand(title, amount);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showPayWall(title, amount);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showItemsCount(int slidesCount) {
    StoryView.UpdateIndicatorsCommand command = new StoryView.UpdateIndicatorsCommand(slidesCount);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showItemsCount(slidesCount);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showStoryPage(int updateIdx, boolean animate) {
    // Example: with no view attached, showStoryPage(2, true) then showStoryPage(3, false) leaves
    // only the (3, false) command, which is the one a newly attached view receives.
    StoryView.ResetIndicatorProgressCommand command = new StoryView.ResetIndicatorProgressCommand(updateIdx, animate);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showStoryPage(updateIdx, animate);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setUnlocked(boolean shouldShow) {
    // Only the last setUnlocked value is kept for replay, so a view attaching later sees the final
    // state rather than each toggle.
    StoryView.ManageOverlayPayWallCommand command = new StoryView.ManageOverlayPayWallCommand(shouldShow);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.setUnlocked(shouldShow);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void close() {
    // Close uses OneExecutionStateStrategy: if no view is attached, it stays queued, fires once
    // when a view attaches, and is then removed.
    StoryView.CloseCommand command = new StoryView.CloseCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.close();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCloseConfirmation() {
    StoryView.ShowCloseConfirmationCommand command = new StoryView.ShowCloseConfirmationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showCloseConfirmation();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void moveToStep(boolean forward) {
    // Example: two moveToStep(true) calls with no view both stay queued, so an attaching view is
    // moved forward twice and both commands are then dropped.
    StoryView.RequestChangePageCommand command = new StoryView.RequestChangePageCommand(forward);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.moveToStep(forward);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setStoriesEnabled(boolean shouldDisplay) {
    // setStoriesEnabled and setActive are each kept as latest state, independent of the page and
    // payload commands.
    StoryView.ChangeFullContentModeCommand command = new StoryView.ChangeFullContentModeCommand(shouldDisplay);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.setStoriesEnabled(shouldDisplay);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setActive(boolean isVisible) {
    StoryView.ChangeIndicatorStateCommand command = new StoryView.ChangeIndicatorStateCommand(isVisible);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.setActive(isVisible);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showStory(StoryItem storyItem) {
    // The StoryItem reference is stored in the command as given and reused on replay.
    StoryView.ShowStoryItemCommand command = new StoryView.ShowStoryItemCommand(storyItem);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (StoryViewContract view : views) {
      view.showStory(storyItem);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Each command class holds the call's arguments and repeats the call in apply. The tag passed to
   * super differs from the method name in several cases, but AddToEndSingleStrategy replaces by
   * command class.
   */
  public class ShowStoryItemCommand extends ViewCommand<StoryViewContract> {
    public final StoryItem storyItem;

    ShowStoryItemCommand(StoryItem storyItem) {
      super("showStoryItem", AddToEndSingleStrategy.class);
      this.storyItem = storyItem;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showStory(storyItem);
    }
  }

  public class ChangeFullContentModeCommand extends ViewCommand<StoryViewContract> {
    public final boolean shouldDisplay;

    ChangeFullContentModeCommand(boolean shouldDisplay) {
      super("changeFullContentMode", AddToEndSingleStrategy.class);
      this.shouldDisplay = shouldDisplay;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.setStoriesEnabled(shouldDisplay);
    }
  }

  public class UpdateIndicatorsCommand extends ViewCommand<StoryViewContract> {
    public final int slidesCount;

    UpdateIndicatorsCommand(int slidesCount) {
      super("showItemsCount", AddToEndSingleStrategy.class);
      this.slidesCount = slidesCount;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showItemsCount(slidesCount);
    }
  }

  public class ResetIndicatorProgressCommand extends ViewCommand<StoryViewContract> {
    public final int updateIdx;

    public final boolean animate;

    ResetIndicatorProgressCommand(int updateIdx, boolean animate) {
      super("showStoryPage", AddToEndSingleStrategy.class);
      this.updateIdx = updateIdx;
      this.animate = animate;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showStoryPage(updateIdx, animate);
    }
  }

  public class ChangeIndicatorStateCommand extends ViewCommand<StoryViewContract> {
    public final boolean isVisible;

    ChangeIndicatorStateCommand(boolean isVisible) {
      super("setActive", AddToEndSingleStrategy.class);
      this.isVisible = isVisible;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.setActive(isVisible);
    }
  }

  public class RequestChangePageCommand extends ViewCommand<StoryViewContract> {
    public final boolean forward;

    RequestChangePageCommand(boolean forward) {
      // One-shot, so a view attaching later does not repeat a move that was already applied.
      super("moveToStep", OneExecutionStateStrategy.class);
      this.forward = forward;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.moveToStep(forward);
    }
  }

  public class CloseCommand extends ViewCommand<StoryViewContract> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(StoryViewContract view) {
      view.close();
    }
  }

  public class ShowCloseConfirmationCommand extends ViewCommand<StoryViewContract> {
    ShowCloseConfirmationCommand() {
      // One-shot like close, so a confirmation already shown is not shown again on re-attach.
      super("showCloseConfirmation", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showCloseConfirmation();
    }
  }

  public class AddOverlayPayWallCommand extends ViewCommand<StoryViewContract> {
    public final String title;

    public final int amount;

    AddOverlayPayWallCommand(String title, int amount) {
      super("showPayWall", AddToEndSingleStrategy.class);
      this.title = title;
      this.amount = amount;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showPayWall(title, amount);
    }
  }

  public class ManageOverlayPayWallCommand extends ViewCommand<StoryViewContract> {
    public final boolean shouldShow;

    ManageOverlayPayWallCommand(boolean shouldShow) {
      super("setUnlocked", AddToEndSingleStrategy.class);
      this.shouldShow = shouldShow;
    }

    @Override
    public void apply(StoryViewContract view) {
      view.setUnlocked(shouldShow);
    }
  }

  /**
   * Replays the no-argument showPaywall, distinct from AddOverlayPayWallCommand, which replays
   * showPayWall(title, amount).
   */
  public class FadeInStoryContentCommand extends ViewCommand<StoryViewContract> {
    FadeInStoryContentCommand() {
      super("showPaywall", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(StoryViewContract view) {
      view.showPaywall();
    }
  }
}
