package q;

import androidx.lifecycle.MutableLiveData;

import app.greencart.android.network.APIData;

import kotlin.Unit;

/** The sort order of a list: the one chosen in its filter bar, and the one applied. */
public final class FilterState {

    /**
     * Both orders start as DESC, newest first, so there is nothing to apply at first.
     */
    public APIData.SORTING sorting = APIData.SORTING.DESC;

    public APIData.SORTING selected = APIData.SORTING.DESC;

    /** Fires when an order has been applied. */
    public final MutableLiveData<Unit> updates = new MutableLiveData<>();

    /** A filter bar option: 0 oldest, 1 newest, 2 featured first, -1 reset. */
    public void choose(int option) {
        // The option indexes values(): 0 is ASC, 1 DESC and 2 FEATURE. An option above 2 throws,
        // and a negative one resets to DESC.
        selected = option < 0 ? APIData.SORTING.DESC : APIData.SORTING.values()[option];
    }

    public void apply() {
        // Does not fire updates by itself.
        sorting = selected;
    }
}
