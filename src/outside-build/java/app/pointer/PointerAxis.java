/*
 * Value wrapper for an integer axis id: two instances are equal exactly when their ints match, and
 * the hash comes from that same int.
 */
package app.pointer;

public final class PointerAxis {

   public final int value;

   public PointerAxis(int id) {
      this.value = id;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof PointerAxis ? this.value == ((PointerAxis)other).value : false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
   }
}
