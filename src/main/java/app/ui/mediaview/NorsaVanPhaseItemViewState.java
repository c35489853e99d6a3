/*
 * Moxy view state for MediaLinkView that records each call as a command and relays it to the views
 * attached now. Every method follows the same order: build the command, pass it to
 * viewCommands.beforeApply so its strategy can queue or drop it, and return early when no view is
 * attached. Otherwise it calls each attached view, then afterApply. The strategy chosen in each
 * command's constructor decides what a view attaching later replays.
 */
package app.ui.mediaview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class NorsaVanPhaseItemViewState extends MvpViewState<MediaLinkView> implements MediaLinkView {

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        // With no view attached, close is dropped: SkipStrategy never queues it, so a view
        // attaching later is not closed.
        if (hasNotView()) {
            return;
        }

        for (MediaLinkView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void showImage(String url) {
        UpdateUiCommand updateUiCommand = new UpdateUiCommand(url);
        viewCommands.beforeApply(updateUiCommand);

        if (hasNotView()) {
            return;
        }

        for (MediaLinkView view : views) {
            view.showImage(url);
        }

        viewCommands.afterApply(updateUiCommand);
    }

    @Override
    public void setColor(int color) {
        UpdateCloseIconTintCommand updateCloseIconTintCommand = new UpdateCloseIconTintCommand(color);
        viewCommands.beforeApply(updateCloseIconTintCommand);

        // With no view attached, the tint command stays queued by OneExecutionStateStrategy,
        // because afterApply, which removes it, is skipped; the next view to attach gets it once.
        if (hasNotView()) {
            return;
        }

        for (MediaLinkView view : views) {
            view.setColor(color);
        }

        viewCommands.afterApply(updateCloseIconTintCommand);
    }

    @Override
    public void openLink(String url) {
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(url);
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (MediaLinkView view : views) {
            view.openLink(url);
        }

        viewCommands.afterApply(openLinkCommand);
    }

    public class UpdateUiCommand extends ViewCommand<MediaLinkView> {
        /**
         * Holds the url given to showImage; apply passes it back unchanged.
         */
        public final String text;

        UpdateUiCommand(String text) {
            // AddToEndSingleStrategy keeps only the latest showImage, so a view that reattaches
            // receives just the last url.
            super("showImage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MediaLinkView mvpView) {
            mvpView.showImage(text);
        }
    }

    public class UpdateCloseIconTintCommand extends ViewCommand<MediaLinkView> {
        public final int iconTint;

        UpdateCloseIconTintCommand(int iconTint) {
            // OneExecutionStateStrategy delivers the tint once: afterApply removes the command, so
            // a view that reattaches later does not get the color again.
            super("setColor", OneExecutionStateStrategy.class);
            this.iconTint = iconTint;
        }

        @Override
        public void apply(MediaLinkView mvpView) {
            mvpView.setColor(iconTint);
        }
    }

    public class OpenLinkCommand extends ViewCommand<MediaLinkView> {
        public final String url;

        OpenLinkCommand(String url) {
            // SkipStrategy keeps no copy, so only views attached at the moment openLink is called
            // receive it; a link opened while no view is attached is never opened later.
            super("openLink", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MediaLinkView mvpView) {
            mvpView.openLink(url);
        }
    }

    public class CloseCommand extends ViewCommand<MediaLinkView> {

        CloseCommand() {
            // Not replayed: a view attaching after close() never receives it.
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(MediaLinkView mvpView) {
            mvpView.close();
        }
    }
}
