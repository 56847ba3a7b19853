package be.meldario.zonetrainer.data.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 queries sessions with the index; any other kind reports the index as out of bounds.
 */
public final class SessionIndexOperation implements Function1 {

  public final int kind;

  public final int index;

  public SessionIndexOperation(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }

  @Override
  public final Object invoke(Object param) {
    // Kind 0 expects an SQLiteConnection. Other kinds expect an Integer, ignore its value and
    // always throw with the stored index.
    switch (kind) {
      case 0:
        return SessionDao_Impl.queryRecentSessions(index, (SQLiteConnection) param);
      default:
        ((Integer) param).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index
            + ".");
    }
  }
}
