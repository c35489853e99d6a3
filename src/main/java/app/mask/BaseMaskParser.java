/*
 * Turns a mask string into a MaskSlot array with one slot per character: '_' becomes a wildcard
 * slot and every other character a literal slot. The protected hooks parseChar, parseLiteral and
 * parseWildcard let subclasses change how each character maps to a slot.
 */
package app.mask;

import app.slots.MaskSlot;
import app.slots.PresetSlots;
import app.textutil.TextChecks;

public class BaseMaskParser {

    public MaskSlot[] parse(CharSequence maskSlotsStrRepr) {
        // Empty input is rejected, so a returned array always holds at least one slot.
        if (TextChecks.isEmpty(maskSlotsStrRepr)) {
            throw new IllegalArgumentException(
                    "String representation of the mask's slots is empty"
            );
        }

        MaskSlot[] slots = new MaskSlot[maskSlotsStrRepr.length()];

        for (int i = 0; i < maskSlotsStrRepr.length(); ++i) {
            slots[i] = parseChar(maskSlotsStrRepr.charAt(i));
        }

        return slots;
    }

    protected MaskSlot parseChar(char maskChar) {
        if ('_' == maskChar) {
            return parseWildcard();
        } else {
            return parseLiteral(maskChar);
        }
    }

    protected MaskSlot parseLiteral(char maskSlotCodeUnit) {
        return PresetSlots.literal(maskSlotCodeUnit);
    }

    protected MaskSlot parseWildcard() {
        return PresetSlots.wildcard();
    }
}
