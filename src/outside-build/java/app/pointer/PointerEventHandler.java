/*
 * Receives pointer events with bounds and is told when handling is cancelled.
 */
package app.pointer;

import C.b0_2;

import G0.o_2;

import M0.i;

public interface PointerEventHandler extends i {
   void onCancel();

   void onPointerEvent(b0_2 event, o_2 bounds);
}
