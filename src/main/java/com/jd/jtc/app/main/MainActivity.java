/*
 * Runs the main screen for MainPresenter. onCreate builds one tab per MainTab, tags each with its
 * enum value, then selects WORK. Each selection goes to showTab, which keeps one fragment per tab
 * under the enum name, adding it on first selection and afterwards only showing or hiding it. The
 * presenter drives the rest through MainView: update prompts, opening sign-in, closing, and the
 * crash dialog.
 */
package com.jd.jtc.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.data.model.UpdateInfo;

/**
 * Main screen: one tab per MainTab, each tab's fragment added once and then hidden or shown.
 */
public class MainActivity extends BaseLoadDataActivity<MainView, MainPresenter> implements MainView {

    @BindView(R.id.main_tabs)
    TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tabs are added unselected, so no selection fires before the listener below exists.
        for (MainTab tab : MainTab.values()) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tab.getTitleRes())
                    .setIcon(tab.getIconRes())
                    .setTag(tab), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab((MainTab) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting WORK goes through the listener, so showTab adds the first fragment; the index
        // relies on the tabs following MainTab order.
        tabLayout.getTabAt(MainTab.WORK.ordinal()).select();
    }

    private void showTab(MainTab selected) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (MainTab tab : MainTab.values()) {
            // Tags are enum names, so fragments restored after recreation are found here and
            // reused rather than added twice.
            Fragment fragment = fragmentManager.findFragmentByTag(tab.name());
            if (tab == selected) {
                if (fragment == null) {
                    // Instantiated by class name, so each tab fragment needs a public no-argument
                    // constructor.
                    fragment = Fragment.instantiate(this, tab.getFragmentClass().getName());
                    transaction.add(R.id.main_content, fragment, tab.name());
                } else {
                    // Showing a hidden fragment triggers its onHiddenChanged, where
                    // BaseLoadDataFragment takes over the action bar.
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // One transaction shows the selected fragment and hides the rest together.
        transaction.commit();
    }

    @Override
    public void showUpdate(final UpdateInfo info) {
        // A forced update cannot be dismissed by back or an outside touch.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title, info.getLatestVersion()))
                .setMessage(info.getUpdateDescription())
                .setCancelable(info.getForceUpgrade() != UpdateInfo.MUST)
                .setPositiveButton(R.string.upgrade_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download link with whatever app handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl())));
                    }
                });
        // Only optional updates get a reject button, so a forced one offers upgrade alone.
        if (info.getForceUpgrade() != UpdateInfo.MUST) {
            builder.setNegativeButton(R.string.upgrade_reject, null);
        }
        builder.show();
    }

    /** No signed-in user: sign-in opens over this screen. */
    @Override
    public void showSignIn() {
        getNavigator().openAuth(this);
    }

    /** Sign-in was left without signing in. */
    @Override
    public void close() {
        finish();
    }

    /** An error reached CrashHandler. The screen may be stopped, so state loss is allowed. */
    @Override
    public void showCrashDialog() {
        getSupportFragmentManager().beginTransaction()
                .add(new OnCrashDialogFragment(), "crash")
                .commitAllowingStateLoss();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showNetworkError() {
    }
}
