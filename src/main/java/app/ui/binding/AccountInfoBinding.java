/*
 * Finds the account screen's buttons and text views under a root view and keeps them as final
 * fields, so callers never call findViewById themselves. The constructor is private, so bind is
 * the only way to get an instance. bind checks every required id in a fixed order and stops at the
 * first one that is absent. A missing view ends in a NullPointerException naming that id's
 * resource, and a root that is not a LinearLayout ends in a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class AccountInfoBinding {
  public final Button btnGetPro;

  public final Button btnManageSubscription;

  public final Button btnRestore;

  public final TextView txtAccountInfoBuyDate;

  public final TextView txtAccountInfoExpireDate;

  public final TextView txtAccountInfoMensagemAviso;

  public final TextView txtAccountInfoPro;

  public final TextView txtAccountInfoUuid;

  /**
   * Takes the views in the order bind found them. The argument list must match the call at the end
   * of bind exactly, because neighbouring parameters share a type and a swap would still compile.
   */
  private AccountInfoBinding(LinearLayout rootView, Button btnGetPro,
      Button btnManageSubscription, Button btnRestore,
      LinearLayout layoutAccountBuyDate, LinearLayout layoutAccountExpireDate,
      LinearLayout layoutAccountType, TextView txtAccountInfoBuyDate,
      TextView txtAccountInfoExpireDate,
      TextView txtAccountInfoMensagemAviso, TextView txtAccountInfoPro,
      TextView txtAccountInfoUuid) {
    this.btnGetPro = btnGetPro;
    this.btnManageSubscription = btnManageSubscription;
    this.btnRestore = btnRestore;
    this.txtAccountInfoBuyDate = txtAccountInfoBuyDate;
    this.txtAccountInfoExpireDate = txtAccountInfoExpireDate;
    this.txtAccountInfoMensagemAviso = txtAccountInfoMensagemAviso;
    this.txtAccountInfoPro = txtAccountInfoPro;
    this.txtAccountInfoUuid = txtAccountInfoUuid;
  }

  /**
   * Each step sets id before its lookup and breaks out of the labelled block on null, so the code
   * after the block knows which id failed. When all eleven lookups succeed, the block returns and
   * the throw is never reached.
   */
  public static AccountInfoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_get_pro;
      Button btnGetPro = (Button) rootView.findViewById(id);
      if (btnGetPro == null) {
        break missingId;
      }

      id = R.id.btn_manage_subscription;
      Button btnManageSubscription = (Button) rootView.findViewById(id);
      if (btnManageSubscription == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = (Button) rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      // The three layouts are required like every other view. A layout without
      // layout_account_buy_date, layout_account_expire_date or layout_account_type makes bind
      // throw.
      id = R.id.layout_account_buy_date;
      LinearLayout layoutAccountBuyDate = (LinearLayout) rootView.findViewById(id);
      if (layoutAccountBuyDate == null) {
        break missingId;
      }

      id = R.id.layout_account_expire_date;
      LinearLayout layoutAccountExpireDate = (LinearLayout) rootView.findViewById(id);
      if (layoutAccountExpireDate == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      LinearLayout layoutAccountType = (LinearLayout) rootView.findViewById(id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.txt_account_info_buy_date;
      TextView txtAccountInfoBuyDate = (TextView) rootView.findViewById(id);
      if (txtAccountInfoBuyDate == null) {
        break missingId;
      }

      id = R.id.txt_account_info_expire_date;
      TextView txtAccountInfoExpireDate = (TextView) rootView.findViewById(id);
      if (txtAccountInfoExpireDate == null) {
        break missingId;
      }

      id = R.id.txt_account_info_mensagem_aviso;
      TextView txtAccountInfoMensagemAviso = (TextView) rootView.findViewById(id);
      if (txtAccountInfoMensagemAviso == null) {
        break missingId;
      }

      id = R.id.txt_account_info_pro;
      TextView txtAccountInfoPro = (TextView) rootView.findViewById(id);
      if (txtAccountInfoPro == null) {
        break missingId;
      }

      id = R.id.txt_account_info_uuid;
      TextView txtAccountInfoUuid = (TextView) rootView.findViewById(id);
      if (txtAccountInfoUuid == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout. Any other type fails
      // here with a ClassCastException, after all lookups have passed.
      return new AccountInfoBinding((LinearLayout) rootView, btnGetPro, btnManageSubscription,
          btnRestore, layoutAccountBuyDate, layoutAccountExpireDate, layoutAccountType,
          txtAccountInfoBuyDate, txtAccountInfoExpireDate, txtAccountInfoMensagemAviso,
          txtAccountInfoPro, txtAccountInfoUuid);
    }
    // Reached only through a break. For example, if btn_restore is absent, id still holds
    // R.id.btn_restore and the message becomes "Missing required view with ID: " followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
