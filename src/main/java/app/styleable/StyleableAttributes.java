/*
 * Groups integer arrays with INDEX constants, where each constant is a position inside the array
 * declared just before it.
 */
package app.styleable;

public final class StyleableAttributes {

    /**
     * Eleven entries at positions 0 to 10, named by INDEX_B through INDEX_L; INDEX_A and INDEX_D
     * both name position 2.
     */
    public static final int[] ATTRS_A = {
            16842960, 2130969043, 2130969102, 2130969114, 2130969345, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969732
    };

    public static final int INDEX_A = 2;

    public static final int INDEX_B = 0;

    public static final int INDEX_C = 1;

    public static final int INDEX_D = 2;

    public static final int INDEX_E = 3;

    public static final int INDEX_F = 4;

    public static final int INDEX_G = 5;

    public static final int INDEX_H = 6;

    public static final int INDEX_I = 7;

    public static final int INDEX_J = 8;

    public static final int INDEX_K = 9;

    public static final int INDEX_L = 10;

    public static final int[] ATTRS_M = {
            16842755, 16843245, 2130968648, 2130969629
    };

    public static final int INDEX_N = 0;

    public static final int INDEX_O = 1;

    public static final int INDEX_P = 2;

    public static final int INDEX_Q = 3;

    /**
     * Four entries; INDEX_S to INDEX_U name positions 1 to 3, and position 0 has no constant.
     */
    public static final int[] ATTRS_R = {
            16844014, 2130968578, 2130969557, 2130970099
    };

    public static final int INDEX_S = 1;

    public static final int INDEX_T = 2;

    public static final int INDEX_U = 3;

    public static final int[] ATTRS_V = {
            2130969838
    };

    public static final int INDEX_W = 0;

    /**
     * Three entries; INDEX_Y and INDEX_Z name positions 0 and 1, and position 2 has no constant.
     */
    public static final int[] ATTRS_X = {
            16842753, 16842960, 2130969742
    };

    public static final int INDEX_Y = 0;

    public static final int INDEX_Z = 1;
}
