/*
 * Binds the tabbed pager layout under a RelativeLayout root: a progress bar, tab layout, error
 * text, a layout named txtMsgPro, and a view pager. bind checks the five ids in order and throws a
 * NullPointerException naming the first absent one. It is the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrovel.supertips2.R;

public final class TabPagerBinding {
  public final ProgressBar progressDialog;

  public final TabLayout tabLayout;

  public final TextView txtMensagemDeError;

  /**
   * Typed LinearLayout, so callers get LinearLayout methods on it rather than TextView ones.
   */
  public final LinearLayout txtMsgPro;

  public final ViewPager viewPager;

  private TabPagerBinding(RelativeLayout rootView, ProgressBar progressDialog,
      TabLayout tabLayout, TextView txtMensagemDeError,
      LinearLayout txtMsgPro, ViewPager viewPager) {
    this.progressDialog = progressDialog;
    this.tabLayout = tabLayout;
    this.txtMensagemDeError = txtMensagemDeError;
    this.txtMsgPro = txtMsgPro;
    this.viewPager = viewPager;
  }

  /**
   * Each lookup assigns id first. A null result then breaks out with id naming that view.
   */
  public static TabPagerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progressDoalog;
      ProgressBar progressDialog = (ProgressBar) rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_mensagem_de_error;
      TextView txtMensagemDeError = (TextView) rootView.findViewById(id);
      if (txtMensagemDeError == null) {
        break missingId;
      }

      id = R.id.txt_msg_pro;
      // The cast to LinearLayout matches the field type, so the view under txt_msg_pro must be a
      // LinearLayout.
      LinearLayout txtMsgPro = (LinearLayout) rootView.findViewById(id);
      if (txtMsgPro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout.
      return new TabPagerBinding((RelativeLayout) rootView, progressDialog, tabLayout,
          txtMensagemDeError, txtMsgPro, viewPager);
    }
    // Runs only on a break. For example, a missing tabLayout leaves id at R.id.tabLayout, and
    // txt_mensagem_de_error is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
