/*
 * Binds the subscription screen under a ScrollView root: two purchase buttons and several text
 * views become final fields. bind looks up nine ids in a fixed order and is the only way to create
 * an instance. The first absent id is named in a NullPointerException, and a root of another type
 * fails the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class SubscriptionBinding {
  public final Button botaoVipMonth;

  public final Button botaoVipWeek;

  public final TextView txtAccountInfo;

  public final TextView txtInfoFree;

  public final TextView txtInfoPro;

  public final TextView txtStoreInfoMensagemAviso;

  /**
   * Takes all nine views plus the root, in the order of the call at the end of bind. Parameters of
   * the same type would still compile if swapped.
   */
  private SubscriptionBinding(ScrollView rootView, Button botaoVipMonth,
      Button botaoVipWeek, LinearLayout layoutHeader,
      LinearLayout layoutInfo, TextView txtAccountInfo,
      TextView txtInfoFree, TextView txtInfoPro, TextView txtPriceId,
      TextView txtStoreInfoMensagemAviso) {
    this.botaoVipMonth = botaoVipMonth;
    this.botaoVipWeek = botaoVipWeek;
    this.txtAccountInfo = txtAccountInfo;
    this.txtInfoFree = txtInfoFree;
    this.txtInfoPro = txtInfoPro;
    this.txtStoreInfoMensagemAviso = txtStoreInfoMensagemAviso;
  }

  /**
   * id tracks the current lookup, so a break reports the first missing view even when several are
   * absent.
   */
  public static SubscriptionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.botao_vip_month;
      Button botaoVipMonth = (Button) rootView.findViewById(id);
      if (botaoVipMonth == null) {
        break missingId;
      }

      id = R.id.botao_vip_week;
      Button botaoVipWeek = (Button) rootView.findViewById(id);
      if (botaoVipWeek == null) {
        break missingId;
      }

      // Both layouts must exist. Dropping layout_header or layout_info from the layout makes bind
      // throw.
      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.txt_account_info;
      TextView txtAccountInfo = (TextView) rootView.findViewById(id);
      if (txtAccountInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_free;
      TextView txtInfoFree = (TextView) rootView.findViewById(id);
      if (txtInfoFree == null) {
        break missingId;
      }

      id = R.id.txt_info_pro;
      TextView txtInfoPro = (TextView) rootView.findViewById(id);
      if (txtInfoPro == null) {
        break missingId;
      }

      // txt_price_id is required too, so it has to remain in the layout for bind to succeed.
      id = R.id.txt_price_id;
      TextView txtPriceId = (TextView) rootView.findViewById(id);
      if (txtPriceId == null) {
        break missingId;
      }

      id = R.id.txt_store_info_mensagem_aviso;
      TextView txtStoreInfoMensagemAviso = (TextView) rootView.findViewById(id);
      if (txtStoreInfoMensagemAviso == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws a ClassCastException.
      return new SubscriptionBinding((ScrollView) rootView, botaoVipMonth, botaoVipWeek,
          layoutHeader, layoutInfo, txtAccountInfo, txtInfoFree, txtInfoPro, txtPriceId,
          txtStoreInfoMensagemAviso);
    }
    // Builds the message from the name of whichever id was current when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
