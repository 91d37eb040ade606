/*
 * Inflates the splash screen and binds its included content section, exposing it as a nested
 * SplashContentBinding next to the root. Callers normally use inflate, which always finishes with
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips2.R;

public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashContentBinding content;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SplashContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached from parent; with attachToParent true it is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_splash;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the included view and may throw for a child
      // missing there.
      SplashContentBinding binding_content = SplashContentBinding.bind(content);

      // The root must be a ConstraintLayout, or this cast throws.
      return new SplashBinding((ConstraintLayout) rootView, binding_content);
    }
    // id holds the lookup that failed, and its resource entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
