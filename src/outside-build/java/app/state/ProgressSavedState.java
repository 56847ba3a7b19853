package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import k0.StateCreator;

/**
 * Base class for saved state that wraps the state of its superclass.
 */
public abstract class ProgressSavedState implements Parcelable {
    /**
     * Stands in for a missing super state. It is stored as {@code null} and
     * read back from a parcel in place of {@code null}.
     */
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new StateCreator(4);

    public final Parcelable superState;

    /**
     * Constructor called by derived classes when creating their ProgressSavedState objects
     *
     * @param superState The state of the superclass
     */
    public ProgressSavedState(Parcelable superState) {
        // Null is refused, so callers without a super state pass EMPTY_STATE, which is then stored
        // as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * Constructor used when reading from a parcel. Reads the state of the superclass.
     *
     * @param source the parcel to read from
     * @param loader the class loader for the state of the superclass
     */
    public ProgressSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so this constructor never leaves the
        // field null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    /**
     * Creates a state without a super state.
     */
    public ProgressSavedState() {
        // Only this constructor stores null without going through EMPTY_STATE.
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null super state is written as null, which the reading constructor turns into
        // EMPTY_STATE.
        dest.writeParcelable(superState, flags);
    }
}
