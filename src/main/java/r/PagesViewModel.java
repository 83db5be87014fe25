/*
 * Holds the state a list screen shares with its coroutines: the raw entries, the bookmarked ids,
 * the paging data built from both, and a loading flag.
 */
package r;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import app.greencart.android.network.response.GetAllPagesResponseList;

import com.appmysite.baselibrary.custompost.AMSPostListValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The entries that a screen shows, as a list and as a paging flow. */
public final class PagesViewModel extends ViewModel {

    /**
     * Replaced as a whole by FetchPagesCoroutine rather than added to.
     */
    public ArrayList<GetAllPagesResponseList> pagesList = new ArrayList<>();

    /**
     * Ids that toValues marks as bookmarked.
     */
    public Set<String> bookmarks = new HashSet<>();

    /**
     * Starts as empty paging data, so a collector shows an empty list before the first load.
     */
    public final MutableStateFlow<PagingData<AMSPostListValue>> pagingFlow = StateFlowKt.MutableStateFlow(PagingData.from(new ArrayList<>()));

    /**
     * Starts false.
     */
    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>(false);

    public List<AMSPostListValue> toValues(List<GetAllPagesResponseList> items) {
        List<AMSPostListValue> values = new ArrayList<>();
        for (GetAllPagesResponseList item : items) {
            // Item order is kept, and an empty input gives an empty list.
            values.add(new AMSPostListValue(item.getId(), item.getTitle(), bookmarks.contains(item.getId())));
        }
        return values;
    }
}
