/*
 * Merges the nullability and mutability qualifiers of one type position with those of the same
 * position in super declarations. Nullability is first merged over non-warning qualifiers only;
 * only when that yields nothing is it merged over all of them, and the result is then flagged as
 * warning-only. The pick function resolves conflicts: covariant positions prefer one value but let
 * the position's own qualifier win, while other positions keep a value only when every source
 * agrees.
 */
package app.landador.nullability

import annotations.JvmAnnotationNames
import typechecker.TypeAnnotationChecker
import typesystem.KotlinType

fun JavaTypeQualifiers.enhancedQualifiers(
    superQualifiers: Collection<JavaTypeQualifiers>,
    covariant: Boolean,
    isTypeArgument: Boolean,
    ignoreSuper: Boolean,
): JavaTypeQualifiers {
    // Hides the nullability of qualifiers that only warn, so the first merge ignores them.
    fun JavaTypeQualifiers.nullabilityOf(): NullabilityQualifier? =
        nullability.takeUnless { isForWarning }

    val nullabilityNotForWarning =
        pickNullability(superQualifiers.mapNotNullTo(mutableSetOf(), JavaTypeQualifiers::nullabilityOf), this.nullabilityOf(), covariant)
    val enhancedBySuperNullability = nullabilityNotForWarning
        ?: pickNullability(superQualifiers.mapNotNullTo(mutableSetOf(), JavaTypeQualifiers::nullability), this.nullability, covariant)
    val enhancedMutability =
        pick(
            superQualifiers.mapNotNullTo(mutableSetOf(), JavaTypeQualifiers::mutability),
            MutabilityQualifier.MUTABLE,
            MutabilityQualifier.READ_ONLY,
            this.mutability,
            covariant,
        )

    // Example: for a type argument whose merged nullability is NULLABLE, or whenever ignoreSuper
    // is set, the merged nullability is dropped to null.
    val chosenNullability = if (enhancedBySuperNullability != null && !ignoreSuper &&
        !(isTypeArgument && enhancedBySuperNullability == NullabilityQualifier.NULLABLE)
    ) {
        enhancedBySuperNullability
    } else {
        null
    }

    // The NOT_NULL type-parameter flag survives only when the chosen nullability is NOT_NULL,
    // taken from this qualifier or any super.
    val enhancedNotNullTypeParameter = if (chosenNullability == NullabilityQualifier.NOT_NULL) {
        this.isNotNullTypeParameter || superQualifiers.any { it.isNotNullTypeParameter }
    } else {
        false
    }

    // Only the fallback that ignored warning-only qualifiers makes the result a warning
    val isForWarning = chosenNullability != null && nullabilityNotForWarning != enhancedBySuperNullability

    return JavaTypeQualifiers(chosenNullability, enhancedMutability, enhancedNotNullTypeParameter, isForWarning)
}

private fun pickNullability(
    set: Set<NullabilityQualifier?>,
    q: NullabilityQualifier?,
    covariant: Boolean,
): NullabilityQualifier? =
    if (q == NullabilityQualifier.FORCE_FLEXIBILITY) {
        q
    } else {
        pick(set, NullabilityQualifier.NOT_NULL, NullabilityQualifier.NULLABLE, q, covariant)
    }

private fun <T : Any> pick(
    set: Set<T?>,
    preferred: T?,
    alternative: T?,
    own: T?,
    covariant: Boolean,
): T? {
    // Example: supers {NOT_NULL} with own NULLABLE returns null as a conflict; supers {NULLABLE,
    // NOT_NULL} with own null returns NOT_NULL; any other non-null own value is returned
    // unchanged.
    if (covariant) {
        val result = when {
            preferred in set -> {
                preferred
            }
            alternative in set -> {
                alternative
            }
            else -> {
                null
            }
        }
        if (result == preferred && own == alternative) return null
        if (own == null) return result
        return own
    }

    // Example: set {NOT_NULL} with own NOT_NULL gives NOT_NULL, while set {NOT_NULL} with own
    // NULLABLE, or an empty set with own null, gives null.
    return (if (own != null) set + own else set).singleOrNull()
}

internal fun TypeAnnotationChecker.hasEnhancedNullability(type: KotlinType): Boolean {
    return hasAnnotation(type, JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
}
