/*
 * Holds a fixed set of top-level class ids built from six standard names, plus a separate default
 * class id. It can also check a binary class for one annotation. containsDefaultClassId walks the
 * class's members with a private visitor that shares a boolean holder with it and sets it when the
 * target annotation's id appears.
 */
package reflect

import annotations.StandardClassIds
import annotations.TargetAnnotations
import binary.KotlinJvmBinaryClass
import ko0.Ref
import names.ClassId
import names.FqName
import source.SourceElement

object ReflectionClassIds {
    val classIds: Set<ClassId>
    val defaultClassId: ClassId

    // True when one of the visited class annotations is the default target annotation.
    fun containsDefaultClassId(klass: KotlinJvmBinaryClass): Boolean {
        val found = Ref.BooleanRef()
        klass.visitMembers(ClassIdVisitor(found), null)
        return found.element
    }

    init {
        val iterable: Iterable<FqName> = listOf(
                StandardClassIds.first,
                StandardClassIds.second,
                StandardClassIds.third,
                StandardClassIds.fourth,
                StandardClassIds.fifth,
                StandardClassIds.sixth)
        // LinkedHashSet keeps the listed order and drops any repeated name.
        val set = LinkedHashSet<ClassId>()
        for (fqName in iterable) {
            set.add(ClassId.topLevel(fqName))
        }
        classIds = set
        defaultClassId = ClassId.topLevel(StandardClassIds.defaultFqName)
    }

    private class ClassIdVisitor(private val found: Ref.BooleanRef) : KotlinJvmBinaryClass.Visitor {
        override fun visitEnd() {}
        override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationVisitor? {
            // Any matching annotation sets the flag, and later matches leave it true.
            if (classId == TargetAnnotations.defaultTarget.classId) {
                found.element = true
            }
            return null
        }
    }
}
