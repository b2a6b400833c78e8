/*
 * Payments screen. It injects its presenter, adapter and layout manager, wires the list,
 * pull-to-refresh and scroll-driven top-up button, and shows payments the presenter delivers
 * through showPayments. The presenter is attached in onCreateView, asked for first data in setUp
 * and on retry, and detached in onDestroyView. The adapter's day grouping decides how results
 * appear.
 */
package flexi.movil.client.ui.payments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.base.RecyclerViewFragment;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.model.Payment;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentsFragment extends RecyclerViewFragment implements PaymentsMvpView {

    @BindView(R.id.fab_new_payment)
    FloatingActionButton fabNewPayment;
    @Inject
    PaymentsPresenter<PaymentsMvpView> presenter;
    @Inject
    PaymentsAdapter adapter;
    @Inject
    LinearLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_payments, container, false);

        // Without an activity component the view is still returned. Injection, view binding and
        // presenter attachment are then all skipped, so the injected fields stay null.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection must come first, because setAdapter and presenter.onAttach below use the
            // injected fields.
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
        refreshLayout.setOnRefreshListener(() -> presenter.refreshData());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward later items (positive dy) hides the top-up button. Any other
                // movement, zero included, shows it again.
                if (dy > 0) {
                    fabNewPayment.hide();
                } else {
                    fabNewPayment.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        presenter.loadFirstData();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fab_new_payment)
    public void newTopup() {
        startActivity(new Intent(getActivity(), TopUpActivity.class));
    }

    @OnClick(R.id.retryBtn)
    void retry() {
        // The error view is hidden before reloading, so the next result or error shows in its
        // place.
        errorView.setVisibility(View.GONE);
        presenter.loadFirstData();
    }

    @Override
    public void showPayments(ArrayList<Payment> payments) {
        adapter.setData(payments);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so presenter
        // callbacks no longer reach a destroyed view.
        presenter.onDetach();
        super.onDestroyView();
    }
}
