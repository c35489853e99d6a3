package markers;

/**
 * A span marker that chars.CharSequenceView yields at a position; its users call no members.
 */
public interface Marker {}
