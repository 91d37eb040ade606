/*
 * Holds the views of one tip_item row, each looked up once so callers can set them without
 * repeated findViewById. inflate builds the row from the layout and passes it to bind. bind finds
 * each of the ten child views by id in turn and, if all are present, wraps them together with the
 * root. The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class TipItemBinding {
  private final LinearLayout rootView;

  public final TextView txtAwayScore;

  public final TextView txtAwayTeam;

  public final TextView txtFullTime;

  public final TextView txtHomeProb;

  public final TextView txtHomeScore;

  public final TextView txtHomeTeam;

  public final TextView txtOddItem;

  /**
   * Unlike the other fields this is an ImageView, so it takes an image rather than setText.
   */
  public final ImageView txtResult;

  public final TextView txtStartTimeFt;

  public final TextView txtTip;

  private TipItemBinding(LinearLayout rootView, TextView txtAwayScore,
      TextView txtAwayTeam, TextView txtFullTime, TextView txtHomeProb,
      TextView txtHomeScore, TextView txtHomeTeam, TextView txtOddItem,
      ImageView txtResult, TextView txtStartTimeFt, TextView txtTip) {
    this.rootView = rootView;
    this.txtAwayScore = txtAwayScore;
    this.txtAwayTeam = txtAwayTeam;
    this.txtFullTime = txtFullTime;
    this.txtHomeProb = txtHomeProb;
    this.txtHomeScore = txtHomeScore;
    this.txtHomeTeam = txtHomeTeam;
    this.txtOddItem = txtOddItem;
    this.txtResult = txtResult;
    this.txtStartTimeFt = txtStartTimeFt;
    this.txtTip = txtTip;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TipItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is always inflated unattached and then added by hand. Passing attachToParent to
    // inflate would make it return the parent instead, and bind would then search the parent.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TipItemBinding bind(View rootView) {
    // Remembers the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id on the missing view and
    // skips the return below, so control falls through to the throw.
    missingId: {
      id = R.id.txt_away_score;
      TextView txtAwayScore = rootView.findViewById(id);
      if (txtAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_away_team;
      TextView txtAwayTeam = rootView.findViewById(id);
      if (txtAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_full_time;
      TextView txtFullTime = rootView.findViewById(id);
      if (txtFullTime == null) {
        break missingId;
      }

      id = R.id.txt_home_prob;
      TextView txtHomeProb = rootView.findViewById(id);
      if (txtHomeProb == null) {
        break missingId;
      }

      id = R.id.txt_home_score;
      TextView txtHomeScore = rootView.findViewById(id);
      if (txtHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_home_team;
      TextView txtHomeTeam = rootView.findViewById(id);
      if (txtHomeTeam == null) {
        break missingId;
      }

      id = R.id.txt_odd_item;
      TextView txtOddItem = rootView.findViewById(id);
      if (txtOddItem == null) {
        break missingId;
      }

      id = R.id.txt_result;
      // If the layout held a different view type under this id, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ImageView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_start_time_ft;
      TextView txtStartTimeFt = rootView.findViewById(id);
      if (txtStartTimeFt == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here.
      return new TipItemBinding((LinearLayout) rootView, txtAwayScore, txtAwayTeam, txtFullTime,
          txtHomeProb, txtHomeScore, txtHomeTeam, txtOddItem, txtResult, txtStartTimeFt, txtTip);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing txt_tip is
    // reported by a name ending in "id/txt_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
