/*
 * Plain record for one chart column: an id, a title label, the value that sets bar height, and the
 * color used to tint the bar.
 */
package flexi.movil.client.ui.invoices.Chart;

public class ChartItem {
    public long id;
    public String title;
    public double value;
    public int colorItem;

    public ChartItem(long id, String title, double value, int colorItem) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.colorItem = colorItem;
    }
}
