/*
 * Lists the device's displays through DisplayManager, returning the id and name of each display
 * whose id is not 0 or -1. It also tells whether more than one display exists.
 */
package device.fingerprint;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import display.DisplayInfo;

import java.util.ArrayList;

public final class DisplayInfoReader {
    public final DisplayManager displayManager;

    public DisplayInfoReader(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    public final ArrayList getDisplayInfos() {
        ArrayList arrayList = new ArrayList(1);
        DisplayManager displayManager = this.displayManager;
        // Without a display manager the list stays empty.
        if (displayManager != null) {
            for (Display display : displayManager.getDisplays()) {
                int displayId = display.getDisplayId();
                if (displayId != 0 && displayId != -1) {
                    arrayList.add(new DisplayInfo(Integer.valueOf(displayId), display.getName()));
                }
            }
        }
        return arrayList;
    }

    public final boolean hasMultipleDisplays() {
        DisplayManager displayManager = this.displayManager;
        // Counts all displays, including those skipped by getDisplayInfos(), so one extra display
        // is enough to return true.
        return displayManager != null && displayManager.getDisplays().length > 1;
    }
}
