/*
 * Turns a tombstone protobuf into a NativeCrashTombstone by reading its top-level fields one tag
 * at a time with ProtoReader. Architecture, thread id, signal details and abort message are kept
 * as they are read. Each thread backtrace record is parsed by parseBacktraceSet and stored by its
 * thread id. The crashing thread's frames are picked out by the top-level tid only after every
 * field is read, so the tid may come before or after the backtraces. Tags not listed in the
 * companion go to skipField.
 */
package brimelio.crash

/**
 * Parses a decompressed Android tombstone protobuf into the native crash data it carries.
 */
class TombstoneParser internal constructor() {

    /** Reads the frames (field 4) of a backtrace message. */
    private fun parseBacktraceSet(bytes: ByteArray): List<NativeCrashFrame> {
        val reader = ProtoReader(bytes)
        val frames = mutableListOf<NativeCrashFrame>()
        while (reader.hasRemaining()) {
            // A frame message gets its own reader, so its field numbers are matched apart from
            // those of the enclosing backtrace message.
            if (reader.readTag() == LENGTH_DELIMITED_TAG_4) {
                val f = ProtoReader(reader.readBytes())
                var pc = 0L
                var relPc = 0L
                var functionOffset = 0L
                var fileName: String? = null
                var functionName: String? = null
                var buildId: String? = null
                while (f.hasRemaining()) {
                    when (f.readTag()) {
                        // Field 1 is the relative pc and field 2 the absolute pc; the constructor
                        // below takes relPc first.
                        VARINT_TAG_1 -> relPc = f.readVarint()
                        VARINT_TAG_2 -> pc = f.readVarint()
                        // Empty strings become null, so a frame never carries a blank function
                        // name, file name or build id.
                        LENGTH_DELIMITED_TAG_4 -> functionName = f.readString().ifEmpty { null }
                        VARINT_TAG_5 -> functionOffset = f.readVarint()
                        LENGTH_DELIMITED_TAG_6 -> fileName = f.readString().ifEmpty { null }
                        LENGTH_DELIMITED_TAG_8 -> buildId = f.readString().ifEmpty { null }
                        else -> f.skipField()
                    }
                }
                // Missing numeric fields stay 0, so a frame is still added when its message is
                // empty.
                frames += NativeCrashFrame(relPc, pc, functionName, functionOffset, fileName, buildId)
            } else {
                reader.skipField()
            }
        }
        return frames
    }

    internal fun parse(tombstone: ByteArray): NativeCrashTombstone {
        val reader = ProtoReader(tombstone)
        // Frames per thread id; a later record for the same thread replaces the earlier one.
        val backtraceSets = mutableMapOf<Long, List<NativeCrashFrame>>()
        // Stays "arm" only when field 1 is absent; a value with no entry in ARCH_ABIS sets it to
        // null.
        var abi: String? = "arm"
        var tid: Long? = null
        var signalName: String? = null
        var signalCode: String? = null
        var hasFaultAddress = false
        var faultAddress: Long? = null
        var exceptionInfo: String? = null

        while (reader.hasRemaining()) {
            when (reader.readTag()) {
                VARINT_TAG_1 -> abi = ARCH_ABIS[reader.readVarint()]
                VARINT_TAG_6 -> tid = reader.readVarint()
                LENGTH_DELIMITED_TAG_10 -> {
                    val malloc = ProtoReader(reader.readBytes())
                    while (malloc.hasRemaining()) {
                        when (malloc.readTag()) {
                            // Unlike the frame strings, these keep an empty string as is instead
                            // of turning it into null.
                            LENGTH_DELIMITED_TAG_2 -> signalName = malloc.readString()
                            LENGTH_DELIMITED_TAG_4 -> signalCode = malloc.readString()
                            VARINT_TAG_8 -> {
                                // Any nonzero varint counts as true; the address from field 9 is
                                // reported only when this flag is set.
                                hasFaultAddress = malloc.readVarint() != 0L
                            }
                            VARINT_TAG_9 -> faultAddress = malloc.readVarint()
                            else -> malloc.skipField()
                        }
                    }
                }
                LENGTH_DELIMITED_TAG_14 -> exceptionInfo = reader.readString().ifEmpty { null }
                LENGTH_DELIMITED_TAG_16 -> {
                    val backtrace = ProtoReader(reader.readBytes())
                    var threadId: Long? = null
                    var frames: List<NativeCrashFrame>? = null
                    while (backtrace.hasRemaining()) {
                        when (backtrace.readTag()) {
                            VARINT_TAG_1 -> threadId = backtrace.readVarint()
                            LENGTH_DELIMITED_TAG_2 -> frames = parseBacktraceSet(backtrace.readBytes())
                            else -> backtrace.skipField()
                        }
                    }
                    // A record without a thread id is dropped, and one with an id but no frames
                    // stores an empty list.
                    threadId?.let { backtraceSets[it] = frames ?: emptyList() }
                }
                else -> reader.skipField()
            }
        }

        // frames falls back to an empty list when tid was never read or no backtrace record has
        // that id.
        val processorProps = NativeCrashTombstone(
            arch = abi,
            tid = tid,
            signalName = signalName,
            signalCodeName = signalCode,
            faultAddress = if (hasFaultAddress) faultAddress else null,
            abortMessage = exceptionInfo,
            frames = tid?.let { backtraceSets[it] } ?: emptyList(),
        )
        return processorProps
    }

    companion object {
        /**
         * Each value is a whole tag: field number shifted left by three, plus the wire type. For
         * example, 34 is (4 shl 3) or 2, a length-delimited field 4.
         */
        private const val LENGTH_DELIMITED_TAG_2 = 18
        private const val LENGTH_DELIMITED_TAG_4 = 34
        private const val LENGTH_DELIMITED_TAG_6 = 50
        private const val LENGTH_DELIMITED_TAG_8 = 66
        private const val LENGTH_DELIMITED_TAG_10 = 82
        private const val LENGTH_DELIMITED_TAG_14 = 114
        private const val LENGTH_DELIMITED_TAG_16 = 130
        /**
         * Wire type 0 marks a varint, so 8 is (1 shl 3) or 0.
         */
        private const val VARINT_TAG_1 = 8
        private const val VARINT_TAG_2 = 16
        private const val VARINT_TAG_5 = 40
        private const val VARINT_TAG_6 = 48
        private const val VARINT_TAG_8 = 64
        private const val VARINT_TAG_9 = 72

        /**
         * Keys are the varint values read from top-level field 1.
         */
        private val ARCH_ABIS = mapOf(
            0L to "arm",
            1L to "arm64",
            2L to "x86",
            3L to "x86_64",
            4L to "riscv64",
        )
    }
}
