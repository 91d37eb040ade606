/*
 * Shows tips read from one Firestore collection, split into three date-labelled tabs. onCreate
 * inflates the binding and gets the Firestore instance, then calls setupScreen, which derives the
 * collection name, sets the title and checks the network. When online, fetchTips runs an
 * asynchronous get. Its completion callback turns each document into a DayRecord and passes the
 * list to showTips, which builds a fresh FragmentTabAdapter and fills the pager. When offline, on
 * a failed fetch or with too few records, a snackbar or inline error text appears in place of the
 * tabs, and the progress indicator is hidden. The binding must be inflated before setupScreen
 * runs, because the display steps write to its views.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips2.R;

import app.ui.binding.BttsBinding;
import app.model.DayRecord;
import app.tabs.FragmentTabAdapter;
import app.ui.fragment.TipsListFragment;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BttsActivity extends AppCompatActivity {

    /**
     * Firestore handle assigned in onCreate before setupScreen, because the online path of
     * checkConnection queries it straight away.
     */
    private FirebaseFirestore db;
    /**
     * Replaced by a new instance on each showTips call, so each result is added to a fresh adapter
     * rather than appended to a previous one.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Collection name returned by AppUtils.unmaskText. It stays null until setupScreen sets it,
     * and fetchTips queries it.
     */
    private String tipsKey;
    /**
     * View binding inflated in onCreate and used by the display methods below.
     */
    BttsBinding binding;



    /**
     * Checks connectivity once. Offline, it shows the no-internet snackbar and a localized inline
     * message and hides the spinner. Online, it starts the fetch and leaves the spinner visible
     * until the callback path hides it.
     */
    private void checkConnection(Context context){

        boolean internetstatus = AppUtils.isNetworkAvailable(context);
        if (!internetstatus) {
            // If the snackbar call throws, the catch still writes the inline message, so the
            // offline notice appears either way.
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));

                // Country code BR selects the Portuguese text; any other country gets the English
                // text.
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                }
                else
                {
                    showMessage("No internet connection");
                }
            }
            catch (Exception e) {
                if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                    showMessage("Sem conexão com a internet");
                }
                else
                {
                    showMessage("No internet connection");
                }

            }
            // Hidden here because no fetch will run later to hide it.
            binding.content.progressDialogBttsPro.setVisibility(View.GONE);
        } else {
            fetchTips();
        }
    }
    /**
     * showTipPages adds to pagerAdapter without creating it, so it must be reached through this
     * method, which creates the adapter first.
     */
    private void showTips(List<DayRecord> tipsList){

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        showTipPages(tipsList);
    }
    /**
     * Fallback for when the snackbar itself throws. It writes the localized fetch-failure text
     * into the inline error view and makes that view visible.
     */
    private void showFailure(){

        if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            binding.content.txtMensagemDeErrorBttsPro.setText("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
        }
        else
        {
            binding.content.txtMensagemDeErrorBttsPro.setText("Failed to get tips from server. Please, try again after few minutes.");
        }
        binding.content.txtMensagemDeErrorBttsPro.setVisibility(View.VISIBLE);
    }
    /**
     * Writes msg into the inline error text and makes it visible. The checkConnection and
     * showFetchError paths use it.
     */
    private void showMessage(String msg){

        binding.content.txtMensagemDeErrorBttsPro.setText(msg);
        binding.content.txtMensagemDeErrorBttsPro.setVisibility(View.VISIBLE);
    }
    private void setupScreen(){

        tipsKey = AppUtils.unmaskText("tipsbtts");      // Nome da collection Btts Pro tips no Firestore
        this.setTitle(getString(R.string.pro_account_text));
        // Must run after tipsKey is assigned, because the online path queries that name
        // immediately.
        checkConnection(this);
    }

    /**
     * Starts an asynchronous get of the whole collection and returns before any data arrives. The
     * lambda captures the empty list, and onTipsFetched fills it on completion.
     */
    private void fetchTips() {

        List<DayRecord> fstoreResult = new ArrayList<>();

        db.collection(tipsKey)
                .get()
                .addOnCompleteListener(task -> onTipsFetched(fstoreResult, task));
    }

    /**
     * On success, each document is mapped to a DayRecord in the order the query returns them. A
     * null result leaves the list empty, which showTipPages then reports as an error. On failure,
     * the exception is logged, the still-empty list goes through showTips so that its error branch
     * runs, and showFetchError adds the inline failure text.
     */
    private void onTipsFetched(List<DayRecord> result, Task<QuerySnapshot> task) {

        if (task.isSuccessful()) {
            if (task.getResult()!=null)
            {
                for (QueryDocumentSnapshot document : task.getResult())
                {
                    DayRecord item = document.toObject(DayRecord.class);
                    result.add(item);
                }
            }
            showTips(result);
        }
        else
        {
            Log.d("TAG", "Error getting documents: ", task.getException());
            showTips(result);
            showFetchError();
        }
    }

    /**
     * Needs at least three records and turns only the first three into tabs, in list order.
     * Example: five records give tabs from indices 0, 1 and 2, and indices 3 and 4 are ignored.
     * Two records, zero records or null show the error snackbar instead. The spinner is hidden
     * first, so every branch ends with it gone.
     */
    private void showTipPages(List<DayRecord> list){

        binding.content.progressDialogBttsPro.setVisibility(View.GONE);
        if (list!=null)
        {
            if(!list.isEmpty()){
                if(list.size()>=3) {

                    // Each fragment receives its record's games under the key item. The cast
                    // requires getGames() to return a Serializable object, otherwise it throws
                    // ClassCastException.
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("item", (Serializable) list.get(0).getGames());
                    TipsListFragment tab1Fragment = new TipsListFragment();
                    tab1Fragment.setArguments(bundle1);

                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("item", (Serializable) list.get(1).getGames());
                    TipsListFragment tab2Fragment = new TipsListFragment();
                    tab2Fragment.setArguments(bundle2);

                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("item", (Serializable) list.get(2).getGames());
                    TipsListFragment tab3Fragment = new TipsListFragment();
                    tab3Fragment.setArguments(bundle3);


                    // Tab titles come from AppUtils.toDayMonth applied to each record's day value.
                    pagerAdapter.addFragment(tab1Fragment, AppUtils.toDayMonth(list.get(0).getDay()));
                    pagerAdapter.addFragment(tab2Fragment, AppUtils.toDayMonth(list.get(1).getDay()));
                    pagerAdapter.addFragment(tab3Fragment, AppUtils.toDayMonth(list.get(2).getDay()));

                    binding.content.viewPager.setAdapter(pagerAdapter);
                    // Opens on the middle tab, index 1 of the three, rather than the first.
                    binding.content.viewPager.setCurrentItem(1);
                    // Links the tab strip to the pager so the strip shows the adapter's pages and
                    // titles.
                    binding.content.tabLayoutBttsPro.setupWithViewPager(binding.content.viewPager);
                }
                else
                {
                    try {
                        // If showing the snackbar throws, showFailure writes the failure text
                        // inline instead.
                        SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
                    } catch (Exception e) {
                        showFailure();
                    }
                }
            }
            else
            {
                try {
                    SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
                } catch (Exception e) {
                    showFailure();
                }
            }
        }
        else
        {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), getApplicationContext(), getString(R.string.erro_ao_buscar_tips));
            } catch (Exception e) {
                showFailure();
            }
        }
    }

    /**
     * The Up arrow enabled in onCreate finishes this screen and returns to whatever started it.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    /**
     * Shows the fetch-error snackbar and the localized inline failure text. The catch repeats the
     * inline text so it still appears when the snackbar throws.
     */
    public void showFetchError(){
        try {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.erro_ao_buscar_tips));

            if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                showMessage("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
            }
            else
            {
                showMessage("Failed to get tips from server. Please, try again after few minutes.");
            }
        }
        catch (Exception e) {
            if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
                showMessage("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
            }
            else
            {
                showMessage("Failed to get tips from server. Please, try again after few minutes.");
            }
        }
        // Runs after both branches, so the spinner is hidden either way.
        binding.content.progressDialogBttsPro.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BttsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Turns on the Up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = FirebaseFirestore.getInstance();

        // Starts the load only after the binding and db are set.
        setupScreen();
    }
}
