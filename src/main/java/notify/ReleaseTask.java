/*
 * Keeps a dialog and, when run, calls RalmeLiaDialog.handleRelease with it and null.
 */
package notify;

public final class ReleaseTask implements Runnable {
    public final RalmeLiaDialog dialog;

    public ReleaseTask(RalmeLiaDialog ralmeLiaDialog, ContentBlock.ImageBlock imageBlock) {
        this.dialog = ralmeLiaDialog;
    }

    @Override
    public final void run() {
        RalmeLiaDialog.handleRelease(this.dialog, null);
    }
}
