/*
 * Shows the user's phone numbers in a pull-to-refresh list, lets the user pick which number is
 * selected, and reports load and balance errors. onCreate injects the presenter, adapter and
 * layout manager, binds the views, attaches itself to the presenter and then runs setUp, which
 * wires the list and starts the first load. The presenter pushes results back through the view
 * methods: addNumber and setBalance fill the adapter, and setSelectedNumber marks a row and sets
 * an OK result. A tap on an item goes from the adapter through onClickNumber to the presenter,
 * which stores the choice before calling back.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;

import javax.inject.Inject;

import org.ankit.perfectdialog.EasyDialog;
import org.ankit.perfectdialog.Icon;

public class MyNumbersActivity extends BaseActivity implements MyNumbersMvpView, OnClickNumberListener {

    public static final int MY_NUMBERS_SELECT_REQUEST_CODE = 3;
    /**
     * Extra key set to true in the OK result once the user picks a number.
     */
    public static final String NEW_NUMBER_IS_SELECTED_KEY = "new_number_is_selected";

    @Inject
    LinearLayoutManager mLayoutManager;

    @Inject
    MyNumbersAdapter adapter;

    @BindView(R.id.title_toolbar)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.listView)
    RecyclerView recyclerView;

    @BindView(R.id.errorLayout)
    View errorView;

    @BindView(R.id.causeEmpty)
    TextView causeEmptyTV;

    @Inject
    MyNumbersPresenter<MyNumbersMvpView> presenter;

    /**
     * Guards showBalanceError so that several failing balance requests in one load raise only one
     * dialog; only the dialog's retry button resets it.
     */
    private boolean hasErrorBalance;

    @OnClick(R.id.retryBtn)
    void retry() {
        // Hides the error layout before the first load restarts, so the list area is visible
        // again.
        errorView.setVisibility(View.GONE);
        presenter.loadFirstData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_numbers);
        // Injection must run before presenter.onAttach and setUp, which use the injected fields,
        // and binding must come before setUp touches the toolbar and list views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView.setLayoutManager(mLayoutManager);

        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> {
            // The list is emptied first because the presenter re-adds every number one by one
            // through addNumber; without clear() the rows would appear twice.
            adapter.clear();
            presenter.refreshData();
        });

        presenter.loadFirstData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and any result already set by
        // setSelectedNumber goes back with it.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void addNumber(Number number) {
        adapter.addData(number);
    }

    @Override
    public void setBalance(String number, double balance) {
        adapter.setBalance(number, balance);
    }

    @Override
    public void onError(ExceptionType type) {
        // Maps the error kind to a string resource; any kind other than API and NOT_INTERNET shows
        // the generic message.
        switch (type) {
            case API:
                onError(R.string.could_not_connect_to_server);
                break;
            case NOT_INTERNET:
                onError(R.string.not_network);
                break;
            default:
                onError(R.string.some_error);
        }
    }

    @Override
    public void onRefreshError(String message) {
        refreshLayout.setRefreshing(false);
        showMessage(message);
    }

    @Override
    public void showBalanceError() {
        if (!hasErrorBalance) {
            hasErrorBalance = true;
            new EasyDialog.Builder(this)
                    .setTitle(getString(R.string.incomplete_data))
                    .setSubtitle(getString(R.string.balance_not_fully))
                    .isCancellable(false)
                    .setIcon(Icon.INFO)
                    .setConfirmBtn(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss())
                    .setCancelBtn(getString(R.string.retry), (dialog, which) -> {
                        // Retry clears the flag before reloading, so a new failure can show the
                        // dialog again; OK leaves the flag set, so later balance failures stay
                        // silent.
                        hasErrorBalance = false;
                        adapter.clear();
                        presenter.loadFirstData();
                    })
                    .build();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, because the presenter calls hideLoading after
        // both first loads and refreshes.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setSelectedNumber(Number number) {
        adapter.setSelectedNumber(number);

        Intent intent = new Intent();
        intent.putExtra(NEW_NUMBER_IS_SELECTED_KEY, true);
        // The result is set to OK each time a selection is applied, so a reader of the result
        // learns that the selection changed but not which number was chosen.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onClickNumber(Number number) {
        presenter.onSelectNumber(number);
    }
}
