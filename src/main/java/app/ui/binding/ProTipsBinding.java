/*
 * Inflates the pro tips screen and binds its included pager section, exposing it as a nested
 * ProPagerBinding next to the root. inflate always ends in bind, which also accepts a view
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class ProTipsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProPagerBinding content;

  private ProTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ProPagerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent adds it to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pro_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_pro_tips;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding checks the included view's own children and can throw for one missing
      // there.
      ProPagerBinding binding_content = ProPagerBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new ProTipsBinding((ConstraintLayout) rootView, binding_content);
    }
    // id still holds the id that was not found, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
