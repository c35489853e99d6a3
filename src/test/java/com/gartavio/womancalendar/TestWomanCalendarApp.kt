package com.gartavio.womancalendar

import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.app.JobIntentService
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

// Robolectric makes this in place of WomanCalendarApp (its Test-prefixed name). On a device the
// manifest's providers start Firebase and WorkManager before the Application's onCreate; the host
// runs no provider first. So Firebase is started here, WorkManager starts on first use with the
// app's configuration (a test that initializes it itself first keeps its own), and then the
// app's own onCreate runs. The device's key store (AndroidKeyStore) is outside the host too: an
// in-memory one is installed once, for every test and the start command. WorkManager keeps its instance in static fields that outlive the host's
// per-test app, so the last test's one is dropped first, its database left open: its threads may still be ending
// the last test's work, and a close under their transaction would keep its write lock; so are JobIntentService's queues, kept in a
// static map with the JobScheduler of the app that first used them, and FileProvider's roots, kept
// in a static map with the folders of the app that first shared a file. The host leaves the app's process
// name unset once the manifest gives the application meta-data; a device names it after the package,
// and WorkManager runs work only in that process, so it is named so here.
class TestWomanCalendarApp : WomanCalendarApp() {
    override fun onCreate() {
        applicationInfo.processName = applicationInfo.processName ?: packageName
        rearmComposeDispatcher()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FirebaseApp.initializeApp(this)
        if (Security.getProvider(DeviceKeyStore.NAME) == null) Security.addProvider(DeviceKeyStore())
        super.onCreate()
    }

    // The host ends each test here, then drops the main looper's pending messages and frames. Compose's
    // main dispatcher, shared by every test, waits for the one it posted before it posts again, so
    // they are run first: later tests' screens still take their state. Frames run only as that run moves
    // the clock on (the host resets this after): a test that failed with an endless animation still
    // shown then ends.
    override fun onTerminate() {
        ShadowChoreographer.setPaused(true)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        super.onTerminate()
    }

    // Work of the last test's screens that ends off the main thread may still reach Compose's main
    // dispatcher after the looper was run above; the host then drops its post and its frame callback
    // with the looper and the choreographer, and the dispatcher would wait for them for good. So a
    // post or frame callback that it counts as pending is made again as the next test starts.
    private fun rearmComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(dispatcher)
        val callback = field("dispatchCallback")
        synchronized(field("lock")) {
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}

/** Secret keys by alias, made by its AES key generator and read back through its key store. */
class DeviceKeyStore : Provider(NAME, 1.0, "in-memory device key store") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias!!] = it }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        val keys = HashMap<String, SecretKey>()
    }
}
