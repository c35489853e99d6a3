/*
 * Returns an emulator bit mask from Build fields and the battery. Bit 2 needs Google, ranchu
 * hardware and a goldfish board together, and bit 4 is the Genymobile check. Bit 1 is set when the
 * radio version is empty or battery property 4 reads zero or less, so e.g. 2 | 1 = 3.
 */
package device.fingerprint;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

public abstract class EmulatorDetector {
    public static int detectEmulator(Context context) {
        int i;
        String str = Build.MANUFACTURER;
        if (str.contains("Google") && Build.HARDWARE.contains("ranchu") && Build.BOARD.contains("goldfish")) {
            i = 2;
        } else {
            i = 0;
        }
        if (str.contains("Genymobile") && Build.HARDWARE.contains("")) {
            i |= 4;
        }
        // A missing radio version counts the same as an empty one.
        String radioVersion = Build.getRadioVersion();
        if (radioVersion != null && !radioVersion.isEmpty() && ((BatteryManager) context.getSystemService("batterymanager")).getIntProperty(4) > 0) {
            return i;
        }
        return i | 1;
    }
}
