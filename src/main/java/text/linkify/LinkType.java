package text.linkify;

/**
 * The builder enables every constant by default, so a new constant is enabled without further
 * changes.
 */
public enum LinkType {
    /**
     * Link web url
     */
    URL,
    /**
     * Link email url
     */
    EMAIL,
    /**
     * Linkify "www" domain starting urls
     */
    WWW
}
