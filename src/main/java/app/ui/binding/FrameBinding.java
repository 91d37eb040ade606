/*
 * Wraps a view whose root is itself a FrameLayout, with no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

public final class FrameBinding {
  public final FrameLayout root;

  private FrameBinding(FrameLayout rootView, FrameLayout root) {
    this.root = root;
  }

  public static FrameBinding bind(View rootView) {
    // A null root throws a NullPointerException with the message "rootView", and a root of another
    // type fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout root = (FrameLayout) rootView;
    return new FrameBinding((FrameLayout) rootView, root);
  }
}
