/*
 * Formats an amount with two decimals followed by a space and the euro sign, so 3.5 gives "3.50
 * €".
 */
package flexi.movil.client.utils;

public class Currency {

    public static String getAmountWithCurrency(double amount) {
        return String.format("%.2f \u20ac", amount);
    }
}
