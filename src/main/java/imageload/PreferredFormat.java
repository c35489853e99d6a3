package imageload;

/**
 * The preferred format for decoded bitmaps.
 */
public enum PreferredFormat {
	/**
	 * Use the ARGB_8888 format (the default).
	 */
	PREFER_ARGB_8888,
	/**
	 * Use the RGB_565 format.
	 */
	PREFER_RGB_565;

	/**
	 * An alias, not a third constant, so values() still yields two entries.
	 */
	public static final PreferredFormat DEFAULT = PREFER_ARGB_8888;
}
