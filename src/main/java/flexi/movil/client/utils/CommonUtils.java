/*
 * Shared formatting helpers for data sizes, colours and phone numbers, plus a context wrapper that
 * applies the app language. Phone formatting falls back to the raw input when parsing fails.
 */
package flexi.movil.client.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public final class CommonUtils {

    private final static String TAG = "CommonUtils";
    private CommonUtils(){}

    public static String getReadableDataSize(long size) {
        // Uses binary units with two decimals in the app locale: 512 gives "512 bytes", 1536 gives
        // "1.50 KB" and 2621440 gives "2.50 MB". Nothing is shown above MB.
        if(size < 1024) return String.format(LocaleHelper.getAppLocale(), "%d bytes", size);
        else if (size < 1048576) return String.format(LocaleHelper.getAppLocale(), "%.2f KB", (float)size / 1024);
        else return String.format(LocaleHelper.getAppLocale(), "%.2f MB", (float)size / 1048576);
    }

    public static String formatHexColor(int color) {
        // Masking drops the alpha byte, so 0xFF336699 becomes "#336699", always six hex digits.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static String formatNationalNumber(String phoneNumber) {
        return formatNumber(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }

    public static String formatInternationalNumber(String phoneNumber) {
        return formatNumber(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }


    private static String formatNumber(String phoneNumber, PhoneNumberUtil.PhoneNumberFormat format) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phone = null;
        try {
            // The number is expected as digits including the country code but no plus sign. A "+"
            // is added and the region is left empty, so the country code inside the number decides
            // the parse. On failure the error is logged and the input is returned as given.
            phone = phoneUtil.parse("+" + phoneNumber, "");
        } catch (NumberParseException e) {
            Log.e("Flexi", "NumberParseException for the number phone: " + phoneNumber, e);
        }
        return phone != null ? phoneUtil.format(phone, format) : phoneNumber;
    }

    /**
     * Wrap the context to affect on calling resources locale
     * @param context a context to wrap
     * @return a wrapper of context
     */
    public static ContextWrapper wrapContext(Context context) {
        // On Android 7.0 (API 24) and later, the app locale becomes the default locale list and a
        // new configuration context is built. Older versions get the original context wrapped
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Configuration config = context.getResources().getConfiguration();
            final Locale locale = LocaleHelper.getAppLocale();
            config.setLocale(locale);
            final LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        }

        return new ContextWrapper(context);
    }


}
