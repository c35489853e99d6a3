package text;

/**
 * Describes a single type of character.
 */
public interface CharPredicate {
    /**
     * Returns true when c is of the type this predicate describes.
     */
    boolean matches(char c);
}
