/*
 * Holds one shared c_2 built from the string kotlin.internal.PlatformDependent and hands it out
 * through a static getter.
 */
package app.descriptors.filter;

import yk0.c_2;

public final class PlatformDependentNames {

    private static final c_2 PLATFORM_DEPENDENT_FQ_NAME = new c_2("kotlin.internal.PlatformDependent");

    public static final c_2 getPlatformDependentFqName() {
        return PLATFORM_DEPENDENT_FQ_NAME;
    }

}
