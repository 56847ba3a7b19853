/*
 * Gives a SideSheetBehavior its side-dependent geometry and gesture tests. Each method switches on
 * side, taking the first branch for 0 and the second for any other value, and computes its result
 * from the behaviour's k, l, m, n and o fields or from the given view, coordinator or margin
 * params. E() is reused by I(), V and m(int), and G() by V and m(int) on side 0.
 */
package app.ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.room.M_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends androidx.room.M_2 {

    // 0: sheet attached to the left edge, otherwise to the right edge.
    public final int side;
    public final com.google.android.material.sidesheet.SideSheetBehavior behavior;

    @Override
    public final int E() {
        // Side 0 returns n + o and the other side returns m - l - o, both floored at 0, so m 1080,
        // l 300 and o 16 give 764.
        switch (this.side) {
            case 0:
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                return Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o);
        }
    }

    @Override
    public final int G() {
        switch (this.side) {
            case 0:
                return (-this.behavior.l) - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int H() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int I() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                return E();
        }
    }

    @Override
    public final int K(android.view.View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int L(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int N() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean T(float f) {
        switch (this.side) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean V(android.view.View view) {
        switch (this.side) {
            case 0:
                // Side 0 compares the view's right edge with half of E() - G(), while the other
                // side compares its left edge with the midpoint of m and E(), for example 922 when
                // m is 1080 and E() is 764.
                return view.getRight() < (E() - G()) / 2;
            default:
                return view.getLeft() > (this.behavior.m + E()) / 2;
        }
    }

    @Override
    public final boolean W(float f, float f2) {
        switch (this.side) {
            case 0:
                // Both sides return true only when the first value's magnitude exceeds the
                // second's and also exceeds 500, so 800 with 100 passes and 400 with 100 fails.
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= 500)
                    break;
                return true;
            default:
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= 500)
                    break;
                return true;
        }
        return false;
    }

    @Override
    public final boolean e0(android.view.View view, float f) {
        switch (this.side) {
            case 0:
                // Projects the edge by f times k and tests whether the result's magnitude is above
                // 0.5.
                return Math.abs(view.getLeft() + (f * this.behavior.k)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (this.behavior.k * f)) > 0.5f;
        }
    }

    @Override
    public final void h0(android.view.ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.side) {
            case 0:
                // Margins change only when i is at most m; on the other side, i 800 with m 1080
                // sets rightMargin to 280, and an i above m leaves the params untouched.
                if (i <= this.behavior.m)
                    marginLayoutParams.leftMargin = i2;
                break;
            default:
                if (i <= this.behavior.m)
                    marginLayoutParams.rightMargin = this.behavior.m - i;
                break;
        }
    }

    @Override
    public final int l(android.view.ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float m(int i) {
        switch (this.side) {
            case 0: {
                float offset = G();
                // Maps i linearly so that G() gives 0 and E() gives 1, and equal bounds make float
                // division yield infinity or NaN rather than an exception.
                return (i - offset) / (E() - offset);
            }
            default: {
                float limit = this.behavior.m;
                // The other side scales from m down to E(), so with m 1080 and E() 764, i 764
                // gives 1.0 and i 922 gives 0.5.
                return (limit - i) / (limit - E());
            }
        }
    }

    public SideSheetDragCallback(com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior, int i) {
        super(0);
        this.side = i;
        this.behavior = sideSheetBehavior;
    }
}
