/*
 * Binds a header row of R.layout.header_item: it finds its image and text views under a
 * LinearLayout root and exposes the country image and three text views as fields. inflate builds
 * the row and calls bind. bind looks up each id in a fixed order and throws a NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class HeaderItemBinding {
  private final LinearLayout rootView;

  public final ImageView imgCountry;

  public final TextView txtCountry;

  public final TextView txtLeague;

  public final TextView txtQnt;

  /**
   * rootView and rootLayout receive the same object from bind. The remaining arguments must keep
   * the order of the call at the end of bind.
   */
  private HeaderItemBinding(LinearLayout rootView, ImageView imgChevron,
      ImageView imgCountry, LinearLayout rootLayout,
      LinearLayout layoutTip, TextView txtCountry,
      TextView txtHomeProb, TextView txtLeague, TextView txtQnt,
      TextView txtResultHeader, TextView txtTipHeader) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.txtCountry = txtCountry;
    this.txtLeague = txtLeague;
    this.txtQnt = txtQnt;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true and parent is null, addView throws.
   */
  public static HeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row rather than the parent, with the row added by
    // hand on the next line.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so after a break id names the missing view.
   */
  public static HeaderItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_chevron;
      ImageView imgChevron = (ImageView) rootView.findViewById(id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = (ImageView) rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, and id is left unchanged. A non-LinearLayout
      // root therefore throws a ClassCastException, never the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_tip;
      LinearLayout layoutTip = (LinearLayout) rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = (TextView) rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_home_prob;
      TextView txtHomeProb = (TextView) rootView.findViewById(id);
      if (txtHomeProb == null) {
        break missingId;
      }

      id = R.id.txt_league;
      TextView txtLeague = (TextView) rootView.findViewById(id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txt_qnt;
      TextView txtQnt = (TextView) rootView.findViewById(id);
      if (txtQnt == null) {
        break missingId;
      }

      id = R.id.txt_result_header;
      TextView txtResultHeader = (TextView) rootView.findViewById(id);
      if (txtResultHeader == null) {
        break missingId;
      }

      id = R.id.txt_tip_header;
      TextView txtTipHeader = (TextView) rootView.findViewById(id);
      if (txtTipHeader == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, in the order img_chevron through
      // txt_tip_header.
      return new HeaderItemBinding((LinearLayout) rootView, imgChevron, imgCountry, rootLayout,
          layoutTip, txtCountry, txtHomeProb, txtLeague, txtQnt, txtResultHeader, txtTipHeader);
    }
    // For example, a missing txt_qnt gives "Missing required view with ID: " plus that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
