/*
 * Captures a callback, a content block, a shared flag, three sets and a dialog when built, then
 * forwards them with each result to RalmeLiaDialog.handleResult. Only the fields it keeps reach
 * that call.
 */
package notify;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultListener implements PartnerSnapshotMapper.Listener {
    public final RalmeLiaDialog.Callback callback;
    public final ContentBlock contentBlock;
    public final AtomicBoolean atomicBoolean;
    public final Set set1;
    public final Set set2;
    public final Set set3;
    public final RalmeLiaDialog dialog;

    public ResultListener(RalmeLiaDialog.Callback callback, ContentBlock parentBlock, ContentBlock.ImageBlock imageBlock, AtomicBoolean atomicBoolean, Set set, Set set2, Set set3, RalmeLiaDialog gameCardWatchesActivity) {
        this.callback = callback;
        this.contentBlock = parentBlock;
        this.atomicBoolean = atomicBoolean;
        this.set1 = set;
        this.set2 = set2;
        this.set3 = set3;
        this.dialog = gameCardWatchesActivity;
    }

    @Override
    public final void onResult(PartnerSnapshotMapper result) {
        // The third argument is always null here; the result is passed last, after the stored
        // values.
        RalmeLiaDialog.handleResult(this.callback, this.contentBlock, null, this.atomicBoolean, this.set1, this.set2, this.set3, this.dialog, result);
    }
}
