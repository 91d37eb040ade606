/*
 * Shown when the splash check finds the build outdated. Both buttons end the app; the update
 * button first opens this package's Play Store page.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.VersionBinding;

public class VersionActivity extends AppCompatActivity {

     VersionBinding binding;


    private void openPlayStore() {
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))
        );
        closeApp();
    }

    private void onUpdateClicked(View view) {
        updateApp();
    }

    private void onExitClicked(View view) {
        exitApp();
    }

    private void closeApp() {
        // finishAffinity closes this task's activities, then System.exit(0) ends the process, so
        // neither button returns to the splash flow.
        finishAffinity();
        System.exit(0);
    }

    public void updateApp() {
        openPlayStore();
    }

    public void exitApp() {
        closeApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.content.txtBtnUpdate.setOnClickListener(v -> onUpdateClicked(v));
        binding.content.txtBtnUpdateLater.setOnClickListener(v -> onExitClicked(v));
    }

}
