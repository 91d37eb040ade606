/*
 * Inflates the betslip details screen and binds its included details section, exposing it as a
 * nested CouponDetailsBinding next to the root. inflate always ends in bind, and bind also works
 * on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class BetslipDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponDetailsBinding content;

  private BetslipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponDetailsBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A true attachToParent adds it to parent afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_betslip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_cupom_details;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding checks the included view's own children and can throw for one that is
      // missing there.
      CouponDetailsBinding binding_content = CouponDetailsBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new BetslipDetailsBinding((ConstraintLayout) rootView, binding_content);
    }
    // id still names the view that was not found, so the message carries its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
