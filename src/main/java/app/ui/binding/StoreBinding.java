/*
 * Binds the store screen, which holds a subscription content section and a progress overlay, each
 * wrapped in its own nested binding. bind checks and binds the content first and the overlay
 * second. When both are absent, the missing content view is the one reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class StoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubscriptionBinding content;

  /**
   * Nested binding for the progress overlay include; its views are reached through this object.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  private StoreBinding(@NonNull ConstraintLayout rootView, @NonNull SubscriptionBinding content,
      @NonNull FrameBinding progressOverlay) {
    this.rootView = rootView;
    this.content = content;
    this.progressOverlay = progressOverlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds it to parent by hand,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_store;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      SubscriptionBinding binding_content = SubscriptionBinding.bind(content);

      // Looked up only after the content binding succeeded, so an error inside the content section
      // is raised first.
      id = R.id.include_progress_overlay;
      View progressOverlay = rootView.findViewById(id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      // The root must be a ConstraintLayout, or this cast throws.
      return new StoreBinding((ConstraintLayout) rootView, binding_content,
          binding_progressOverlay);
    }
    // id holds the lookup that failed, so the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
