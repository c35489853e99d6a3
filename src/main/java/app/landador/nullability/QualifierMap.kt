/*
 * Wraps a map from Int keys to JavaTypeQualifiers in a single value.
 */
package app.landador.nullability

class QualifierMap(
    val map: Map<Int, JavaTypeQualifiers>,
)
