/*
 * Home screen: a navigation drawer around a three-tab tips pager, with the title and an upgrade
 * prompt chosen by account status. onCreate wires the toolbar and drawer toggle and creates an
 * AccessService whose uuid goes into the drawer header. It then registers the upgrade-prompt click
 * and calls setupAccount. setupAccount picks the title and prompt visibility from isVip, then
 * checks the network and fetches the tips collection. The fetch, callback and tab-building path
 * follows the same steps as BttsActivity and ProTips but writes to the views under
 * binding.content.tabPager. Drawer items start other screens, share or open links, show a web page
 * in a dialog, or block the two isVip-gated screens with a snackbar.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;

import app.ui.binding.MainBinding;
import app.model.DayRecord;
import app.tabs.FragmentTabAdapter;
import app.ui.fragment.TipsListFragment;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Firestore handle assigned in onCreate before setupAccount, which can start a query right
     * away.
     */
    private FirebaseFirestore db;
    /**
     * Source of isVip and the uuid. It is created in onCreate and read by setupAccount, the drawer
     * header and the gated menu items.
     */
    private AccessService userIdentity;
    /**
     * Rebuilt on each showTips call, so each result fills a fresh adapter.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Collection name returned by AppUtils.unmaskText. setupAccount sets it before
     * checkConnection, and fetchTips reads it.
     */
    private String tipsKey;
    /**
     * View binding inflated in onCreate. The pager, spinner, error text and upgrade prompt all sit
     * under content.tabPager.
     */
    MainBinding binding;


    /**
     * Offline, it shows a snackbar plus a localized inline message and hides the spinner, since no
     * fetch will hide it later. Online, it leaves the spinner up and starts the fetch.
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
            binding.content.tabPager.progressDialog.setVisibility(View.GONE);
        } else {
            fetchTips(); //buscar no Firestore
        }
    }
    /**
     * Creates the adapter that showTipPages adds to; showTipPages does not create one itself.
     */
    private void showTips(List<DayRecord> tipsList){

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        showTipPages(tipsList);
    }
    /**
     * Fallback used only when a snackbar call in showTipPages throws. It shows the localized
     * failure text inline.
     */
    private void showFailure(){

        if (Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            binding.content.tabPager.txtMensagemDeError.setText("Falha ao obter dicas do servidor. Por favor, tente novamente após alguns minutos.");
        }
        else
        {
            binding.content.tabPager.txtMensagemDeError.setText("Failed to get tips from server. Please, try again after few minutes.");
        }
        binding.content.tabPager.txtMensagemDeError.setVisibility(View.VISIBLE);
    }
    /**
     * Writes msg into the inline error text and makes it visible.
     */
    private void showMessage(String msg){

        binding.content.tabPager.txtMensagemDeError.setText(msg);
        binding.content.tabPager.txtMensagemDeError.setVisibility(View.VISIBLE);
    }
    /**
     * Sets tipsKey, then chooses the title and upgrade-prompt visibility from isVip. Accounts
     * where it holds get the pro title and no prompt; others get the free title and a visible
     * prompt that opens StoreActivity when tapped. The same collection name is used for both kinds
     * of account.
     */
    private void setupAccount(){

        tipsKey = AppUtils.unmaskText("tipsover");

        if (AppUtils.isTrue(userIdentity.isVip())) {

            MainActivity.this.setTitle(getString(R.string.pro_account_text));
            binding.content.tabPager.txtMsgPro.setVisibility(View.GONE);
        }
        else
        {
            MainActivity.this.setTitle(getString(R.string.free_account_text));
            binding.content.tabPager.txtMsgPro.setVisibility(View.VISIBLE);

        }
        // Runs last, after tipsKey is set, because the online path queries it immediately.
        checkConnection(this);
    }

    /**
     * Asynchronous get of the whole collection. The captured list is filled in onTipsFetched after
     * this method has returned.
     */
    private void fetchTips() {

        List<DayRecord> fstoreResult = new ArrayList<>();

        db.collection(tipsKey)
                .get()
                .addOnCompleteListener(task -> onTipsFetched(fstoreResult, task));
    }

    /**
     * On success, each document becomes a DayRecord in query order, and a null result leaves the
     * list empty. On failure, the exception is logged, the empty list goes through showTips so its
     * error branch runs, and showFetchError adds the inline failure text.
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
     * Takes a View so it fits View.OnClickListener through the method reference in setupListeners.
     */
    private void openStore(View view){

        startActivity(new Intent(getApplicationContext(), StoreActivity.class));
    }
    /**
     * Requires at least three records and uses only the first three as tabs, titled by
     * AppUtils.toDayMonth of each day. Example: four records give three tabs and the fourth is
     * ignored, while one record shows the error snackbar. The spinner is hidden before any branch
     * runs.
     */
    private void showTipPages(List<DayRecord> list){

        binding.content.tabPager.progressDialog.setVisibility(View.GONE);
        if (list!=null)
        {
            if(!list.isEmpty()){
                if(list.size()>=3) {
                    Bundle bundle1 = new Bundle();
                    // The games list is stored under the key item and must be Serializable for
                    // this cast to succeed.
                    bundle1.putSerializable("item", (Serializable) list.get(0).getGames());
                    TipsListFragment t1 = new TipsListFragment();
                    t1.setArguments(bundle1);

                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("item", (Serializable) list.get(1).getGames());
                    TipsListFragment t2 = new TipsListFragment();
                    t2.setArguments(bundle2);

                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("item", (Serializable) list.get(2).getGames());
                    TipsListFragment t3 = new TipsListFragment();
                    t3.setArguments(bundle3);

                    pagerAdapter.addFragment(t1, AppUtils.toDayMonth(list.get(0).getDay()));
                    pagerAdapter.addFragment(t2, AppUtils.toDayMonth(list.get(1).getDay()));
                    pagerAdapter.addFragment(t3, AppUtils.toDayMonth(list.get(2).getDay()));

                    binding.content.tabPager.viewPager.setAdapter(pagerAdapter);
                    // Opens on the middle tab, index 1.
                    binding.content.tabPager.viewPager.setCurrentItem(1);
                    binding.content.tabPager.tabLayout.setupWithViewPager(binding.content.tabPager.viewPager);
                }
                else
                {
                    // If the snackbar throws, showFailure puts the failure text inline instead.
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
     * Must run after the binding is inflated, because it attaches the click handler to the upgrade
     * prompt.
     */
    private void setupListeners(){

        binding.content.tabPager.txtMsgPro.setOnClickListener(this::openStore);
    }

    /**
     * Shows the fetch-error snackbar and the localized inline text. The catch repeats the inline
     * text for when the snackbar throws, and the spinner is hidden after either path.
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
        binding.content.tabPager.progressDialog.setVisibility(View.GONE);
    }

    /**
     * Maps the menu id to an action. Branches that build an Intent fall through to the shared
     * startActivity and drawer close at the end. The snackbar, dialog and unknown-id branches
     * close the drawer and return early. Every path returns true, marking the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        Intent intent;
        if (id == R.id.nav_home) {
            // Home starts MainActivity again through an Intent instead of just closing the drawer.
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_betslip) {

            // Branches that leave for another screen hide the spinner first.
            binding.content.tabPager.progressDialog.setVisibility(View.GONE);
            intent = new Intent(getApplicationContext(), BetslipActivity.class);
        } else if (id == R.id.nav_share) {
            // Share sends plain text made of a subject and this app's store listing address, built
            // from getPackageName(), through the system chooser.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Super Tips");
            String link = "https://play.google.com/store/apps/details?id=" +getPackageName()+"\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            intent = Intent.createChooser(shareIntent, "choose one");
        }  else if (id == R.id.nav_rate) {
            // Rate opens this package's listing with ACTION_VIEW, leaving the choice of handler to
            // the system.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        } else if (id == R.id.nav_account) {

            intent = new Intent(getApplicationContext(), AccountActivity.class);
            binding.content.tabPager.progressDialog.setVisibility(View.GONE);
        } else if (id == R.id.nav_more_tips_back) {
            // These two items open fixed listings for other packages, not this app.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.moretips"));
        } else if (id == R.id.nav_more_tips_goals) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.goaltips"));
        } else if (id == R.id.tip_under_pro) {

            // Accounts without isVip get the pro-required snackbar, stay on this screen and have
            // the drawer closed, with no Intent built.
            if (AppUtils.isTrue(userIdentity.isVip()))
            {
                intent = new Intent(getApplicationContext(), ProTips.class);
                binding.content.tabPager.progressDialog.setVisibility(View.GONE);
            }
            else
            {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.pro_required_under));
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        } else if (id == R.id.tip_btts_pro) {

            // Same gate as the item above, but for BttsActivity, using the same pro_required_under
            // message.
            if (AppUtils.isTrue(userIdentity.isVip()))
            {
                intent = new Intent(getApplicationContext(), BttsActivity.class);
                binding.content.tabPager.progressDialog.setVisibility(View.GONE);
            }
            else
            {
                SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.pro_required_under));
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        } else if (id == R.id.nav_vip) {
            intent = new Intent(getApplicationContext(), StoreActivity.class);
            binding.content.tabPager.progressDialog.setVisibility(View.GONE);
        } else if (id == R.id.nav_tc) {
            // Loads the terms URL from resources into a WebView and shows it in a dialog. Because
            // the dialog is not cancelable, only OK closes it.
            WebView view = new WebView(getApplicationContext());
            view.loadUrl(getString(R.string.url_tc));
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.pro_terms);
            builder.setView(view);
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            builder.create().show();

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.nav_pro_e) {
            // Same dialog pattern, showing the pro-details URL.
            WebView view = new WebView(getApplicationContext());
            view.loadUrl(getString(R.string.url_pro_details));
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogTheme);
            builder.setTitle(R.string.pro_details);
            builder.setView(view);
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            builder.create().show();

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        else {
            // Any other id only closes the drawer.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        // Reached only by the branches that assigned intent.
        startActivity(intent);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back first closes an open drawer. Otherwise the fragment back stack size decides: more than
     * one entry starts MainActivity again, exactly one finishes this activity, and zero uses the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Example: with two entries a new MainActivity is started, and this one is neither
            // finished nor popped.
            if (getSupportFragmentManager().getBackStackEntryCount()>1){
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
            }
            else if (getSupportFragmentManager().getBackStackEntryCount()==1){

                finish();
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar before the drawer toggle is built with it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match the drawer's current open or closed
        // state.
        toggle.syncState();

        // Created before the header text and setupAccount, both of which read it.
        userIdentity = new AccessService(this);

        db = FirebaseFirestore.getInstance();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the first header view of the navigation drawer, which holds the uuid text.
        View v_header = navigationView.getHeaderView(0);

        TextView txt = v_header.findViewById(R.id.txt_uuid);

        txt.setText(userIdentity.getUuid());
        // The prompt's click handler is attached before setupAccount decides whether the prompt is
        // visible.
        setupListeners();

        // Starts the account setup and tips load once the binding, db and userIdentity are ready.
        setupAccount();
    }
}
