/*
 * Operations the stats screen offers StatsPresenter, which holds it as its view type: delivering
 * entries and totals, reporting errors or empty data, and confirming or undoing a requested
 * filter.
 */
package flexi.movil.client.ui.stats;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.StatisticEntry;

import java.util.ArrayList;

public interface StatsMvpView extends MvpView{
    void setStats(ArrayList<StatisticEntry> stats);
    void showTotalValues(String duration, String cost);
    void onError(ExceptionType type);
    void onEmptyData();
    void nullifyTotals();
    void confirmedFilter();
    void undoFilter();
    void onRefreshError(String message);
    void showNewFilter(String filterText);
}
