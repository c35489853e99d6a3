package app.proto

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import proto.PackageData

// Package data is only parsed when the version is compatible; the stream is closed in every case.
fun InputStream.readMetadata(): Pair<PackageData?, MetadataVersion> = use { stream ->
    val version = MetadataVersion.read(stream)
    // Parsing continues from the stream position after the version header, so the header must be
    // read first.
    val packageData = if (version.isCompatible) {
        val extensionRegistry = ExtensionRegistryLite.d()
        ProtoExtensions.registerAllExtensions(extensionRegistry)
        PackageData.parseFrom(stream, extensionRegistry)
    } else {
        null
    }
    Pair(packageData, version)
}
