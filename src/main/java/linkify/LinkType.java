/*
 * These are the three link kinds that LinkifyConfig's builder enables by default.
 */
package linkify;

public enum LinkType {
    URL,
    EMAIL,
    WWW;
}
