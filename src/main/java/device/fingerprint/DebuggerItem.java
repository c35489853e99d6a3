/*
 * Reports debugging signals as a bit mask. Bit 1 is set when application-info flag bit 2 is set,
 * and bit 2 when a debugger is attached. Bit 4 is set when the file at filePath has a line
 * starting with linePrefix whose number is positive.
 */
package device.fingerprint;

import android.content.Context;
import android.os.Debug;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

public final class DebuggerItem extends BaseField {
    public static final String filePath = ByteDecoder.decode(new byte[]{});
    public static final String linePrefix = ByteDecoder.decode(new byte[]{});
    public final Context context;

    public DebuggerItem(Context context) {
        super(DataType.Debugger);
        this.context = context;
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        int i = (this.context.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
        if (Debug.isDebuggerConnected()) {
            i |= 2;
        }
        boolean z = false;
        // Read and parse failures are swallowed and simply leave bit 4 clear; the reader is closed
        // either way.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)), 1024)) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Only the first line with the prefix is evaluated.
                if (readLine.length() > linePrefix.length() && readLine.substring(0, linePrefix.length()).equalsIgnoreCase(linePrefix)) {
                    // The number starts one character after the prefix, skipping a separator.
                    // Integer.decode also accepts hex and octal forms, so "0x1" counts as
                    // positive.
                    if (Integer.decode(readLine.substring(linePrefix.length() + 1).trim()).intValue() > 0) {
                        z = true;
                    }
                    break;
                }
            }
        } catch (IOException | NumberFormatException unused) {
        }
        if (z) {
            // Example: flag set, no debugger and a positive value give 1 | 4 = 5.
            return Integer.valueOf(i | 4);
        }
        return Integer.valueOf(i);
    }
}
