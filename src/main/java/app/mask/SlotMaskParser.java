/*
 * Changes the base parser so that digit characters become slots checked by a DigitValidator.
 * Non-digit literals get a tag, except '+'. A field passes 3 as the first MaskSlot argument for a
 * digit at the start or after a non-digit, and 2 after a digit.
 */
package app.mask;

import app.slots.DigitValidator;
import app.slots.MaskSlot;
import app.slots.PresetSlots;
import app.slots.ValidatorSet;

public class SlotMaskParser extends BaseMaskParser {
    private int state;

    @Override
    public MaskSlot[] parse(CharSequence maskSlotsStrRepr) {
        // Reset on every call so the first digit gets 3 regardless of the previous parse;
        // wildcards do not touch state, so a digit after '_' inherits the value from before it.
        state = 3;
        return super.parse(maskSlotsStrRepr);
    }

    @Override
    protected MaskSlot parseLiteral(char maskSlotCodeUnit) {
        if (Character.isDigit(maskSlotCodeUnit)) {
            DigitValidator validator = new DigitValidator();
            ValidatorSet validators = ValidatorSet.of(validator);
            MaskSlot slot = new MaskSlot(state, maskSlotCodeUnit, validators);
            state = 2;
            return slot;
        } else {
            state = 3;
            MaskSlot slot = PresetSlots.literal(maskSlotCodeUnit);

            // only '+' is left untagged
            if ('+' == maskSlotCodeUnit) {
                return slot;
            }

            return slot.withTag(14779);
        }
    }
}
