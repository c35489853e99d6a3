/*
 * At class load, maps ordinal 1 to case 1, ordinal 2 to case 2 and ordinal 0 to case 3, catching
 * NoSuchFieldError separately for each entry.
 */
package device.fingerprint;

// Switch table over the three values returned by EnumOrdinals.values(3).
public abstract class OrdinalSwitchMap {
    public static final int[] table = new int[EnumOrdinals.values(3).length];

    static {
        try {
            table[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
