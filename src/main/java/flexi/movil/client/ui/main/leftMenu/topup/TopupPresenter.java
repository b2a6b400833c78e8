/*
 * Loads the user's numbers from the DataManager, hands them to the view, and answers the view's
 * selection and top-up requests. init must run before setPhone(int), which indexes into the list
 * init stores.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import flexi.movil.client.App;
import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopupPresenter<V extends TopupMvpView>
        extends BasePresenter<V>
        implements TopupMvpPresenter<V>{

    /**
     * Same order as the spinner entries, so a spinner position is an index here.
     */
    private ArrayList<Number> numbers;

    @Inject
    public TopupPresenter (DataManager manager,
                           SchedulerProvider provider,
                           CompositeDisposable disposable) {
        super(manager, provider, disposable);
    }

    @Override
    public void init() {
        numbers = getDataManager().getNumbers();
        getMvpView().setNumbers(numbers);
    }
    @Override
    public void setPhone(Number phone) {
        getMvpView().setPhone(phone);
    }
    @Override
    public void setPhone(int phoneIdx) {
        // For example, spinner position 2 sends the third stored Number back to the view.
        getMvpView().setPhone(numbers.get(phoneIdx));
    }
    @Override
    public void topUp(int phoneIdx, String amount) {
        // Only an exactly empty string is rejected: the insert_amount text is shown as the field
        // error and the method stops.
        if (amount.isEmpty()) {
            getMvpView().showAmountError(App.context.getString(R.string.insert_amount));
            return;
        }
        getMvpView().showMessage("Top up in development");
    }
}
