package device.fingerprint;

/**
 * Validates a subsystem entry and optionally its MCC and MNC.
 */
public final class RangeValidator {

    /**
     * Is valid.
     *
     * @param subsystemEntry the subsystem entry
     * @param validateMcc    the validate mcc
     * @param validateMnc    the validate mnc
     * @return the boolean
     */
    public static boolean isValid(final SubsystemEntry subsystemEntry, final boolean validateMcc, final boolean validateMnc) {
        // Both the cell id and the area code must be positive; otherwise the result is false
        // whatever the flags.
        if (subsystemEntry.cellId > 0L && subsystemEntry.areaCode > 0) {
            int mcc = -1;
            if (validateMcc) {
                final String mccString = subsystemEntry.mcc;
                if (mccString != null && !mccString.isEmpty()) {
                    try {
                        mcc = Integer.parseInt(mccString);
                    } catch (final NumberFormatException e) {
                        mcc = -1;
                    }
                }
                // The MCC must parse to 100 through 999. A missing or non-numeric value becomes -1
                // and fails, so "250" passes and "05" fails.
                if (mcc < 100 || mcc > 999) {
                    return false;
                }
            }
            int mnc = -1;
            if (validateMnc) {
                final String mncString = subsystemEntry.mnc;
                if (mncString != null && !mncString.isEmpty()) {
                    try {
                        mnc = Integer.parseInt(mncString);
                    } catch (final NumberFormatException e) {
                        mnc = -1;
                    }
                }
                // The MNC accepts 0 through 999, so "01" parses to 1 and passes. A missing MNC
                // fails only when validateMnc is set.
                if (mnc < 0 || mnc > 999) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
