/*
 * Inflates the betslip list screen and binds its included list section, exposing it as a nested
 * CouponListBinding next to the root. Callers normally use inflate, which always finishes by
 * calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class BetslipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponListBinding content;

  private BetslipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponListBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; with attachToParent true it is added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_cupom;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding runs its own checks on the included view and may throw for a view
      // missing inside it.
      CouponListBinding binding_content = CouponListBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new BetslipBinding((ConstraintLayout) rootView, binding_content);
    }
    // id holds the lookup that failed, and its resource entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
