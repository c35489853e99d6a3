package com.gartavio.womancalendar.domain.profile;

import java.util.Arrays;
import java.util.List;

/**
 * The contraception methods of the onboarding method picker, in the order of the
 * on_boarding_dradario_methods titles; the picker index is the position in this list.
 */
public final class DradarioMethods {
    public static final List<String> methodNames =
            Arrays.asList("pills", "patch", "ring", "injection", "implant", "spiral");

    private DradarioMethods() {
    }
}
