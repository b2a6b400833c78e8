/*
 * Shows a top-up screen where the user picks one of their phone numbers from a spinner, sees its
 * balance and types an amount. onCreate injects the presenter, binds the views, attaches itself,
 * then setUp asks the presenter to load the numbers, which come back through setNumbers to fill
 * the spinner. Spinner picks and an optional number passed in the launching intent go through
 * setPhone to update the balance and selection. The top-up button hands the selected index and the
 * raw amount text to the presenter, which can report a problem back through showAmountError.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class TopUpActivity extends BaseActivity implements TopupMvpView {

    /**
     * Set by getActivityComponent().inject(this) in onCreate, so it is null until then.
     */
    @Inject
    TopupMvpPresenter<TopupMvpView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar)
    TextView title;
    @BindView(R.id.balance)
    TextView balanceTv;
    @BindView(R.id.phone_spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.amount)
    EditText amountEv;
    /**
     * Fires on every spinner selection, including ones made by setPhone; the presenter turns the
     * position back into a Number and calls setPhone on this view.
     */
    @OnItemSelected(R.id.phone_spinner)
    public void spinnerItemSelected(Spinner spinner, int position) {
        presenter.setPhone(position);
    }
    @OnClick(R.id.top_up)
    void topUp() {
        // Spinner positions follow the order of the list given to setNumbers, so the presenter can
        // use this as an index.
        int pos = spinner.getSelectedItemPosition();
        String amount = amountEv.getText().toString();
        presenter.topUp(pos, amount);
    }

    /**
     * Own copy of the list from setNumbers, used by setPhone to find a Number's spinner position.
     */
    private List<Number> numbers;
    /**
     * Intent extra key; setUp reads its value back with a cast to Number.
     */
    public static final String PHONE = "phone";

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_top_up);
        // Order matters: inject before onAttach, bind views before setUp touches the spinner, and
        // attach before init, which calls back into this view.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(TopUpActivity.this);
        setUp();
    }
    @Override
    protected void setUp() {
        //To get the current data pre-loaded
        presenter.init();

        // init runs first so numbers is already filled, because setPhone below uses it for
        // indexOf.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setPhone((Number) extras.get(PHONE));
        }

        setSupportActionBar(toolbar);
        // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen; the item is still passed to super afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setNumbers(final ArrayList<Number> numbers) {
        // Copies the list so later changes to the presenter's list cannot shift the positions
        // setPhone looks up.
        this.numbers = new ArrayList<>(numbers);
        // Labels keep the list's order, each formatted with CommonUtils.formatNationalNumber, so
        // spinner position i shows numbers.get(i).
        List<String> list = StreamSupport.stream(numbers)
                .map(n -> CommonUtils.formatNationalNumber(n.getPhone()))
                .collect(Collectors.toList());
        // Adapter to fill the spinner with the numbers
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Expects at least one number, since the first one's balance is shown right after.
        spinner.setAdapter(adapter);
        // Default balance is the first number's
        setBalance(numbers.get(0).getBalance());
    }
    @Override
    public void setPhone(Number phone) {
        setBalance(phone.getBalance());
        // indexOf relies on Number's equality to find phone's position in the copied list.
        spinner.setSelection(numbers.indexOf(phone));
    }
    @Override
    public void showAmountError(String error) {
        amountEv.setError(error);
    }

    private void setBalance(double amount) {
        // Shows the balance label string, a space, then the amount formatted by
        // Currency.getAmountWithCurrency.
        balanceTv.setText(getString(R.string.balance) + " " + Currency.getAmountWithCurrency(amount));
    }

    /**
     * Clean-up actions
     */
    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
