/*
 * Draws one chart column, made of a value label, a tinted bar and a title, from an inflated layout
 * whose views are bound to fields. The bar height is the item value times the pixels available per
 * unit, which is the free height in the parent divided by the chart's largest value. The bar never
 * drops below a small minimum height in dp. Sizing waits for a posted call because it reads
 * measured heights of the parent and the labels. Clicks are passed to a listener, which can switch
 * the title's highlighted look through setFocused.
 */
package flexi.movil.client.ui.invoices.Chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import flexi.movil.client.R;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.LocaleHelper;

public class ChartItemView extends LinearLayout {

    /**
     * Minimum bar height in dp, converted to pixels in setItem so that values near zero still show
     * a visible bar.
     */
    private final int minimalHeightOfBar = 7;

    @BindView(R.id.chart_item_layout)
    View itemRootView;
    @BindView(R.id.chart_item_title)
    TextView titleView;
    @BindView(R.id.chart_item_value)
    TextView valueView;
    @BindView(R.id.chart_item_bar)
    View barView;

    private ViewGroup parent;
    private ChartItem item;
    private double maxChartValue;
    ChartItemClickListener listener;

    public ChartItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChartItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChartItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Only this constructor supplies the item and the chart maximum, and setItem and getAlfaHeight
     * both need them.
     */
    public ChartItemView(Context context, ViewGroup parentView, ChartItem item, double maxChartValue, ChartItemClickListener listener) {
        super(context);
        this.item = item;
        this.listener = listener;
        this.maxChartValue = maxChartValue;
        initView();
        // Deferred with post so that sizing runs after the view is attached and reaches the queue,
        // since getAlfaHeight reads the measured heights of the parent and labels.
        post(() -> setParentView(parentView));
    }

    private void initView() {
        // The layout is added as this view's only child before ButterKnife binds the annotated
        // fields from it, so the fields are null until bind returns.
        addView(inflate(getContext(), R.layout.view_chart_item, null));
        ButterKnife.bind(this);

        // The listener field is read at click time, not captured here, so it may change after
        // construction.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemChartClick(this);
            }
        });
    }

    public void setParentView(ViewGroup parent) {
        this.parent  = parent;
        setItem();
    }

    /**
     * Shows the value with two decimals in the app locale, then the title, then tints the bar and
     * sets its height. For example, with 100 px free and a maximum of 50, getAlfaHeight gives 2. A
     * value of 20 then gets a 40 px bar, while a value of 1 gets 2 px, which the minimum raises to
     * 7 dp in pixels.
     */
    private void setItem() {
        valueView.setText(String.format(LocaleHelper.getAppLocale(), "%.2f", item.value));
        titleView.setText(item.title);
        // SRC_ATOP keeps the background's shape and alpha and replaces its color with the item
        // color.
        barView.getBackground().setColorFilter(item.colorItem, PorterDuff.Mode.SRC_ATOP);

        int minimalBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minimalHeightOfBar, getResources().getDisplayMetrics());
        barView.getLayoutParams().height = Math.max(minimalBarHeight, (int)(item.value * getAlfaHeight()));

    }

    /**
     * Returns pixels per unit of value. The free height is the parent's height minus the root
     * padding, minus the full height and padding of both labels, minus the two spacing dimensions.
     * Dividing by the largest value lets the largest item fill that space. Using applyDimension
     * with COMPLEX_UNIT_PX on a pixel dimension returns it unchanged.
     */
    private double getAlfaHeight() {
        double height = (double) (parent.getHeight() -
                itemRootView.getPaddingTop() -
                itemRootView.getPaddingBottom() -
                (titleView.getHeight() + titleView.getPaddingTop() + titleView.getPaddingBottom()) -
                (valueView.getHeight() + valueView.getPaddingTop() + valueView.getPaddingBottom())) -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_between_chart_bar_and_value),
                        getResources().getDisplayMetrics()) -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.space_between_chart_bar_abd_title),
                        getResources().getDisplayMetrics());

        return height / maxChartValue;
    }


    /**
     * Focused titles get a white filter on their background and violet text. Unfocused titles get
     * their background drawable reloaded from the resource and white text.
     */
    public void setFocused(boolean focused) {
        if (focused) {
            titleView.getBackground().setColorFilter(ColorHelper.WHITE, PorterDuff.Mode.SRC);
            titleView.setTextColor(ColorHelper.VIOLET);
        } else {
            titleView.setBackground(null);
            titleView.setBackgroundResource(R.drawable.background_chart_item);
            titleView.setTextColor(ColorHelper.WHITE);
        }
    }

    public ChartItem getItem() {
        return item;
    }

    /**
     * Receives the clicked column view; ChartView uses it to move the highlight.
     */
    public interface ChartItemClickListener {
        void onItemChartClick(ChartItemView view);
    }
}
