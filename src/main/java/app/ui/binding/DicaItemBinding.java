/*
 * Binds one tip row: it finds thirteen views under a root LinearLayout and exposes the text views
 * and the colour layout as final fields. inflate builds the row from R.layout.dica_item,
 * optionally adds it to a parent, and then hands the new root to bind. bind looks up each id in
 * order and throws a NullPointerException naming the first absent one. It is the only path to an
 * instance, because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovel.supertips2.R;

public final class DicaItemBinding {
  /**
   * The inflated row's root, kept private and reached through getRoot.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutCor;

  public final TextView txtDataHora;

  public final TextView txtHoraJogo;

  public final TextView txtJogoOdd;

  public final TextView txtJogoResult;

  public final TextView txtJogoStatus;

  public final TextView txtJogoTip;

  public final TextView txtNomeConfronto;

  public final TextView txtNomeLiga;

  /**
   * The argument order must match the call at the end of bind. Most parameters are TextViews, so a
   * swap would still compile and bind the wrong view to a field.
   */
  private DicaItemBinding(LinearLayout rootView, ImageView imgCalendar,
      ImageView imgHora, LinearLayout layoutCor,
      RelativeLayout layoutHeader, LinearLayout testeId,
      TextView txtDataHora, TextView txtHoraJogo, TextView txtJogoOdd,
      TextView txtJogoResult, TextView txtJogoStatus,
      TextView txtJogoTip, TextView txtNomeConfronto,
      TextView txtNomeLiga) {
    this.rootView = rootView;
    this.layoutCor = layoutCor;
    this.txtDataHora = txtDataHora;
    this.txtHoraJogo = txtHoraJogo;
    this.txtJogoOdd = txtJogoOdd;
    this.txtJogoResult = txtJogoResult;
    this.txtJogoStatus = txtJogoStatus;
    this.txtJogoTip = txtJogoTip;
    this.txtNomeConfronto = txtNomeConfronto;
    this.txtNomeLiga = txtNomeLiga;
  }

  /**
   * Returns the same LinearLayout that bind received, which inflate callers add to a list or
   * parent.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static DicaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than the
    // parent, so bind searches and casts the row. Passing parent still lets the row take that
    // parent's layout parameters.
    View root = inflater.inflate(R.layout.dica_item, parent, false);
    // Attaching is done by hand after inflation, so the binding's root is the row in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a break out of the labelled block leaves id naming
   * the first missing view.
   */
  public static DicaItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_calendar;
      ImageView imgCalendar = (ImageView) rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_hora;
      ImageView imgHora = (ImageView) rootView.findViewById(id);
      if (imgHora == null) {
        break missingId;
      }

      id = R.id.layout_cor;
      LinearLayout layoutCor = (LinearLayout) rootView.findViewById(id);
      if (layoutCor == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // teste_id and the header, calendar and clock views are required like the rest. A row layout
      // without any one of them makes bind throw.
      id = R.id.teste_id;
      LinearLayout testeId = (LinearLayout) rootView.findViewById(id);
      if (testeId == null) {
        break missingId;
      }

      id = R.id.txt_data_hora;
      TextView txtDataHora = (TextView) rootView.findViewById(id);
      if (txtDataHora == null) {
        break missingId;
      }

      id = R.id.txt_hora_jogo;
      TextView txtHoraJogo = (TextView) rootView.findViewById(id);
      if (txtHoraJogo == null) {
        break missingId;
      }

      id = R.id.txt_jogo_odd;
      TextView txtJogoOdd = (TextView) rootView.findViewById(id);
      if (txtJogoOdd == null) {
        break missingId;
      }

      id = R.id.txt_jogo_result;
      TextView txtJogoResult = (TextView) rootView.findViewById(id);
      if (txtJogoResult == null) {
        break missingId;
      }

      id = R.id.txt_jogo_status;
      TextView txtJogoStatus = (TextView) rootView.findViewById(id);
      if (txtJogoStatus == null) {
        break missingId;
      }

      id = R.id.txt_jogo_tip;
      TextView txtJogoTip = (TextView) rootView.findViewById(id);
      if (txtJogoTip == null) {
        break missingId;
      }

      id = R.id.txt_nome_confronto;
      TextView txtNomeConfronto = (TextView) rootView.findViewById(id);
      if (txtNomeConfronto == null) {
        break missingId;
      }

      id = R.id.txt_nome_liga;
      TextView txtNomeLiga = (TextView) rootView.findViewById(id);
      if (txtNomeLiga == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be a LinearLayout or a
      // ClassCastException follows.
      return new DicaItemBinding((LinearLayout) rootView, imgCalendar, imgHora, layoutCor,
          layoutHeader, testeId, txtDataHora, txtHoraJogo, txtJogoOdd, txtJogoResult, txtJogoStatus,
          txtJogoTip, txtNomeConfronto, txtNomeLiga);
    }
    // Builds the message from the resource name of the failing id. For example, a missing
    // txt_jogo_odd stops bind before txt_jogo_result is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
