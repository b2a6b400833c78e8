/*
 * Lists the user's services with search and subscribe or unsubscribe prompts. onCreateView injects
 * the adapter, layout manager and presenter, binds views and attaches the presenter. setUp wires
 * the recycler view, pull-to-refresh and the first load. The presenter answers through the
 * ServicesMvpView methods, and item taps travel from the adapter through onClickSubscribeStatus to
 * the presenter. onDestroyView detaches the presenter.
 */
package flexi.movil.client.ui.services;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.base.RecyclerViewFragment;
import flexi.movil.client.ui.model.Service;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ankit.perfectdialog.EasyDialog;

public class ServicesFragment extends RecyclerViewFragment
    implements ServicesMvpView, SubscribeServiceListener {

  @Inject
  ServicesAdapter adapter;

  @Inject
  LinearLayoutManager mLayoutManager;

  @Inject
  ServicesPresenter<ServicesMvpView> presenter;

  SearchView searchView;
  TextView titleToolbar;

  @OnClick(R.id.retryBtn)
  void retry() {
    // Same reset as pull-to-refresh, but it reloads through loadFirstData instead of refreshData.
    errorView.setVisibility(View.GONE);
    presenter.loadFirstData();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_services, container, false);

    setHasOptionsMenu(true);

    ActivityComponent activityComponent = getActivityComponent();
    // Without an activity component nothing is injected or bound and the presenter is never
    // attached, and the later uses of adapter and presenter depend on this branch having run.
    if (activityComponent != null) {
      activityComponent.inject(this);
      setUnBinder(ButterKnife.bind(this, view));

      setAdapter(adapter);
      setRootView(view);
      presenter.onAttach(this);
    }

    return view;
  }

  @Override
  protected void setUp(View view) {
    // title_toolbar belongs to the host activity's layout, not this fragment's view. The search
    // handlers below hide and restore it.
    titleToolbar = getActivity().findViewById(R.id.title_toolbar);

    recyclerView.setLayoutManager(mLayoutManager);

    // The callback is set before the adapter is attached, so every holder created afterwards gets
    // this fragment as its listener.
    adapter.setCallback(this);
    recyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(() -> {
      errorView.setVisibility(View.GONE);
      presenter.refreshData();
    });

    presenter.loadFirstData();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.main, menu);

    final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
    searchView = (SearchView) myActionMenuItem.getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Queries reach the presenter only while the search view is expanded.
        if (!searchView.isIconified()) {
          presenter.onSearch(query);
        }
        // Returning true marks the submit as handled, so SearchView skips its default submit
        // action.
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        if (!searchView.isIconified()) {
          presenter.onSearch(newText);
        }

        return true;
      }
    });
    searchView.setOnSearchClickListener(view -> {
      titleToolbar.setVisibility(View.GONE);
    });

    // Closing resets the list with an empty query and restores the title. Returning false keeps
    // SearchView's default behaviour of clearing and collapsing the field.
    searchView.setOnCloseListener(() -> {
      presenter.onSearch("");
      titleToolbar.setVisibility(View.VISIBLE);
      return false;
    });

    searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View view) {

      }

      @Override
      public void onViewDetachedFromWindow(View view) {
        // A search view detached from the window also resets the search and shows the title again,
        // just as closing it does.
        presenter.onSearch("");
        titleToolbar.setVisibility(View.VISIBLE);
      }
    });

    super.onCreateOptionsMenu(menu,inflater);
  }

  @Override
  public void setServices(List<Service> list) {
    // A null list is reported as the generic some_error message; an empty list still goes to the
    // adapter and yields no sections.
    if (list == null) {
      onError(R.string.some_error);
    } else {
      adapter.setServices(list);
    }
  }

  @Override
  public void alertAboutImpossibleToUnsubscribe() {
    // Both dialogs colour their buttons with the violet colour converted by formatHexColor.
    String color = CommonUtils.formatHexColor(ColorHelper.VIOLET);
    new EasyDialog.Builder(getActivity())
        .setTitle(getString(R.string.impossible_to_unsubscribe))
        .setConfirmBtnColor(color)
        .setConfirmBtn(getString(android.R.string.ok),
            (dialog, which) -> dialog.dismiss())
        .build();
  }

  @Override
  public void askIfChangeSubscribeStatus(Service service) {
    // The current state picks the prompt: deactivate if subscribed, activate otherwise, with the
    // service title filled into its format. The dialog cannot be cancelled, and OK hands the
    // service to tryChangeSubscribeStatus.
    boolean isSubscribed = service.isSubscribed();
    String color = CommonUtils.formatHexColor(ColorHelper.VIOLET);
    new EasyDialog.Builder(getActivity()).setTitle(String.format(getString(
        (isSubscribed ?
            R.string.sure_deactivate_service : R.string.sure_activate_service)),
        service.getTitle())).
        isCancellable(false).
        setConfirmBtnColor(color).
        setConfirmBtn(getString(android.R.string.ok),
            (dialog, which) -> presenter.tryChangeSubscribeStatus(service)).
        setCancelBtnColor(color).
        setCancelBtn(getString(android.R.string.cancel),
            (dialog, which) -> dialog.dismiss()).
        build();
  }

  @Override
  public void updateList() {
    // Redraws the existing sections as they are; no re-sort or regrouping happens here.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onClickSubscribeStatus(Service value) {
    presenter.onClickSubscribeStatus(value);
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the base class tears down the views, so it no longer holds
    // this view while that happens.
    presenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void onSearch(ArrayList<Service> list) {
    // Search results take the same path as setServices, replacing all sections.
    adapter.onSearch(list);
  }
}
