/*
 * Holds an ordered, mutable list of chart items and reports its size and its largest value, which
 * ChartView uses to scale every bar.
 */
package flexi.movil.client.ui.invoices.Chart;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class ChartDataSet {
    private List<ChartItem> items = new ArrayList<>();

    public void addItem(ChartItem item) {
        items.add(item);
    }

    public void setItems(List<ChartItem> items) {
        // Stores the given list itself rather than a copy, so later changes to that list show
        // here.
        this.items = items;
    }

    public List<ChartItem> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Needs at least one item: on an empty list getAsDouble throws NoSuchElementException.
     */
    public double getMaxValue() {
        return StreamSupport.stream(items).mapToDouble(item -> item.value).max().getAsDouble();
    }

}
