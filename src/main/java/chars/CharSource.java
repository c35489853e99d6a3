/*
 * Declares a first index, first and last characters, and an int comparison between two
 * CharSequenceView values.
 */
package chars;

public interface CharSource {

  int firstIndex();

  char firstChar();

  char lastChar();

  int compareTo(CharSequenceView first, CharSequenceView last);
}
