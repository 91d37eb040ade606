// Small replacement for TSnackbar (a top snackbar library no registry here serves): shows a
// message in a bar at the top of the screen the view belongs to, then takes it away.
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TSnackbar {

    private static final int SHORT_MILLIS = 1500;

    private final View view;
    private final View bar;
    private final int duration;

    private TSnackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.duration = duration;
        bar = LayoutInflater.from(view.getContext()).inflate(R.layout.tsnackbar_layout, null);
        ((TextView) bar.findViewById(R.id.snackbar_text)).setText(text);
    }

    /** duration: milliseconds; 0 or less is short. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(view, text, duration);
    }

    public View getView() {
        return bar;
    }

    /** Adds the bar to the top of the nearest FrameLayout at or above the view, for the duration. */
    public void show() {
        View parent = view;
        while (!(parent instanceof FrameLayout)) {
            parent = (View) parent.getParent();
        }
        FrameLayout frame = (FrameLayout) parent;
        frame.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Indefinite and other non-positive durations end after 1.5 seconds here; TSnackbar keeps
        // an indefinite bar shown.
        bar.postDelayed(() -> frame.removeView(bar), duration > 0 ? duration : SHORT_MILLIS);
    }
}
