/*
 * Binds the pro pager layout: a progress bar, tab layout, error text and view pager found under a
 * RelativeLayout root. bind is the only way to build an instance. It checks the four ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrovel.supertips2.R;

public final class ProPagerBinding {
  public final ProgressBar progressDialogPro;

  public final TabLayout tabLayoutPro;

  public final TextView txtMensagemDeErrorPro;

  public final ViewPager viewPager;

  private ProPagerBinding(RelativeLayout rootView,
      ProgressBar progressDialogPro, TabLayout tabLayoutPro,
      TextView txtMensagemDeErrorPro, ViewPager viewPager) {
    this.progressDialogPro = progressDialogPro;
    this.tabLayoutPro = tabLayoutPro;
    this.txtMensagemDeErrorPro = txtMensagemDeErrorPro;
    this.viewPager = viewPager;
  }

  /**
   * A break out of the labelled block skips the return and leaves id at the failing lookup. Later
   * ids are not checked.
   */
  public static ProPagerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progressDoalogPro;
      ProgressBar progressDialogPro = (ProgressBar) rootView.findViewById(id);
      if (progressDialogPro == null) {
        break missingId;
      }

      id = R.id.tabLayoutPro;
      TabLayout tabLayoutPro = (TabLayout) rootView.findViewById(id);
      if (tabLayoutPro == null) {
        break missingId;
      }

      id = R.id.txt_mensagem_de_error_pro;
      TextView txtMensagemDeErrorPro = (TextView) rootView.findViewById(id);
      if (txtMensagemDeErrorPro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast directly, so it must be a RelativeLayout or a ClassCastException follows.
      return new ProPagerBinding((RelativeLayout) rootView, progressDialogPro, tabLayoutPro,
          txtMensagemDeErrorPro, viewPager);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
