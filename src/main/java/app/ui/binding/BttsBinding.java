/*
 * Inflates the both-teams-score screen and binds its included pager section, exposing it as a
 * nested BttsProPagerBinding next to the root. inflate always ends in bind, which can also be
 * called on an already inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class BttsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BttsProPagerBinding content;

  private BttsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BttsProPagerBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BttsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BttsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds it to parent afterwards,
    // which then must not be null.
    View root = inflater.inflate(R.layout.activity_btts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BttsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_btts_tips;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding checks its own children and may throw for a view missing inside the
      // included section.
      BttsProPagerBinding binding_content = BttsProPagerBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new BttsBinding((ConstraintLayout) rootView, binding_content);
    }
    // id holds the lookup that failed, so the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
