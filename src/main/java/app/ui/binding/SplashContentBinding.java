/*
 * Finds the splash layout's version text view under a LinearLayout root. A missing view throws a
 * NullPointerException naming txt_splash_version.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class SplashContentBinding {
  public final TextView txtSplashVersion;

  private SplashContentBinding(LinearLayout rootView, TextView txtSplashVersion) {
    this.txtSplashVersion = txtSplashVersion;
  }

  public static SplashContentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.txt_splash_version;
      TextView txtSplashVersion = (TextView) rootView.findViewById(id);
      if (txtSplashVersion == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds. The cast then requires the root to be a
      // LinearLayout.
      return new SplashContentBinding((LinearLayout) rootView, txtSplashVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
