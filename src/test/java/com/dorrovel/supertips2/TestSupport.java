package com.dorrovel.supertips2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: their own data files for the stubs/ replacements, the host's main looper,
 * started activities and the top snackbar.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Writes the JSON (single quotes stand for double ones) to a file of its own and names it by the
     * setting, firestore.data or purchases.data; null json clears the setting.
     */
    public static void useData(String setting, String json) throws IOException {
        if (json == null) {
            System.clearProperty(setting);
            return;
        }
        // Each call makes a new temp file, so settings never share or overwrite data. The file is
        // removed when the JVM exits.
        File file = File.createTempFile(setting, ".json");
        file.deleteOnExit();
        // The quote swap lets the JSON sit in Java strings without escapes. UTF-8 keeps non-ASCII
        // text intact.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The setting holds the file's path, not the JSON.
        System.setProperty(setting, file.getPath());
    }

    /** One day of tips: a league with one match, as the tips collections hold it. */
    public static String day(String day, String league, String home, String away, String tip, String status) {
        // Only the day, league, teams, tip and status vary. The score is always 1–0, full time,
        // 70% probability and odd 1.85, with a fixed timestamp in seconds.
        return "{'day':'" + day + "','games':[{'countryName':'Northland','name':'" + league + "','events':[{'homeTeam':'"
                + home + "','awayTeam':'" + away + "','scoreHome':'1','scoreAway':'0','fulltime':true,'probability':70,"
                + "'odd':1.85,'tip':'" + tip + "','status':'" + status + "','timestamp':1765555200}]}]}";
    }

    /** A collection of three days, documents 1 to 3, the middle one holding the given league. */
    public static String threeDays(String collection, String league) {
        // Document keys are the strings 1 to 3 in day order, and only the middle day takes the
        // caller's league name.
        return "'" + collection + "':{'1':" + day("20261211", "Early League", "Alpha", "Beta", "o2.5", "green")
                + ",'2':" + day("20261212", league, "Gamma", "Delta", "u3.5", "red")
                + ",'3':" + day("20261213", "Late League", "Epsilon", "Zeta", "btts", "pending") + "}";
    }

    /** Runs what is posted to the main thread, as a device does between events. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the activity from its intent, then lets the main thread run. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, then idle drains the work they posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The message of the top snackbar on the activity's screen, or null when none shows. */
    public static String snackbar(Activity activity) {
        // The id comes from the topsnackbar library and is looked up among the activity's views.
        TextView text = activity.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The class name of the next activity that the app started, or null when none was. */
    public static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An intent without a component also gives null.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The text of each view on the activity's screen that shows text, in order. */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starting at the decor view includes the text of window decorations too.
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only what is on the screen: not hidden, and not scrolled off it, as pager pages beside it are.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Visible groups are searched depth-first, so texts come in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
