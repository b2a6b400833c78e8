/*
 * Actions the top-up view asks for: loading the numbers, choosing a phone by Number or spinner
 * index, and submitting an amount.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import flexi.movil.client.ui.base.MvpPresenter;

public interface TopupMvpPresenter<V extends TopupMvpView>
        extends MvpPresenter<V>{
    void init();
    void setPhone(flexi.movil.client.ui.model.Number phone);
    void setPhone(int phoneIdx);
    void topUp(int phoneIdx, String amount);
}
