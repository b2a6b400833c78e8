package flexi.movil.client.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import flexi.movil.client.R;

/**
 * A fragment whose content is a list; a first load starts from an empty list.
 */
public abstract class RecyclerViewFragment extends BaseFragment {

    protected RecyclerView recyclerView;

    private Clearable adapter;

    public void setAdapter(Clearable adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        recyclerView = view.findViewById(R.id.listView);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (adapter != null) {
            adapter.clear();
        }
    }
}
