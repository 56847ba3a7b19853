/*
 * Saves one int from a SideSheetBehavior next to the state kept by ProgressSavedState, so the
 * value survives the Parcel round trip.
 */
package app.ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.state.ProgressSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import creators.SavedStateCreator;

public final class SideSheetSavedState extends app.state.ProgressSavedState {

    public static final android.os.Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(5);
    public final int sheetState;

    public SideSheetSavedState(android.os.Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The int is read after the superclass has read its part, matching writeToParcel, which
        // writes it after super.writeToParcel; changing either order misreads the parcel.
        this.sheetState = parcel.readInt();
    }


    @Override
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.sheetState);
    }

    public SideSheetSavedState(com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior) {
        super(android.view.AbsSavedState.EMPTY_STATE);
        this.sheetState = sideSheetBehavior.h;
    }

}
