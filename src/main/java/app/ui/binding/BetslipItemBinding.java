/*
 * Binds one betslip list row, looking up eight child views by id and keeping six of them as fields
 * for the adapter to fill. Only the three-argument inflate is offered, so callers always pass a
 * parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.supertips2.R;

public final class BetslipItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatusCupom;

  @NonNull
  public final ImageView imgBtnLockCupom;

  @NonNull
  public final TextView txtDataCupom;

  @NonNull
  public final TextView txtOddCupom;

  @NonNull
  public final TextView txtQntJogosCupom;

  @NonNull
  public final TextView txtResultJogo;

  private BetslipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgStatusCupom, @NonNull LinearLayout layoutHeader,
      @NonNull ImageView imgBtnLockCupom, @NonNull TextView txtDataCupom,
      @NonNull TextView txtOddCupom, @NonNull TextView txtQntJogosCupom,
      @NonNull TextView txtResultJogo) {
    this.rootView = rootView;
    this.imgStatusCupom = imgStatusCupom;
    this.imgBtnLockCupom = imgBtnLockCupom;
    this.txtDataCupom = txtDataCupom;
    this.txtOddCupom = txtOddCupom;
    this.txtQntJogosCupom = txtQntJogosCupom;
    this.txtResultJogo = txtResultJogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent adds the row to parent by hand, while the
    // adapter in this program passes false and leaves attaching to the RecyclerView.
    View root = inflater.inflate(R.layout.betslip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, from the calendar image to the result text. The first one
   * missing stops the lookup, so a failure names only that view even when several are absent.
   */
  @NonNull
  public static BetslipItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_calendar;
      ImageView imgCalendar = rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_status_cupom;
      ImageView imgStatusCupom = rootView.findViewById(id);
      if (imgStatusCupom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The lock image is found under lock_cupom_id, an id whose name differs from the field it
      // fills.
      id = R.id.lock_cupom_id;
      ImageView imgBtnLockCupom = rootView.findViewById(id);
      if (imgBtnLockCupom == null) {
        break missingId;
      }

      id = R.id.txt_data_cupom;
      TextView txtDataCupom = rootView.findViewById(id);
      if (txtDataCupom == null) {
        break missingId;
      }

      id = R.id.txt_odd_cupom;
      TextView txtOddCupom = rootView.findViewById(id);
      if (txtOddCupom == null) {
        break missingId;
      }

      id = R.id.txt_qnt_jogos_cupom;
      TextView txtQntJogosCupom = rootView.findViewById(id);
      if (txtQntJogosCupom == null) {
        break missingId;
      }

      id = R.id.txt_result_jogo;
      TextView txtResultJogo = rootView.findViewById(id);
      if (txtResultJogo == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new BetslipItemBinding((LinearLayout) rootView, imgCalendar, imgStatusCupom,
          layoutHeader, imgBtnLockCupom, txtDataCupom, txtOddCupom, txtQntJogosCupom, txtResultJogo);
    }
    // id now holds the id that failed. If the resources do not know that id either,
    // getResourceName throws before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
