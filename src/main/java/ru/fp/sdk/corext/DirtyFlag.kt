package ru.fp.sdk.corext

/** The store's dirty flag (DirtyFlagResetter sets it to isDirty = true). */
data class DirtyFlag(val isDirty: Boolean)
