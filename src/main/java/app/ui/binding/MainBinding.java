/*
 * Binds the main screen, whose root is a DrawerLayout holding the app bar and a navigation view.
 * bind builds the nested app bar binding, which in turn binds the tab pager. It then checks that
 * the navigation view exists. Only the root and the app bar binding are exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dorrovel.supertips2.R;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding content;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding content,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent adds it to parent by hand, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      AppBarMainBinding binding_content = AppBarMainBinding.bind(content);

      // The root is the drawer itself, so it is cast rather than looked up, and a root of any
      // other type throws here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Checked after the app bar binding is built, so a missing app bar is reported before a
      // missing navigation view.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, binding_content, drawerLayout, navView);
    }
    // id holds whichever lookup failed last, and its resource entry name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
