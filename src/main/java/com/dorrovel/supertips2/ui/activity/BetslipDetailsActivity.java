/*
 * Shows the match list that BetslipActivity passes in the "item" extra, using a TipAdapter in a
 * vertical RecyclerView. The title names the free or pro account according to the VIP flag.
 */
package com.dorrovel.supertips2.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tabs.tips.TipAdapter;
import app.ui.binding.BetslipDetailsBinding;
import app.ui.util.AppUtils;

import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;

import java.util.LinkedList;
import java.util.List;

public class BetslipDetailsActivity extends AppCompatActivity {
    BetslipDetailsBinding binding;

    private TipAdapter adapter;
    private AccessService preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BetslipDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferences = new AccessService(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        updateTitle();
        // The adapter must exist before loadMatches hands it the list, so setupRecycler runs
        // first.
        setupRecycler();
        loadMatches();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    //region Setup
    private void updateTitle() {
        setTitle(getString(AppUtils.isTrue(preferences.isVip()) ? R.string.pro_account_text : R.string.free_account_text));
    }

    private void setupRecycler() {
        adapter = new TipAdapter(getApplicationContext());
        binding.content.recyclerViewCupomDetails.setAdapter(adapter);
        binding.content.recyclerViewCupomDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void loadMatches() {
        // With no extras at all, the adapter gets an empty list. Otherwise the serialized list is
        // cast back to a raw List without checking its element type.
        List matches = getIntent().getExtras() == null
                ? new LinkedList<>()
                : (List) getIntent().getExtras().getSerializable("item");

        adapter.setTips(matches);
    }
    //endregion
}
