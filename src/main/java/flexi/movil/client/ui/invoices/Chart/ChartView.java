/*
 * Shows a horizontally scrolling row of ChartItemView columns built from a ChartDataSet, all
 * scaled to the set's largest value. It tracks one selected column. The last column starts
 * selected, and each click moves the highlight to the clicked column and passes its item to an
 * outside listener. After new data it queues a full scroll to the right and runs it on the next
 * layout pass.
 */
package flexi.movil.client.ui.invoices.Chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import flexi.movil.client.R;

public class ChartView extends HorizontalScrollView {

    @BindView(R.id.chart_layout)
    LinearLayout chartLayout;

    private ChartDataSet chartDataSet;
    private ChartItemView currentSelectedItem;
    private ChartItemClickListener chartItemClickListener;

    /**
     * Clears the old highlight before setting the new one, so only one title is highlighted.
     * Clicking the selected column again keeps it highlighted and still notifies the listener.
     */
    ChartItemView.ChartItemClickListener internalItemClickListener = selectedView -> {
        if (currentSelectedItem != null) {
            currentSelectedItem.setFocused(false);
        }

        selectedView.setFocused(true);
        currentSelectedItem = selectedView;

        if (chartItemClickListener != null) {
            chartItemClickListener.onChartItemClick(selectedView.getItem());
        }
    };

    /**
     * A pending scroll request: fullScrollOnLayout sets it and onLayout carries it out once.
     */
    private boolean canScroll = false;
    private int scrollDirection;

    public ChartView(Context context, ChartDataSet dataSet) {
        super(context);
        initView();
        setChartDataSet(dataSet);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        addView(inflate(getContext(), R.layout.view_chart, null));
        ButterKnife.bind(this);
        // Stretches the content to the scroll view's width when the columns are narrower than it.
        this.setFillViewport(true);
    }

    /**
     * A null set is ignored and leaves the current columns in place. An empty set throws in
     * getMaxValue before any view changes.
     */
    public void setChartDataSet(ChartDataSet chartDataSet) {
        if (chartDataSet == null) {
            return;
        }

        this.chartDataSet = chartDataSet;

        double maxValue = chartDataSet.getMaxValue();
        chartLayout.removeAllViews();

        for (ChartItem item : chartDataSet.getItems()) {
            ChartItemView view = new ChartItemView(getContext(), chartLayout, item, maxValue, internalItemClickListener);
            chartLayout.addView(view);
        }

        // Selects the last column; for a set of 5 items this is child index 4.
        currentSelectedItem = (ChartItemView) chartLayout.getChildAt(chartDataSet.getItemsCount() - 1);
        currentSelectedItem.setFocused(true);

        // Queued instead of scrolling now, because the new columns have not been measured yet.
        fullScrollOnLayout(View.FOCUS_RIGHT);
    }

    /**
     * Needs setChartDataSet to have run first, since no column is selected before that.
     */
    public ChartItem getFocusedItem() {
        return currentSelectedItem.getItem();
    }

    public void setChartItemClickListener(ChartItemClickListener chartItemClickListener) {
        this.chartItemClickListener = chartItemClickListener;
    }

    public void fullScrollOnLayout(int dir) {
        canScroll = true;
        scrollDirection = dir;
    }

    /**
     * Runs the queued scroll once the children are placed, then clears the flag so later layouts
     * keep the user's scroll position.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(canScroll) {
            fullScroll(scrollDirection);
            canScroll = false;
        }
    }

    public interface ChartItemClickListener {
        void onChartItemClick(ChartItem item);
    }
}
