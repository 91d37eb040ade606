/*
 * Lists betslips fetched from Firestore and opens a chosen one's matches in
 * BetslipDetailsActivity. onCreate starts anonymous Firebase sign-in and sets up AccessService,
 * Firestore, an empty tips list, the store banner click and the RecyclerView. It then sets the
 * title and banner by VIP status and calls initTips. initTips stores the collection path, and when
 * the network is up, fetchTips queries the whole collection. onTipsLoaded appends every document
 * as a TipsResponse, reverses the list and hands it to the adapter. Pro betslips open only for VIP
 * users.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tabs.betslip.BetslipAdapter;
import app.ui.binding.BetslipBinding;
import app.model.TipsResponse;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BetslipActivity extends AppCompatActivity {
    BetslipBinding binding;

    private BetslipAdapter adapter;
    private FirebaseAuth auth;
    private AccessService preferences;
    private FirebaseFirestore firestore;
    /**
     * A shared buffer that onTipsLoaded fills; onCreate creates it empty before any fetch.
     */
    private List<TipsResponse> tips;

    /**
     * Set in initTips from AppUtils.unmaskText and read by fetchTips, so initTips must run before
     * any fetch.
     */
    private String collectionPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BetslipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sign-in runs asynchronously, and its result reaches only onSignInComplete, which logs it
        // or shows a toast. Loading the tips below does not wait for it.
        signInAnonymously();

        preferences = new AccessService(this);
        firestore = FirebaseFirestore.getInstance();
        tips = new LinkedList<>();

        setupClickListeners();
        setupRecycler();

        // Free users see the pro banner, which opens the store through setupClickListeners. VIP
        // users get the banner hidden and the pro title.
        if (!preferences.isVip()) {
            setTitle(getString(R.string.free_account_text));
            binding.content.layoutProCupom.setVisibility(View.VISIBLE);
        } else {
            binding.content.layoutProCupom.setVisibility(View.GONE);
            setTitle(getString(R.string.pro_account_text));
        }

        initTips();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    //region Setup
    private void signInAnonymously() {
        auth = FirebaseAuth.getInstance();

        if (auth.getCurrentUser() == null) {
            auth.signInAnonymously()
                    .addOnCompleteListener(this, this::onSignInComplete);
        } else {
            Log.d("Logado", "signInAnonymously:success - ja tava logado");
        }
    }

    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("Logou", "signInAnonymously:success");
        } else {
            Log.w("EROOR", "signInAnonymously:failure", task.getException());
            Toast.makeText(this, "Authentication failed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void setupClickListeners() {
        binding.content.layoutProCupom.setOnClickListener(this::openStore);
    }

    private void setupRecycler() {
        adapter = new BetslipAdapter(this);
        binding.content.recyclerViewCupom.setAdapter(adapter);
        binding.content.recyclerViewCupom.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void initTips() {
        collectionPath = AppUtils.unmaskText("betslip");

        loadTipsIfConnected(getApplicationContext());
    }

    private void loadTipsIfConnected(Context c) {
        if (!AppUtils.isNetworkAvailable(c)) {
            // Showing the snackbar is wrapped so that a failure there cannot stop the progress
            // indicator from being hidden.
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));
            } catch (Exception ignored) {
            }

            binding.content.progressDialogCupom.setVisibility(View.GONE);
        } else {
            fetchTips();
        }
    }

    //endregion

    //region Actions
    private void openStore(View v) {
        startActivity(new Intent(getApplicationContext(), StoreActivity.class));
    }

    /**
     * Public so that code holding this activity, such as the adapter created with it in
     * setupRecycler, can open a betslip.
     */
    public void onBetslipSelected(final TipsResponse tips) {
        openTipDetails(tips);
    }
    //endregion

    //region Fetch
    private void fetchTips() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            // Fetches every document in the collection with no filter or ordering. The result
            // arrives through onTipsLoaded on the main thread.
            firestore.collection(collectionPath)
                    .get()
                    .addOnCompleteListener(this::onTipsLoaded);
        } else {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));
        }
    }

    private void onTipsLoaded(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                // A successful task with a null result still hides the progress bar and passes the
                // unchanged list to the adapter.
                for (QueryDocumentSnapshot document : task.getResult()) {
                    TipsResponse tip = document.toObject(TipsResponse.class);
                    tips.add(tip);
                }
            }

            binding.content.progressDialogCupom.setVisibility(View.GONE);
            // Reversing flips the order Firestore returned, so documents A, B, C are shown as C,
            // B, A.
            Collections.reverse(tips);
            adapter.setBetslips(tips);
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
            SnackbarHelper.show(
                    findViewById(android.R.id.content),
                    getApplicationContext(),
                    getString(R.string.erro_ao_buscar_tips));
            binding.content.progressDialogCupom.setVisibility(View.GONE);
        }
    }
    //endregion

    //region Navigation
    private void openTipDetails(final TipsResponse tips) {
        // Pro betslips require the VIP flag; otherwise a snackbar explains it. Non-pro betslips
        // open for everyone. The match list is sent under the key "item", which
        // BetslipDetailsActivity reads back as a List.
        if (tips.getPro()) {
            if (preferences.isVip()) {
                Intent intent = new Intent(this, BetslipDetailsActivity.class);
                intent.putExtra("item", (Serializable) tips.getMatch());
                startActivity(intent);
            } else {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.pro_required));
            }
        } else {
            Intent intent = new Intent(this, BetslipDetailsActivity.class);
            intent.putExtra("item", (Serializable) tips.getMatch());
            startActivity(intent);
        }
    }
    //endregion
}
