/*
 * Shows a short message in a TSnackbar on the given view, coloured from app color resources. show
 * fixes the text and background colours, and showSnackbar resolves and applies them before showing
 * the bar.
 */
package app.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.dorrovel.supertips2.R;

public class SnackbarHelper {
    public static void show(View view, Context context, String message) {
        showSnackbar(context, view, R.color.txt_color_probs, R.color.color_result_red, message);
    }

    private static void showSnackbar(Context context, View view, int textColorId, int backgroundColorId, String msg) {
        TSnackbar snackbar = TSnackbar.make(view, msg, 0);
        View snackbarView = snackbar.getView();
        // ContextCompat.getColor turns the resource id into an ARGB value. Passing the raw id to
        // setBackgroundColor would paint an unrelated colour.
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorId));
        // setPadding takes pixels, not dp, so this 100-pixel top inset looks different across
        // screen densities.
        snackbarView.setPadding(0, 100, 0, 0);
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(context, textColorId));
        snackbar.show();
    }
}
