/*
 * Wraps a collection as a Function1 whose behaviour depends on kind. Kinds 0 and 1 test whether
 * the argument is in the collection. Any other kind casts the argument to List and calls retainAll
 * on it with the collection.
 */
package persistent;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Used to wrap predicate or contains checks.
 */
public final class PredicateFunction implements Function1 {

  public final Collection collection;

  public final int kind;

  public PredicateFunction(int kind, Collection collection) {
    this.kind = kind;
    this.collection = collection;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: return collection.contains(value);
      case 1: return collection.contains(value);
      default: return ((List) value).retainAll(collection);
    }
  }
}
