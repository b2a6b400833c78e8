/*
 * Shows the charges list and connects it to the presenter. onCreateView injects dependencies,
 * binds views, hands the adapter and root view to the base class and attaches the presenter.
 * setUp, called by the base, installs the layout manager and adapter, starts the first load and
 * makes pull-to-refresh ask the presenter to reload. Results come back through showCharges.
 */
package flexi.movil.client.ui.charges;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.base.RecyclerViewFragment;
import flexi.movil.client.ui.model.Charge;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChargesFragment extends RecyclerViewFragment implements ChargesMvpView {

    @Inject
    ChargesPresenter<ChargesMvpView> presenter;

    @Inject
    ChargesAdapter adapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @OnClick(R.id.retryBtn)
    void retry() {
        // Hides the error panel before retrying, so a new failure or result replaces it.
        errorView.setVisibility(View.GONE);
        presenter.loadFirstData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charges, container, false);

        ActivityComponent component = getActivityComponent();
        // Without an activity component nothing is injected or bound and the presenter is never
        // attached; only the inflated view is returned.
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
    public void showCharges (ArrayList<Charge> charges) {
        adapter.setData(charges);
    }

    @Override
    protected void setUp(View view) {
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> presenter.refreshData());

        presenter.loadFirstData();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter here, pairing with the onAttach in onCreateView.
        presenter.onDetach();

        super.onDestroyView();
    }
}
