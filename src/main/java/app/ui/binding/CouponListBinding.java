/*
 * Holds the coupon list's layout, progress bar and recycler view, found under a root view by the
 * static bind. The lookups run in a fixed order, and the first absent id stops them with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.supertips2.R;

public final class CouponListBinding {
  public final LinearLayout layoutProCupom;

  public final ProgressBar progressDialogCupom;

  public final RecyclerView recyclerViewCupom;

  private CouponListBinding(RelativeLayout rootView,
      LinearLayout layoutProCupom, ProgressBar progressDialogCupom,
      RecyclerView recyclerViewCupom) {
    this.layoutProCupom = layoutProCupom;
    this.progressDialogCupom = progressDialogCupom;
    this.recyclerViewCupom = recyclerViewCupom;
  }

  /**
   * A break leaves id at the failing lookup. For example, with layout_pro_cupom present but
   * progressDialogCupom absent, the error names progressDialogCupom, and recycler_view_cupom is
   * never looked up.
   */
  public static CouponListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_pro_cupom;
      LinearLayout layoutProCupom = (LinearLayout) rootView.findViewById(id);
      if (layoutProCupom == null) {
        break missingId;
      }

      id = R.id.progressDialogCupom;
      ProgressBar progressDialogCupom = (ProgressBar) rootView.findViewById(id);
      if (progressDialogCupom == null) {
        break missingId;
      }

      id = R.id.recycler_view_cupom;
      RecyclerView recyclerViewCupom = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCupom == null) {
        break missingId;
      }

      // The root is cast directly, so it must be a RelativeLayout even when all three views were
      // found.
      return new CouponListBinding((RelativeLayout) rootView, layoutProCupom, progressDialogCupom,
          recyclerViewCupom);
    }
    // Runs only after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
