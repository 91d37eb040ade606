/*
 * Shows a list of league groups passed in the fragment's arguments. onCreateView inflates the
 * binding and reads the serialized list under "item", then calls updateList. updateList needs both
 * of those set first. It toggles an empty-state text and attaches a MatchListAdapter laid out by a
 * vertical LinearLayoutManager.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.LeagueGroup;
import app.tabs.ClickableListAdapter;
import app.tabs.ListEntry;
import app.tabs.MatchListAdapter;
import app.tabs.ViewHolder;
import app.ui.binding.FragmentOneBinding;

import java.util.List;

public class TipsListFragment extends Fragment {
    private FragmentOneBinding binding;
    private List<LeagueGroup> leagueGroups;

    private void updateList() {
        // The no-game text shows only for an empty list, and the adapter is still attached in that
        // case. The list must be non-null, since size() is called on it directly.
        this.binding.txtNoGame.setVisibility(this.leagueGroups.size() == 0 ? View.VISIBLE : View.GONE);
        ClickableListAdapter<ListEntry, ViewHolder> mAdapter = new MatchListAdapter(requireContext(), this.leagueGroups);
        mAdapter.setItemClickListener(new ClickableListAdapter.ItemClickListener() {
            @Override // app.tabs.ClickableListAdapter.ItemClickListener
            public void onItemClick(int position) {
                LeagueGroup obj = TipsListFragment.this.leagueGroups.get(position);
            }

            @Override // app.tabs.ClickableListAdapter.ItemClickListener
            public void onItemLongClick(int position) {
                LeagueGroup obj = TipsListFragment.this.leagueGroups.get(position);
            }
        });
        // A new adapter and layout manager are created on each call, so calling this again
        // replaces the previous ones.
        this.binding.recyclerView.setAdapter(mAdapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentOneBinding.inflate(inflater, container, false);
        RelativeLayout root = this.binding.getRoot();
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // raw List cast is unchecked, so a wrong element type only surfaces when an item is used.
        this.leagueGroups = (List) requireArguments().getSerializable("item");
        updateList();
        return root;
    }
}
