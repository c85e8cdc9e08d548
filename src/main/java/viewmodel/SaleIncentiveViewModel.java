package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvarix.app.workreport.model.PeopleItem;

/**
 * The sales-incentive home page's filters, shared by the page and its fragments through the
 * activity's ViewModelProvider: the chosen date range (two empty ends mean all times) and the
 * chosen person (null means all personnel).
 */
public class SaleIncentiveViewModel extends ViewModel {
    public final MutableLiveData<DateRange> dateRangeLiveData = new MutableLiveData<>();
    public final MutableLiveData<PeopleItem> peopleLiveData = new MutableLiveData<>();

    public static final class DateRange {
        public final String start;
        public final String end;

        public DateRange(String start, String end) {
            this.start = start;
            this.end = end;
        }
    }
}
