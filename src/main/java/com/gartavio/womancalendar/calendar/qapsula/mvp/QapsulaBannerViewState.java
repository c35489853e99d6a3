/*
 * Sits between the presenter and its views: each of the three calls is wrapped in a command,
 * passed to the command queue, then forwarded to every attached view. The command classes carry
 * the call's arguments so the queue can replay it later through apply.
 */
package com.gartavio.womancalendar.calendar.qapsula.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records each call as a command before passing it to the attached views; commands kept by their
 * strategy are replayed to views that attach later.
 */
public class QapsulaBannerViewState extends MvpViewState<QapsulaBannerMvpView> implements QapsulaBannerMvpView {

    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        // Queued before the view check, so the strategy sees the call even with no view attached;
        // afterApply runs only once views have received it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QapsulaBannerMvpView view : views) {
            view.openUrl(url);
        }

        viewCommands.afterApply(command);
    }

    public class OpenUrlCommand extends ViewCommand<QapsulaBannerMvpView> {
        public final String url;

        OpenUrlCommand(String url) {
            // The tag and strategy given here decide how the queue keeps or drops this command.
            super("openUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(QapsulaBannerMvpView view) {
            view.openUrl(url);
        }
    }

    @Override
    public void hideBanner() {
        HideBannerCommand command = new HideBannerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QapsulaBannerMvpView view : views) {
            view.hideBanner();
        }

        viewCommands.afterApply(command);
    }

    public class HideBannerCommand extends ViewCommand<QapsulaBannerMvpView> {
        HideBannerCommand() {
            // With AddToEndSingleStrategy, a newer hideBanner replaces this one in the queue, so a
            // late view gets just one call.
            super("hideBanner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QapsulaBannerMvpView view) {
            view.hideBanner();
        }
    }

    @Override
    public void showDialog() {
        ShowDialogCommand command = new ShowDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QapsulaBannerMvpView view : views) {
            view.showDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDialogCommand extends ViewCommand<QapsulaBannerMvpView> {
        ShowDialogCommand() {
            // SkipStrategy keeps no copy, so a dialog request made while no view is attached is
            // lost.
            super("showDialog", SkipStrategy.class);
        }

        @Override
        public void apply(QapsulaBannerMvpView view) {
            view.showDialog();
        }
    }
}
