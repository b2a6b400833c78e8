/*
 * Shows statistics entries and totals in a list, and lets the user change period and type in a
 * FilterFragment sheet opened from a toolbar item. It keeps two Filter values: appliedFilter is
 * the last confirmed one, and filter is the one sent to the presenter. confirmedFilter promotes
 * filter to appliedFilter, while undoFilter, a cancel or a swipe roll both filter and the sheet
 * back. The toolbar item stays disabled while a sheet or reload is pending, until loading ends or
 * the filter is settled.
 */
package flexi.movil.client.ui.stats;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.base.RecyclerViewFragment;
import flexi.movil.client.ui.model.StatisticEntry;
import flexi.movil.client.utils.ColorHelper;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class StatsFragment extends RecyclerViewFragment implements StatsMvpView, FilterFragment.FilterListener {

    @Inject
    StatsPresenter<StatsMvpView> presenter;

    @Inject
    StatsAdapter adapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.current_filter)
    TextView currentFilterView;

    @BindView(R.id.total_cost)
    TextView totalCostView;

    @BindView(R.id.total_usage)
    TextView totalDurationView;

    /**
     * Hides the error view and asks the presenter to load from the start.
     */
    @OnClick(R.id.retryBtn)
    void retry(){
        errorView.setVisibility(View.GONE);
        presenter.loadFirstData();
    }

    @BindView(R.id.retryBtn)
    Button retryBtn;

    private Filter appliedFilter = new Filter();

    ArrayList<String> periodKeys = new ArrayList<>();
    ArrayList<String> typeKeys = new ArrayList<>();

    FilterFragment dialogFrag;

    MenuItem fav;

    /**
     * Starts empty, so confirmedFilter keeps appliedFilter until a sheet result has been
     * requested.
     */
    Filter filter = new Filter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        setHasOptionsMenu(true);
        ActivityComponent component = getActivityComponent();

        // Without a component nothing is injected or bound, and the presenter is not attached.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            setAdapter(adapter);
            setRootView(view);
            presenter.onAttach(this);

        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        periodKeys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.period_keys)));
        typeKeys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.type_keys)));

        // setDefaultKeys runs here, before the sheet can build chips that read appliedFilter's
        // fields. The copy made below keeps later chip taps in the sheet from changing the
        // confirmed filter.
        dialogFrag = FilterFragment.newInstance(periodKeys,typeKeys);
        dialogFrag.setDefaultKeys();
        dialogFrag.setCallback(this);

        appliedFilter = new Filter(dialogFrag.appliedFilter);

        dialogFrag.setParentFab(new FloatingActionButton(getActivity()));
        presenter.init(periodKeys, typeKeys);

        // Pull-to-refresh blocks the filter item until hideLoading enables it again.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.refreshData();
            disableFilterMenu();
        });

        totalDurationView.setSelected(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();

        fav = menu.add("filter");

        // Opening the sheet disables the item until a result, a cancel or the end of loading
        // enables it again.
        fav.setOnMenuItemClickListener(item -> {
            dialogFrag.show(getChildFragmentManager(), dialogFrag.getTag());
            disableFilterMenu();
            return true;
        });

        fav.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        fav.setIcon(R.drawable.ic_filter);
        super.onCreateOptionsMenu(menu, inflater);

    }

    //Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setStats(ArrayList<StatisticEntry> stats) {
        errorView.setVisibility(View.GONE);
        adapter.setData(stats);
    }

    @Override
    public void showTotalValues(String duration, String cost) {
        totalDurationView.setText(duration);
        totalCostView.setText(cost);
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();

    }

    /**
     * While loading, the retry button shows and the totals are blanked; onEmptyData hides the
     * retry button again after reporting no data.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        retryBtn.setVisibility(View.VISIBLE);
        nullifyTotals();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        enableFilterMenu();
    }

    @Override
    public void onEmptyData() {
        onError(R.string.no_data);
        retryBtn.setVisibility(View.GONE);
    }

    @Override
    public void confirmedFilter() {
        enableFilterMenu();
        if (!filter.isEmpty())
            appliedFilter = new Filter(filter);
    }

    @Override
    public void undoFilter() {
        enableFilterMenu();
        // Resets the dialog's chips and the pending filter to the last confirmed filter.
        dialogFrag.appliedFilter = new Filter(appliedFilter);
        filter = new Filter(appliedFilter);
    }

    /**
     * A result whose text is swiped_down rolls back like a cancel; any other result is the sheet's
     * Filter. Example: confirmed (THIS_WEEK, ALL) and result (TODAY, ALL) differ, so
     * getStats(TODAY, ALL, false) is requested and the item stays disabled.
     */
    @Override
    public void onResult(Object result) {
        if (result.toString().equalsIgnoreCase("swiped_down")) {
            undoFilter();
        } else {
            Filter newFilter = (Filter) result;
            if (newFilter.equals(appliedFilter)) {
                enableFilterMenu();
            } else {
                // A copy, as the sheet goes on changing its own filter while choosing again.
                filter = new Filter(newFilter);
                presenter.getStats(filter.period, filter.type, false);
            }
        }
    }

    @Override
    public void onCancelFilter() {
        undoFilter();
    }

    @Override
    public void nullifyTotals() {
        totalDurationView.setText("");
        totalCostView.setText("");
    }

    @Override
    public void showNewFilter(String filterText) {
        currentFilterView.setText(filterText);
    }

    /**
     * fav exists only after onCreateOptionsMenu, so both helpers do nothing before the menu is
     * built; the gray tint marks the item as disabled.
     */
    private void disableFilterMenu() {
        if (fav != null) {
            fav.setEnabled(false);
            fav.getIcon().setColorFilter(ColorHelper.MEDIUM_GRAY, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void enableFilterMenu() {
        if (fav != null) {
            fav.setEnabled(true);
            fav.getIcon().clearColorFilter();
        }
    }
}
