/*
 * Binds the app bar section of the main screen. It checks that the content area and the toolbar
 * both exist, and exposes the nested TabPagerBinding as tabPager.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorrovel.supertips2.R;

public final class AppBarMainBinding {
  @NonNull
  public final TabPagerBinding tabPager;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabPagerBinding content, @NonNull Toolbar toolbar) {
    this.tabPager = content;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_main;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      TabPagerBinding binding_content = TabPagerBinding.bind(content);

      // The toolbar is found after the content binding has been built. If the toolbar is missing,
      // bind still throws, naming the toolbar id.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_content, toolbar);
    }
    // Reports only the first id not found, because each failed check leaves the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
