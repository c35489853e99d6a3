/*
 * On construction it reads the decompression byte limit from a system property, and it reports the
 * identifier DEF and true through its two SynoLio methods.
 */
package synolio;

/**
 * Implementation of a {@link SynoLio} with the "DEF" identifier that reads the maximum
 * allowed size of decompressed data from a system property.
 */
public class DefaultSynoLio implements SynoLio {

    private static final rp0.a_2 log = rp0.b_2.i(DefaultSynoLio.class);

    private static final String DECOMPRESS_MAX_BYTES_SYSTEM_PROPERTY = "org.jose4j.zip.decompress-max-bytes";
    private static final String DEFAULT_MAX_BYTES = "204800";
    /**
     * The field stays at 204800 when parsing fails, because the constructor's assignment never
     * completes.
     */
    private int maxDecompressBytes = 204800;

    public DefaultSynoLio() {
        // When the property is absent, the default string "204800" is parsed, so the field keeps
        // that same value.
        String maxBytesSysProp = System.getProperty(DECOMPRESS_MAX_BYTES_SYSTEM_PROPERTY, DEFAULT_MAX_BYTES);
        try {
            // A value such as 200k throws NumberFormatException; the catch only logs, so the
            // initial value stays in place.
            maxDecompressBytes = Integer.parseInt(maxBytesSysProp);
        } catch (NumberFormatException e) {
            log.a("Using the default value of " + maxDecompressBytes +
                    " for the maximum allowed size of decompressed data because the system property "
                    + DECOMPRESS_MAX_BYTES_SYSTEM_PROPERTY + " contains an invalid value: " + e);
        }
        log.a("");
    }

    @Override
    public String d() {
        return "DEF";
    }

    @Override
    public boolean a() {
        return true;
    }
}
