/*
 * Binds R.layout.fragment_one: a recycler view and a no-games text view under a RelativeLayout
 * root. inflate creates the layout, attaches it to the parent only on request, and then calls
 * bind, which throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovel.supertips2.R;

public final class FragmentOneBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView txtNoGame;

  private FragmentOneBinding(RelativeLayout rootView,
      RecyclerView recyclerView, TextView txtNoGame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtNoGame = txtNoGame;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static FragmentOneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the fragment's own root, which bind then
    // casts. Attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_view is checked before txt_no_game. If both are missing, the error names
   * recycler_view.
   */
  public static FragmentOneBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_no_game;
      TextView txtNoGame = (TextView) rootView.findViewById(id);
      if (txtNoGame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentOneBinding((RelativeLayout) rootView, recyclerView, txtNoGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
