/*
 * Wraps the single recycler view of a coupon detail layout. bind either returns the binding or
 * throws a NullPointerException naming recycler_view_cupom when that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.supertips2.R;

public final class CouponDetailsBinding {
  public final RecyclerView recyclerViewCupomDetails;

  private CouponDetailsBinding(RelativeLayout rootView,
      RecyclerView recyclerViewCupomDetails) {
    this.recyclerViewCupomDetails = recyclerViewCupomDetails;
  }

  public static CouponDetailsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view_cupom_details;
      RecyclerView recyclerViewCupomDetails = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCupomDetails == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after the
      // lookup has succeeded.
      return new CouponDetailsBinding((RelativeLayout) rootView, recyclerViewCupomDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
