/*
 * Abstract base for lists whose changing operations return a new PersistentList rather than
 * altering this one. Subclasses supply the with* methods, builder() and indexing. This class
 * derives contains, containsAll, both iterator forms and sublists from those methods.
 */
package persistent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import collections.BaseList;

import immutable.SubListView;

import markers.CollectionMarker;

public abstract class PersistentList extends BaseList implements List, Collection, CollectionMarker {

  public abstract PersistentList withInsertedAt(int index, Object value);

  public abstract PersistentList withAdded(Object value);

  // Adds all values through a builder and returns the built list.
  public PersistentList withAddedAll(Collection values) {
    // All values go into one builder and are built once, instead of making one withAdded call per
    // value.
    PersistentVectorBuilder builder = builder();
    builder.addAll(values);
    return builder.build();
  }

  @Override
  public final boolean contains(Object value) {
    // Membership depends entirely on the subclass's indexOf, which reports an absent value as -1.
    return indexOf(value) != -1;
  }

  @Override
  public final boolean containsAll(Collection values) {
    Iterable iterable = (Iterable) values;
    if (iterable instanceof Collection) {
      Collection collection = (Collection) iterable;
      // An empty collection counts as contained in any list, including an empty one, so the method
      // returns true without iterating.
      if (collection.isEmpty()) {
        return true;
      }
    }
    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      // The scan stops at the first value that is not found.
      if (!contains(next)) {
        return false;
      }
    }
    return true;
  }

  public abstract PersistentVectorBuilder builder();

  public abstract PersistentList withRemovedIf(PredicateFunction predicate);

  public abstract PersistentList withRemovedAt(int index);

  @Override
  public final Iterator iterator() {
    // iterator() and listIterator() both delegate to the subclass's listIterator(int), starting at
    // index 0.
    return listIterator(0);
  }

  public abstract PersistentList withSetAt(int index, Object value);

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    // The sublist is a view over this list for the range fromIndex up to, but not including,
    // toIndex.
    return new SubListView(this, fromIndex, toIndex);
  }

  public PersistentList() {
    super(0);
  }
}
