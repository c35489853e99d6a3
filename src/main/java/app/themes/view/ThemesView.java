/*
 * Moxy view state for the theme picker: each ThemeView call becomes a command that is recorded by
 * its strategy. The command is then forwarded to every attached view, or only recorded when none
 * is attached. The theme list and save-button availability are kept as latest state for replay,
 * while close is never recorded.
 */
package app.themes.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.theme2.ThemeOption;

public class ThemesView extends MvpViewState<ThemeView> implements ThemeView {
  @Override
  public void showThemes(List<? extends ThemeOption> items) {
    // The list is stored by reference, so changes made to it after this call show up when the
    // command is replayed.
    ThemesView.UpdateThemeListCommand command = new ThemesView.UpdateThemeListCommand(items);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (ThemeView view : views) {
      view.showThemes(items);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void close(boolean changedSettings) {
    // With SkipStrategy, calling close while no view is attached does nothing: the command is not
    // stored and will not be replayed.
    ThemesView.CloseCommand command = new ThemesView.CloseCommand(changedSettings);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (ThemeView view : views) {
      view.close(changedSettings);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setAvailable(boolean available) {
    ThemesView.ManageSaveBtnCommand command = new ThemesView.ManageSaveBtnCommand(available);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (ThemeView view : views) {
      view.setAvailable(available);
    }
    viewCommands.afterApply(command);
  }

  public class UpdateThemeListCommand extends ViewCommand<ThemeView> {
    public final List<? extends ThemeOption> items;

    UpdateThemeListCommand(List<? extends ThemeOption> items) {
      super("updateThemeList", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(ThemeView view) {
      view.showThemes(items);
    }
  }

  public class ManageSaveBtnCommand extends ViewCommand<ThemeView> {
    public final boolean isAvailable;

    ManageSaveBtnCommand(boolean isAvailable) {
      // Only the last availability value survives for replay, e.g. setAvailable(false) then
      // setAvailable(true) leaves true.
      super("manageSaveBtnAvailability", AddToEndSingleStrategy.class);
      this.isAvailable = isAvailable;
    }

    @Override
    public void apply(ThemeView view) {
      view.setAvailable(isAvailable);
    }
  }

  public class CloseCommand extends ViewCommand<ThemeView> {
    public final boolean changedSettings;

    CloseCommand(boolean changedSettings) {
      super("close", SkipStrategy.class);
      this.changedSettings = changedSettings;
    }

    @Override
    public void apply(ThemeView view) {
      view.close(changedSettings);
    }
  }
}
