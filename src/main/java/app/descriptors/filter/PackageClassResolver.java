/*
 * Declares lookups for a package's classes, for a named class in a package, and for a class by id.
 */
package app.descriptors.filter;

import java.util.Collection;

import yk0.b_2;
import yk0.c_2;
import yk0.f_2;

import zj0.e_2;

public interface PackageClassResolver {
    Collection<e_2> getClassesInPackage(c_2 packageFqName);

    boolean containsClass(c_2 packageFqName, f_2 name);

    e_2 resolveClass(b_2 classId);
}
