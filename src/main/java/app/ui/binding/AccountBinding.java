/*
 * Inflates the account screen and binds its one included section, returning the root together with
 * the nested AccountInfoBinding. inflate calls bind, and bind can also be used on a view that is
 * already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class AccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountInfoBinding content;

  private AccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountInfoBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. It is added to parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_account;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      AccountInfoBinding binding_content = AccountInfoBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new AccountBinding((ConstraintLayout) rootView, binding_content);
    }
    // id still holds the lookup that failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
