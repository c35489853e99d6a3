/*
 * Declares queries over a sequence: its length, a cursor index, Marker lookups by position, and
 * selection and boundary markers.
 */
package chars;

import markers.Marker;

public interface CharSequenceView {

  int length();

  int cursorIndex();

  Iterable<Marker> spansAt(int position);

  Iterable<Marker> spansUntil(int position);

  boolean hasMore();

  boolean hasSelection();

  Marker startPosition();

  Marker endPosition();
}
