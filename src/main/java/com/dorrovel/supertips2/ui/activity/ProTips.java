/*
 * Shows tips read from one Firestore collection as three date-labelled tabs, with an Up arrow back
 * to the caller. onCreate inflates the binding and gets the Firestore instance, then setupScreen
 * sets the collection name and title and checks the network. When online, fetchTips starts an
 * asynchronous get. The completion callback maps the documents to DayRecords and passes them to
 * showTips, which creates a new FragmentTabAdapter and fills the pager. When offline, on a failed
 * fetch or with fewer than three records, a snackbar or localized inline text appears instead, and
 * the progress indicator is hidden on every path.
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

import app.ui.binding.ProTipsBinding;
import app.model.DayRecord;
import app.tabs.FragmentTabAdapter;
import app.ui.fragment.TipsListFragment;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProTips extends AppCompatActivity {

    /**
     * Firestore handle set in onCreate before setupScreen, since the online branch queries it at
     * once.
     */
    private FirebaseFirestore db;
    /**
     * A new instance is made on each showTips call, so results are never added to an older
     * adapter.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Collection name produced by AppUtils.unmaskText in setupScreen; null until then.
     */
    private String tipsKey;
    /**
     * View binding inflated in onCreate; it holds the pager, tab strip, spinner and error text.
     */
    ProTipsBinding binding;

    /**
     * Offline, it shows the no-internet snackbar and a localized inline message and hides the
     * spinner. Online, it starts the fetch and the callback path hides the spinner later.
     */
    private void checkConnection(Context context){

        boolean internetstatus = AppUtils.isNetworkAvailable(context);
        if (!internetstatus) {
            try {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.no_internet));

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
            // Hidden here because no fetch will run to hide it.
            binding.content.progressDialogPro.setVisibility(View.GONE);
        } else {
            fetchTips();
        }
    }
    /**
     * Creates the adapter that showTipPages fills; showTipPages relies on this having happened.
     */
    private void showTips(List<DayRecord> tipsList){

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        showTipPages(tipsList);
    }
    /**
     * Used only when a snackbar call in showTipPages throws. It puts the localized failure text
     * inline.
     */
    private void showFailure(){

        if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            binding.content.txtMensagemDeErrorPro.setText("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
        }
        else
        {
            binding.content.txtMensagemDeErrorPro.setText("Failed to get tips from server. Please, try again after few minutes.");
        }
        binding.content.txtMensagemDeErrorPro.setVisibility(View.VISIBLE);
    }
    /**
     * Sets the inline error text to msg and makes it visible.
     */
    private void showMessage(String msg){

        binding.content.txtMensagemDeErrorPro.setText(msg);
        binding.content.txtMensagemDeErrorPro.setVisibility(View.VISIBLE);
    }
    private void setupScreen(){

        tipsKey = AppUtils.unmaskText("tipsunder");      // Nome da collection Pro tips no Firestore
        this.setTitle(getString(R.string.pro_account_text));
        // Called after tipsKey is set, because the online path uses it right away.
        checkConnection(this);
    }

    /**
     * The whole collection is requested asynchronously. The empty list captured by the lambda is
     * filled in onTipsFetched.
     */
    private void fetchTips() {

        List<DayRecord> fstoreResult = new ArrayList<>();

        db.collection(tipsKey)
                .get()
                .addOnCompleteListener(task -> onTipsFetched(fstoreResult, task));
    }

    /**
     * On success, each returned document becomes a DayRecord in query order, and a null result
     * leaves the list empty. On failure, the error is logged, the empty list goes through showTips
     * so its error branch runs, and showFetchError then adds the inline failure text.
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
     * Hides the spinner, then builds tabs only when there are at least three records, using
     * indices 0 to 2 in order. Example: three records give three tabs, while a null, empty or
     * two-item list shows the error snackbar.
     */
    private void showTipPages(List<DayRecord> list){

        binding.content.progressDialogPro.setVisibility(View.GONE);
        if (list!=null)
        {
            if(!list.isEmpty()){
                if(list.size()>=3) {

                    Bundle bundle1 = new Bundle();
                    // Games go into the fragment arguments under the key item. The cast needs
                    // getGames() to return a Serializable object.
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


                    // Each tab title is AppUtils.toDayMonth of that record's day.
                    pagerAdapter.addFragment(tab1Fragment, AppUtils.toDayMonth(list.get(0).getDay()));
                    pagerAdapter.addFragment(tab2Fragment, AppUtils.toDayMonth(list.get(1).getDay()));
                    pagerAdapter.addFragment(tab3Fragment, AppUtils.toDayMonth(list.get(2).getDay()));

                    binding.content.viewPager.setAdapter(pagerAdapter);
                    // Opens on the middle tab, index 1.
                    binding.content.viewPager.setCurrentItem(1);
                    binding.content.tabLayoutPro.setupWithViewPager(binding.content.viewPager);
                }
                else
                {
                    // If the snackbar throws, showFailure writes the failure text inline instead.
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
     * Finishes this screen when the Up arrow enabled in onCreate is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    /**
     * Shows the error snackbar plus the localized inline text. The catch repeats the text for when
     * the snackbar throws, and the spinner is hidden afterwards in both cases.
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
        binding.content.progressDialogPro.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Turns on the Up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = FirebaseFirestore.getInstance();

        // Runs last, once the binding and db are ready.
        setupScreen();
    }
}
