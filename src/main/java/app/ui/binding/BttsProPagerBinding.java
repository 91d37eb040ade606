/*
 * Collects the progress bar, tab layout, error text and view pager from an inflated layout into
 * final fields. The static bind does the lookups in a fixed order and is the only way to build an
 * instance. The first absent id raises a NullPointerException that names it, and the root must be
 * a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrovel.supertips2.R;

public final class BttsProPagerBinding {
  public final ProgressBar progressDialogBttsPro;

  public final TabLayout tabLayoutBttsPro;

  public final TextView txtMensagemDeErrorBttsPro;

  public final ViewPager viewPager;

  private BttsProPagerBinding(RelativeLayout rootView,
      ProgressBar progressDialogBttsPro, TabLayout tabLayoutBttsPro,
      TextView txtMensagemDeErrorBttsPro, ViewPager viewPager) {
    this.progressDialogBttsPro = progressDialogBttsPro;
    this.tabLayoutBttsPro = tabLayoutBttsPro;
    this.txtMensagemDeErrorBttsPro = txtMensagemDeErrorBttsPro;
    this.viewPager = viewPager;
  }

  /**
   * id is set before each lookup, so a break carries the failing id out of the labelled block. The
   * four views are checked in order, and only the first missing one is reported.
   */
  public static BttsProPagerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progressDoalogBttsPro;
      ProgressBar progressDialogBttsPro = (ProgressBar) rootView.findViewById(id);
      if (progressDialogBttsPro == null) {
        break missingId;
      }

      id = R.id.tabLayoutBttsPro;
      TabLayout tabLayoutBttsPro = (TabLayout) rootView.findViewById(id);
      if (tabLayoutBttsPro == null) {
        break missingId;
      }

      id = R.id.txt_mensagem_de_error_btts_pro;
      TextView txtMensagemDeErrorBttsPro = (TextView) rootView.findViewById(id);
      if (txtMensagemDeErrorBttsPro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself is cast, not searched for, so a root of any type other than
      // RelativeLayout throws a ClassCastException here.
      return new BttsProPagerBinding((RelativeLayout) rootView, progressDialogBttsPro,
          tabLayoutBttsPro, txtMensagemDeErrorBttsPro, viewPager);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
