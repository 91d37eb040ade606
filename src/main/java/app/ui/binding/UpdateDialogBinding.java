/*
 * Finds the update dialog's two clickable text views under a LinearLayout root. bind throws a
 * NullPointerException naming whichever of the two is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class UpdateDialogBinding {
  public final TextView txtBtnUpdate;

  public final TextView txtBtnUpdateLater;

  private UpdateDialogBinding(LinearLayout rootView, TextView txtBtnUpdate,
      TextView txtBtnUpdateLater) {
    this.txtBtnUpdate = txtBtnUpdate;
    this.txtBtnUpdateLater = txtBtnUpdateLater;
  }

  /**
   * txt_btn_update is checked before txt_btn_update_later. If both are missing, only the first is
   * reported.
   */
  public static UpdateDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.txt_btn_update;
      TextView txtBtnUpdate = (TextView) rootView.findViewById(id);
      if (txtBtnUpdate == null) {
        break missingId;
      }

      id = R.id.txt_btn_update_later;
      TextView txtBtnUpdateLater = (TextView) rootView.findViewById(id);
      if (txtBtnUpdateLater == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups succeed.
      return new UpdateDialogBinding((LinearLayout) rootView, txtBtnUpdate, txtBtnUpdateLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
