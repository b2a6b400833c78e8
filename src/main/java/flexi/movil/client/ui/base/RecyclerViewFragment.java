package flexi.movil.client.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import flexi.movil.client.R;

/**
 * A fragment whose content is a list.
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

    /**
     * The error takes the list's place, so its rows are dropped.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
        if (adapter != null) {
            adapter.clear();
        }
    }
}
