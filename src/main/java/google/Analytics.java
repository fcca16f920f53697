/*
 * Keeps one analytics tracker per TrackerName for the application, made on first request with the
 * fixed property id, so screens asking for one name share a tracker.
 */
package google;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class Analytics extends Application {

    // A placeholder property id: no analytics account is named in the project.
    private static final String PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /** Makes the tracker for a name once; every later call hands back the same one. */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        // The check and the insert both run under the method's lock, so first calls made at the
        // same time still make only one tracker.
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
