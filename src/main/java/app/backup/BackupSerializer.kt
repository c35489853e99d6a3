/*
 * Turns backup entities into encoded bytes and back again. encode maps the entity with the mapper
 * created at construction, serializes it to JSON and passes the bytes to cipherService. decode
 * reverses these steps, but asks mapperFactory for a new mapper on each call, chosen from the
 * parsed JSON object.
 */
package app.backup

import backup2.BackupEntity
import entity.BackupJsonDataEntity
import app.backup2.BackupDataMapper
import app.backup2.BackupJsonConverter
import app.backup2.BackupMapperProvider
import app.backup2.BackupParser
import app.auth2.BackupCrypto as CipherService
import com.gartavio.womancalendar.data.backup.common.exception.BackupNotFoundException
import com.gartavio.womancalendar.data.backup.common.exception.DeobfuscationBackupException
import com.gartavio.womancalendar.data.common.DataMapperException

class BackupSerializer(
        private val cipherService: CipherService,
        private val mapperFactory: BackupMapperProvider
) {
    private val mapper: BackupDataMapper<BackupJsonDataEntity> = mapperFactory.create()

    @Throws(BackupNotFoundException::class, DeobfuscationBackupException::class, DataMapperException::class)
    fun decode(bytes: ByteArray): BackupEntity {
        // A null result from cipherService throws a NullPointerException here, which is not among
        // the declared exceptions.
        val deobfuscated = cipherService.decode(bytes)!!
        val json = String(deobfuscated)
        return mapperFactory.create(BackupParser.parseJsonObject(json))
                .toEntity(BackupJsonConverter.deserialize(json))
    }

    fun encode(backupEntity: BackupEntity): ByteArray {
        val dataEntity = mapper.toDomain(backupEntity)
        val source = BackupJsonConverter.serialize(dataEntity)
        val bytes = source.toByteArray()
        return cipherService.encode2(bytes)
    }
}
