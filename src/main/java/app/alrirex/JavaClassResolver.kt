/*
 * Maps a JavaClass to a ClassDescriptor. Source light classes with a name come from the cache,
 * nested classes are looked up in the inner-classes scope of their resolved outer class, and
 * top-level classes are looked up in the single package fragment for their parent name.
 */
package app.alrirex

import app.descriptors.ClassDescriptor
import app.descriptors.PackageFragmentProvider
import app.descriptors.scope.LookupLocation
import app.name.FqName

public class JavaClassResolver(
        val packageFragmentProvider: PackageFragmentProvider,
        private val alriRexCache: AlriRexCache
) {
    public fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return alriRexCache.getClassDescriptor(fqName)
        }

        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // The recursion resolves the outermost class first, and a null at any level yields
            // null.
            val outerClassResolveResult = resolveClass(outerClass)
            val scope = outerClassResolveResult?.unsubstitutedInnerClassesScope
            return scope?.getContributedClassifier(javaClass.name, LookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }

        if (fqName == null) return null

        val packageFqName: FqName = fqName.parent()
        val fragments = packageFragmentProvider.getPackageFragments(packageFqName)
        // When there are zero fragments or several fragments for the package, the result is null.
        val packageFragment = fragments.singleOrNull()

        return packageFragment?.findClassDescriptor(javaClass)
    }
}
