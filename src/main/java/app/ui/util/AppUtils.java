/*
 * Static helpers with no shared state. They cover stripping and substituting characters in masked
 * strings, base64 decoding, storing a subscription as JSON through AccessService, checking
 * connectivity, converting date text, formatting Unix-second timestamps and comparing version
 * strings. Each date method builds its own SimpleDateFormat per call, so no formatter is shared
 * between threads.
 */
package app.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import app.model.VipSubscription;

import com.google.gson.Gson;
import com.dorrovel.supertips2.service.AccessService;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppUtils {
    public static String decodeBase64(String masked, String noise) {
        // Every occurrence of noise is removed before decoding. For example, with noise "~" the
        // string "ab~cd~" becomes "abcd". Flag 0 is Base64.DEFAULT, and malformed input makes
        // decode throw IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(masked.replace(noise, ""), 0);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static void saveSubscription(AccessService accessService, VipSubscription subscription, Boolean oldPremium) {
        // A fresh Gson serializes the subscription. The JSON and oldPremium are then passed on to
        // accessService's setters, which decide how they are stored.
        String subJson = new Gson().toJson(subscription);
        accessService.setStoredObject(subJson);
        accessService.setOldPremium(oldPremium);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        if (activeNetworkInfo == null) {
            return false;
        }
        if (!activeNetworkInfo.isConnected()) {
            return false;
        }
        // True only when the active network is both connected and available.
        return activeNetworkInfo.isAvailable();
    }

    public static String toUnixSeconds(long dateMillis) {
        // Integer division truncates, so 5999 ms gives "5". Negative values truncate toward zero.
        return "" + (dateMillis / 1000);
    }

    public static String formatDateYmd(String rawDate) {
        // Expects at least eight characters in yyyyMMdd order and does no validation, so
        // "12345678" gives "1234-56-78". A shorter string throws StringIndexOutOfBoundsException.
        String year = rawDate.substring(0, 4);
        String month = rawDate.substring(4, 6);
        String day = rawDate.substring(6, 8);
        return year + "-" + month + "-" + day;
    }

    public static String toDayMonth(String rawDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM");
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing. Input that fails to parse logs the stack trace and returns an empty string.
            return outputFormat.format(inputFormat.parse(rawDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toDisplayDate(String rawDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            return outputFormat.format(inputFormat.parse(rawDate));
        } catch (ParseException e) {
            // Unlike toDayMonth, input that fails to parse comes back unchanged rather than empty.
            return rawDate;
        }
    }

    public static VipSubscription createSubscription(Long buyDate, Long expireDate, Boolean isVip, String orderId) {
        VipSubscription subscription = new VipSubscription();
        subscription.setBuyDate(buyDate);
        subscription.setExpireDate(expireDate);
        // A null isVip becomes false through isTrue, because the field is a primitive boolean.
        subscription.setVip(isTrue(isVip));
        subscription.setOrderId(orderId);
        return subscription;
    }

    public static boolean isTrue(Boolean value) {
        // Null-safe unboxing: null and FALSE both give false.
        return value == null ? false : value.booleanValue();
    }

    public static String formatDateFromTimestamp(String timestamp) {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        Log.d("Time zone: ", tz.getDisplayName());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        sdf.setTimeZone(tz);
        // The input is in seconds, so it is multiplied by 1000 for Date and formatted in the
        // device's default zone. A non-numeric string throws NumberFormatException.
        long time = Long.parseLong(timestamp);
        String localTime = sdf.format(new Date(time * 1000));
        Log.d("Time: ", localTime);
        return localTime;
    }

    public static String formatTimeLocal(Long timestamp) {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        Log.d("Time zone: ", tz.getDisplayName());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(tz);
        // Same seconds-to-milliseconds step, formatted as HH:mm in the device zone. A null
        // timestamp throws on unboxing.
        String localTime = sdf.format(new Date(timestamp.longValue() * 1000));
        Log.d("Time: ", localTime);
        return localTime;
    }

    public static String formatTimeUtc(Long timestamp) {
        // Formats in UTC instead, so 3600 seconds gives "01:00" whatever the device zone is.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        Log.d("Time zone: ", tz.getDisplayName());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(tz);
        String localTime = sdf.format(new Date(timestamp.longValue() * 1000));
        Log.d("Time: ", localTime);
        return localTime;
    }

    public static String removeNoise(String maskedText) {
        // Every listed character is replaced by the empty string, so the order of the calls
        // doesn't change the result.
        return maskedText.replace("-", "").replace("*", "").replace("(", "").replace("+", "").replace("&", "").replace("%", "").replace("$", "").replace("\u00a7", "").replace("\u019c", "").replace("\u00c6", "").replace("\u0191", "").replace("\u0247", "").replace("\u00df", "").replace("\u03f8", "").replace("\u00f8", "").replace("\u024e", "").replace("\u018e", "");
    }

    public static String unmaskText(String unmaskedText) {
        // The digit and symbol substitutions run first and the noise strip runs last. No
        // substitution produces a character that a later one replaces, so their order doesn't
        // change the result.
        return removeNoise(unmaskedText.replace("1", "a").replace("4", "r").replace("6", "e").replace("9", "s").replace("0", "f").replace("3", "u").replace("@", "i").replace("5", "m").replace("8", "o").replace("!", "p").replace("2", "t").replace("#", "l").replace("7", "n"));
    }

    public static String maskText(String normalText) {
        // Maps each listed character to one digit or symbol. No output is also an input here, and
        // every output is one of the characters that unmaskText substitutes.
        return normalText.replace("X", "0").replace(":", "!").replace("\u00aa", "5").replace("<", "7").replace("/", "2").replace("?", "4").replace("]", "9").replace(".", "@").replace("\u00e7", "#").replace("=", "6").replace("\u00ac", "3").replace("{", "8").replace(">", "1");
    }

    public static boolean isVersionNewer(String currentVersion, String latestVersion) {
        // Only the first two dot-separated parts are compared, and parts such as a patch number
        // are ignored. For example, "2.3" against "2.10" compares 10 > 3 and returns true.
        // Non-numeric parts throw NumberFormatException.
        String[] currentVer = currentVersion.split("\\.");
        String[] latestVer = latestVersion.split("\\.");
        if (Integer.parseInt(latestVer[0]) > Integer.parseInt(currentVer[0])) {
            return true;
        }
        // An older major version is never newer, whatever its minor part.
        if (Integer.parseInt(latestVer[0]) < Integer.parseInt(currentVer[0])) {
            return false;
        }
        // Equal minors count as not newer. A string with no dot reaches index 1 only when the
        // majors match, and then throws ArrayIndexOutOfBoundsException.
        if (Integer.parseInt(latestVer[1]) <= Integer.parseInt(currentVer[1])) {
            return false;
        }
        return true;
    }
}
