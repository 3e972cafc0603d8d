/*
 * Stateless static helpers. Text and time formats build on formatInfoValue. The intent helpers
 * start activities outside the app, so they need a context that can start activities.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;

import com.dalnetia.janis.logistic.R;
import com.google.gson.Gson;

import java.util.Calendar;

/**
 * The app's static helpers: texts, formats, JSON and the intents that leave the app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static CharSequence getRightsText(Context context) {
        // The current year fills the string's format argument, so the text follows the device
        // clock.
        return context.getString(R.string.rights_text, Calendar.getInstance().get(Calendar.YEAR));
    }

    /** A route load that failed without a cause (no route for the legajo) is a route error. */
    public static boolean isRouteError(String throwableText) {
        // Only the exact text "null" matches; a null argument gives false.
        return "null".equals(throwableText);
    }

    public static String toJson(Object payload) {
        // A new Gson is built on each call, with default settings.
        return new Gson().toJson(payload);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Opens map navigation; query is ":q=lat,lng", or empty when the place is unknown. */
    public static void openMapNavigation(Activity activity, String query) {
        // For example ":q=1.5,2.5" gives "google.navigation:q=1.5,2.5", and an empty query gives
        // just "google.navigation".
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation" + query)));
    }

    /** A duration in seconds as text, for example 3720 as "1 h 2 min". */
    public static String formatInfoValue(long seconds) {
        long minutes = seconds / 60;
        // Seconds under a minute are dropped: 59 gives "0 min", and 7200 gives "2 h 0 min".
        return minutes >= 60 ? minutes / 60 + " h " + minutes % 60 + " min" : minutes + " min";
    }

    public static String formatInfoValue(String seconds) {
        // Throws NumberFormatException for text that is not a whole number.
        return formatInfoValue(Long.parseLong(seconds));
    }

    /** Clock time, 24-hour HH:mm. */
    public static String formatTime(long timeInMs) {
        return DateFormat.format("HH:mm", timeInMs).toString();
    }

    /** Time between two instants, for example "1 h 2 min". */
    public static String formatDuration(long fromMs, long toMs) {
        // The milliseconds are truncated to whole seconds: from 0 to 3720500 gives "1 h 2 min".
        return formatInfoValue((toMs - fromMs) / 1000);
    }
}
