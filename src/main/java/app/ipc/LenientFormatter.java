/*
 * Formats a message by replacing each %s in the template, in order, with the string form of the
 * next argument, without ever failing because of an argument: null becomes "null", and a toString
 * that throws is logged and replaced by a marker.
 */
package app.ipc;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String lenientFormat(
            String str, Object... objArr) {
        // The first pass overwrites the caller's array in place, so after the call objArr holds
        // strings instead of the original objects.
        int i = 0;
        while (true) {
            if (i >= objArr.length) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                objArr[i] = "null";
            } else {
                try {
                    objArr[i] = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder sb = new StringBuilder("Exception during lenientFormat for ");
                    sb.append(str2);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", sb.toString(), e);
                    StringBuilder sb2 = new StringBuilder("<");
                    sb2.append(str2);
                    sb2.append(" threw ");
                    sb2.append(e.getClass().getName());
                    sb2.append(">");
                    objArr[i] = sb2.toString();
                }
            }
            i++;
        }
        // The capacity estimate allows 16 characters per argument, and StringBuilder grows if that
        // is too small.
        StringBuilder sb3 = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        // Stops at whichever runs out first: lenientFormat("a %s b %s", 1) gives "a 1 b %s".
        while (i2 < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb3.append(str, i3, indexOf);
            sb3.append(objArr[i2]);
            i2++;
            i3 = indexOf + 2;
        }
        sb3.append(str, i3, str.length());
        // Leftover arguments are listed in brackets: lenientFormat("x=%s", 1, 2) gives "x=1 [2]".
        if (i2 < objArr.length) {
            sb3.append(" [");
            sb3.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb3.append(", ");
                sb3.append(objArr[i4]);
            }
            sb3.append(']');
        }
        return sb3.toString();
    }
}
