/*
 * Keeps string values in private SharedPreferences, encrypted with AES-GCM under a key held in the
 * Android Keystore. putValue encrypts the value, prepends the cipher's IV and saves the bytes as
 * Base64, and getValue reverses those steps. getOrCreateKey runs on every encrypt and decrypt and
 * creates the key on first use. A stored value that fails to decode or decrypt is deleted and
 * reported as missing.
 */
package com.gartavio.womancalendar.data.common.storage

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import storage.SecureKeyValueStorage

class SecureSharedPreferences(context: Context) : SecureKeyValueStorage {

	private val preferences = context.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE)

	override fun putValue(key: String, value: String) {
		val encrypted = encrypt(value)
		preferences.edit { putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)) }
	}

	override fun getValue(key: String): String? {
		val encrypted = preferences.getString(key, null) ?: return null

		return try {
			decrypt(Base64.decode(encrypted, Base64.NO_WRAP))
		} catch (_: Exception) {
			remove(key)
			null
		}
	}

	override fun remove(key: String) {
		preferences.edit { remove(key) }
	}

	private fun encrypt(value: String): ByteArray {
		val cipher = Cipher.getInstance("AES/GCM/NoPadding")
		cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())

		val encryptedBytes = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
		// The cipher picks the IV at init, so it differs for each value and must be stored beside
		// the ciphertext.
		val iv = cipher.iv

		return iv + encryptedBytes
	}

	private fun decrypt(data: ByteArray): String {
		// The stored data starts with the GCM IV, followed by the ciphertext
		val ivSize = 12
		// Example: a 5-character ASCII value yields 12 IV bytes, 5 ciphertext bytes and a 16-byte
		// tag, 33 bytes in all before Base64.
		val iv = data.copyOfRange(0, ivSize)
		val encryptedData = data.copyOfRange(ivSize, data.size)

		val cipher = Cipher.getInstance("AES/GCM/NoPadding")
		// With a 128-bit tag, doFinal verifies the tag and throws if the bytes were altered;
		// getValue catches that exception.
		cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))

		return String(cipher.doFinal(encryptedData), Charsets.UTF_8)
	}

	private fun getOrCreateKey(): SecretKey {
		val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
		val entry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry

		return entry?.secretKey ?: createKey()
	}

	private fun createKey(): SecretKey {
		val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
		val parameterSpec = KeyGenParameterSpec.Builder(
			KEY_ALIAS,
			KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
		)
			.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
			.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
			.build()

		keyGenerator.init(parameterSpec)

		return keyGenerator.generateKey()
	}

	companion object {
		private const val KEY_ALIAS = "clover_secure_storage"
	}
}
