package entity

/**
 * Root object of a backup file; each schema version has its own subclass, picked on reading by
 * BackupJsonDeserializer.
 */
abstract class BackupJsonDataEntity
