/*
 * Node whose V method runs WorkoutLaunchCoroutine with the given coordinates and target-bounds
 * function; resolveScrollTarget turns these into a rectangle only once e0 has marked the node
 * dirty.
 */
package app.relocation;

import M0.h0_2;
import M0.k_2;
import app.ui.actions.ScrollRequest;
import C4.z_2;
import m0.q_2;
import v.E_2;
import K0.u_2;
import M0.w_2;

public final class DelegatingPointerNode extends q_2 implements R0.a_2, w_2 {

  public boolean dirty;

  public E_2 pointerState;

  @Override
  public final Object V(
      h0_2 coordinates,
      G0.d_2 getTargetBounds,
      j4.c_2 completion) {
   ScrollRequest request = new ScrollRequest(this, coordinates, getTargetBounds, 1);
    Object outcome = z_2.g(new WorkoutLaunchCoroutine(this, coordinates, getTargetBounds, request, null), completion);
      // The suspension marker is passed back unchanged so the caller suspends; any finished result
      // is replaced by d4.E_2.a.
      return outcome == i4.a_2.COROUTINE_SUSPENDED ? outcome : d4.E_2.a;
   }

   public static final s0.c_2 resolveScrollTarget(DelegatingPointerNode $this$resolveScrollTarget, h0_2 vc, G0.d_2 getTargetBounds) {
      // Null unless both q_3 and dirty are set; vc also counts as missing when its U0().q_3 is
      // false.
      if ($this$resolveScrollTarget.q_3 && $this$resolveScrollTarget.dirty) {
        h0_2 nodeCoordinates = k_2.u($this$resolveScrollTarget);
        if (!vc.U0().q_3) {
            vc = null;
         }

         if (vc != null) {
            s0.c_2 targetRect = (s0.c_2)getTargetBounds.invoke();

            // Either a null target rectangle or a null result from i(bounds) falls through to the
            // final null.
            if (targetRect != null) {
               long bounds = nodeCoordinates.H(vc, false).d();
               s0.c_2 visibleRect = targetRect.i(bounds);
               if (visibleRect != null) {
                  return visibleRect;
               }
            }
         }
      }

      return null;
   }

   @Override
   public final boolean w0() {
      return false;
   }

   @Override public final void e0(u_2 coordinates) {
      dirty = true;
   }

}
