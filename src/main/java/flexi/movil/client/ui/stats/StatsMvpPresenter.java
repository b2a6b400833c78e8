package flexi.movil.client.ui.stats;

import flexi.movil.client.ui.base.MvpPresenter;

import java.util.List;

public interface StatsMvpPresenter<V extends StatsMvpView> extends MvpPresenter<V>{
    /**
     * isRefresh skips the loading indicator; StatsFragment always passes false.
     */
    void getStats(StatsFilterPeriod period, StatsFilterType type, boolean isRefresh);

    /**
     * The key lists are index-matched to the filter enums.
     */
    void init(List<String> periodKeys, List<String> typeKeys);
}
