/*
 * A ListIterator over a PersistentVectorBuilder. It reads elements either from the builder's trie,
 * through a TrieIterator, or from its tail array, and writes back through the builder's add,
 * removeAt and set. Each operation first compares its saved modification count with the builder's,
 * so a change made elsewhere raises ConcurrentModificationException. After its own writes, the
 * iterator re-reads the count and size, then rebuilds the trie path with updatePath.
 */
package persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentListIterator extends VectorIteratorBase {

  public final PersistentVectorBuilder vector;

  public int expectedModCount;

  /**
   * Holds the index that remove and set act on. It is -1 when neither call is allowed; add and
   * remove reset it to -1, and set leaves it unchanged.
   */
  public int lastReturned;

  /**
   * This is null when the builder has no root, in which case every element lives in the tail.
   */
  public TrieIterator trie;

  public PersistentListIterator(PersistentVectorBuilder vector, int index) {
    super(index, vector.size);
    this.vector = vector;
    expectedModCount = vector.getModCount();
    lastReturned = -1;
    updatePath();
  }

  public final void checkForComodification() {
    if (expectedModCount != vector.getModCount()) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public final void add(Object value) {
    checkForComodification();
    int index = this.index;
    PersistentVectorBuilder vector = this.vector;
    // The value is inserted at the cursor, and the cursor then moves past it, so a following next
    // returns the element that used to be at this position.
    vector.add(index, value);
    this.index++;
    size = vector.getSize();
    expectedModCount = vector.getModCount();
    lastReturned = -1;
    updatePath();
  }

  public final void updatePath() {
    PersistentVectorBuilder vector = this.vector;
    Object[] root = vector.root;
    if (root == null) {
      trie = null;
      return;
    }
    // Elements below rootSize live in the trie, the rest in the tail.
    int rootSize = (vector.size - 1) & -32;
    // (size - 1) & -32 rounds size - 1 down to a multiple of 32. For size 70 the result is 64, so
    // indices 0 to 63 are in the trie and 64 to 69 in the tail. For size 64 the result is 32, so
    // the tail always holds between 1 and 32 elements.
    int from = index;
    if (from > rootSize) {
      from = rootSize;
    }
    // rootShift grows by 5 per trie level, so a shift of 0 gives height 1 and a shift of 5 gives
    // height 2.
    int height = (vector.rootShift / 5) + 1;
    TrieIterator trie = this.trie;
    // The first call creates the TrieIterator. Later calls reuse it and allocate a new path buffer
    // only when the trie has grown taller.
    if (trie == null) {
      this.trie = new TrieIterator(root, from, rootSize, height);
      return;
    }
    trie.index = from;
    trie.size = rootSize;
    trie.height = height;
    if (trie.path.length < height) {
      trie.path = new Object[height];
    }
    Object[] buffer = trie.path;
    boolean resetPath = false;
    buffer[0] = root;
    // When the cursor sits at rootSize, atRightEdge is set and the path is filled for index from -
    // 1, the last element in the trie.
    if (from == rootSize) {
      resetPath = true;
    }
    trie.atRightEdge = resetPath;
    trie.fillPath(from - (resetPath ? 1 : 0), 1);
  }

  @Override
  public final Object next() {
    checkForComodification();
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    int index = this.index;
    lastReturned = index;
    TrieIterator trie = this.trie;
    PersistentVectorBuilder vector = this.vector;
    // Without a trie, the list index maps directly onto the tail array.
    if (trie == null) {
      Object[] tail = vector.tail;
      this.index = index + 1;
      return tail[index];
    }
    if (trie.hasNext()) {
      this.index++;
      return trie.next();
    }
    // Once the trie is exhausted, the tail offset is the index minus trie.size. For example, index
    // 66 with a trie size of 64 reads tail[2].
    Object[] tail = vector.tail;
    int tmp = this.index;
    this.index = tmp + 1;
    return tail[tmp - trie.size];
  }

  @Override
  public final Object previous() {
    checkForComodification();
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    int index = this.index;
    // previous returns the element just before the cursor, so that element's index, index - 1, is
    // what remove and set will act on.
    lastReturned = index - 1;
    TrieIterator trie = this.trie;
    PersistentVectorBuilder vector = this.vector;
    if (trie == null) {
      Object[] tail = vector.tail;
      this.index = index - 1;
      return tail[index - 1];
    }
    int size = trie.size;
    // Indices beyond the trie boundary are read from the tail. For example, index 66 with a trie
    // size of 64 returns tail[1], which is element 65.
    if (index > size) {
      Object[] tail = vector.tail;
      this.index = index - 1;
      return tail[(index - 1) - size];
    }
    this.index = index - 1;
    return trie.previous();
  }

  @Override
  public final void remove() {
    checkForComodification();
    int lastIndex = lastReturned;
    if (lastIndex == -1) {
      throw new IllegalStateException();
    }
    PersistentVectorBuilder vector = this.vector;
    vector.removeAt(lastIndex);
    int last = lastReturned;
    // After next, lastReturned is index - 1, so the cursor steps back one. After previous it
    // equals index, so the cursor stays where it is.
    if (last < index) {
      index = last;
    }
    size = vector.getSize();
    expectedModCount = vector.getModCount();
    lastReturned = -1;
    updatePath();
  }

  @Override
  public final void set(Object value) {
    checkForComodification();
    int lastIndex = lastReturned;
    if (lastIndex == -1) {
      throw new IllegalStateException();
    }
    PersistentVectorBuilder vector = this.vector;
    vector.set(lastIndex, value);
    // The builder's modification count is re-read so this iterator's own write does not trip the
    // comodification check. Because lastReturned is kept, set may be called again.
    expectedModCount = vector.getModCount();
    updatePath();
  }
}
