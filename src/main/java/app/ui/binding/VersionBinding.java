/*
 * Inflates the version screen and binds its included section, exposing it as a nested
 * UpdateDialogBinding next to the root. inflate always ends in bind, and bind also works on a view
 * that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class VersionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UpdateDialogBinding content;

  private VersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpdateDialogBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it to parent afterwards,
    // which then must not be null.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_version;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding checks the included view's own children and may throw for one that is
      // missing.
      UpdateDialogBinding binding_content = UpdateDialogBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new VersionBinding((ConstraintLayout) rootView, binding_content);
    }
    // id still names the view that was not found, so its resource entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
