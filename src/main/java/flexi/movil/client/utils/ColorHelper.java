/*
 * Caches app colour resources as static ints so other code can read them without a Context. The
 * fields stay 0 until initColors runs with a non-null context. A null context returns early and
 * keeps whatever values were set before.
 */
package flexi.movil.client.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import flexi.movil.client.R;

public final class ColorHelper {

    public static int WHITE;
    public static int DARK;
    public static int LIME;
    public static int RED;
    public static int MEDIUM_GRAY;
    public static int VIOLET;
    public static int PINK;


    public static void initColors(Context context) {
        if(context == null) {
            return;
        }
        WHITE = ContextCompat.getColor(context, R.color.white);
        DARK = ContextCompat.getColor(context, R.color.dark);
        LIME = ContextCompat.getColor(context, R.color.lime);
        RED = ContextCompat.getColor(context, R.color.red);
        MEDIUM_GRAY = ContextCompat.getColor(context, R.color.gray_medium);
        VIOLET =  ContextCompat.getColor(context, R.color.violet);
        PINK = ContextCompat.getColor(context, R.color.purplish_pink);
    }
}
