package entity

/**
 * Schema of a backup file. schemaVersion is the "schema_version" number of its "backup" object.
 */
enum class DataType(val schemaVersion: Int) {
    V1(1);

    companion object {
        fun toSchemaVersion(type: DataType): Int = type.schemaVersion

        /**
         * Null when no schema has this number.
         */
        fun fromSchemaVersion(version: Int): DataType? = entries.firstOrNull { it.schemaVersion == version }

        fun defaultType(): DataType = V1
    }
}
