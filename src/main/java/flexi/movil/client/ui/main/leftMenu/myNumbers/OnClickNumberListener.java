/*
 * Callback that the adapter's rows use to report a tap on a number that is not yet selected.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import flexi.movil.client.ui.model.Number;

public interface OnClickNumberListener {
    void onClickNumber(Number number);
}
