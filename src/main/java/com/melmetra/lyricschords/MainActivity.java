/*
 * Home screen of the song list app. It sets up the action bar and drawer and starts mobile ads
 * initialization; if ads are already initialized, it instead places the shared banner and requests
 * an interstitial. It asks the update service for update info and registers a connectivity
 * receiver that shares the ad loader, ad views, ad flow and search helper. The options menu and
 * the drawer route to other screens, theme switching, contact, rating, sharing and the privacy
 * page. Search text flows through applySearchQuery into the song adapter and the section
 * visibility. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.melmetra.lyricschords;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.InterstitialLoadCallback;
import app.main.MainActivityTask;
import app.main.MobileAdsInitListener;
import app.main.SearchDetachListener;
import app.main.SearchExpandListener;

import app.measurement.AdFlow;

import app.tasks.DefaultExecutors;
import tasks.ListenerEntry;
import tasks.TaskResult;
import tasks.ResultSource;

import dialogs.DialogHelper;

import ui.AlertDialogConfig;
import toasts.ToastHelper;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.RolloutFlag;
import com.google.android.material.navigation.NavigationView;
import com.melmetra.lyricschords.screens.AboutUsActivity;
import com.melmetra.lyricschords.screens.FavouriteActivity;
import com.melmetra.lyricschords.screens.GuideActivity;
import com.melmetra.lyricschords.screens.SettingsActivity;

import app.screens.BaseSongListActivity;
import app.screens.SongListBackCallback;

import app.ads.ConnectivityReceiver;
import app.ads.WatchAdViews;

import app.update.UpdateClient;
import app.update.UpdateService;

import utils.AppUtils;
import service.ServiceTask;
import logging.PlayLogger;
import service.ServiceConnector;

import adloading.AdLoader;

import java.util.List;

import errors.ApiError;

import app.adsdk.AdRequestParams;
import app.adsdk.RequestBuilder;
import app.adsdk.RequestConfig;

import app.client.AdsSettingManager;
import app.client.FlagRegistry;
import app.client.InitRunnable;
import app.client.InitStatusListener;
import app.client.RequestConfigParcel;

import review.ReviewFlow;

import app.helper.MenuActions;
import app.helper.MenuCallback;

import app.interstitial.InterstitialAdUnit;

import app.adsutil.BackgroundExecutors;

import app.log.AdsLog;

import results.TaskResults;

import app.callbacks.UpdateInfoListener;

import app.listeners.FailureCallback;

import app.exec.UiExecutor;

import app.results.ActivityResultTask;

public class MainActivity extends BaseSongListActivity {
    public static final int NO_FLAGS = 0;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ConnectivityReceiver connectivityReceiver;
    public WatchAdViews watchAdViews;
    public AdLoader adLoader;
    public AdFlow adFlow;
    public MenuItem searchMenuItem;
    public SearchView searchView;
    /**
     * Set to true once a non-empty query is applied; nothing in this class resets it.
     */
    public boolean hasSearchQuery;
    /**
     * Holds the ReviewFlow whose update client is queried in onCreate and which is handed to
     * activity results.
     */
    public ReviewFlow updateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Home");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Created first because WatchAdViews and the connectivity receiver below reuse this same
        // loader.
        adLoader = new AdLoader(this);

        MobileAdsInitListener initListener = new MobileAdsInitListener(this);
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        boolean startInitialization = false;
        // Under lock, initializing marks initialization in progress and initialized marks it finished.
        synchronized (settingManager.lock) {
            // Another caller is already initializing, so this listener is only queued to be told
            // when that finishes.
            if (settingManager.initializing) {
                settingManager.initListeners.add(initListener);
            } else if (!settingManager.initialized) {
                settingManager.initializing = true;
                settingManager.initListeners.add(initListener);
                startInitialization = true;
            } else {
                // Ads are already initialized, so the completion work runs right away
                settingManager.isInitialized();
                // With ads already initialized, the shared banner is placed in adContainer and an
                // interstitial is requested on the Application's ad state.
                appContext.showBanner(adContainer, this);
                RequestBuilder builder = new RequestBuilder();
                InterstitialAdUnit.load(
                        appContext,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        new AdRequestParams(builder),
                        new InterstitialLoadCallback(appContext));
            }
        }
        // Only the caller that set initializing reaches this block; the work runs under settingLock,
        // not under lock.
        if (startInitialization) {
            synchronized (settingManager.settingLock) {
                try {
                    // createBinder must come first because every following call goes through
                    // settingManager.binder; a RemoteException here skips the rest of the binder
                    // setup but not the flag loading and initialization below.
                    settingManager.createBinder(this);
                    settingManager.binder.setInitCallback(new InitStatusListener(settingManager));
                    settingManager.binder.setAdapterCreator(new AdapterCreator());
                    RequestConfig requestConfig = settingManager.requestConfiguration;
                    // The configuration parcel is sent only when either tag differs from -1.
                    if (requestConfig.tagForChildDirectedTreatment != -1
                            || requestConfig.tagForUnderAgeOfConsent != -1) {
                        try {
                            settingManager.binder.setRequestConfiguration(new RequestConfigParcel(requestConfig));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flag overrides are loaded before the flags below are read.
                AdsFlag.loadOverrides(this);
                // Each rollout flag with AdsFlag.INIT_ON_BG_THREAD picks its own executor, and
                // otherwise initialization runs on this calling thread.
                if ((Boolean) RolloutFlag.INIT_ON_BG_THREAD.get()
                        && (Boolean) FlagRegistry.INSTANCE.reader.get(AdsFlag.INIT_ON_BG_THREAD)) {
                    AdsLog.info("Initializing on bg thread");
                    BackgroundExecutors.THREAD_POOL.execute(new InitRunnable(settingManager, this, 0));
                } else if ((Boolean) RolloutFlag.INIT_ON_SINGLE_BG_THREAD.get()
                        && (Boolean) FlagRegistry.INSTANCE.reader.get(AdsFlag.INIT_ON_BG_THREAD)) {
                    BackgroundExecutors.SERIAL.execute(new InitRunnable(settingManager, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The menu title reads "Theme ( label )", with the label from getThemeName.
        String toggleTitle = "Theme ( " + AppUtils.getThemeName(this, true) + " )";
        MenuItem toggleDarkMode = navigationView.getMenu().findItem(R.id.toggle_dark_mode);
        toggleDarkMode.setTitle(toggleTitle);

        new Thread(new MainActivityTask(this, 0)).start();

        // WatchAdViews gets the activity, the shared Application ad state and the same loader.
        watchAdViews = new WatchAdViews(this, this.appContext, adLoader);

        ReviewFlow reviewFlow = new ReviewFlow(this);
        updateManager = reviewFlow;
        // The update request goes through the ReviewFlow's client: an update service with no
        // connection fails at once with ApiError(-9, 1), and otherwise the request is posted to
        // the connection's handler.
        UpdateClient updateClient = (UpdateClient) reviewFlow.appUpdateClient;
        String packageName = updateClient.context.getPackageName();
        PlayLogger logger = UpdateService.LOGGER;
        UpdateService updateService = updateClient.updateService;
        ServiceConnector connection = updateService.connection;
        TaskResult updateInfoTask;
        if (connection == null) {
            Object[] args = {-9};
            // The error is logged under the PlayCore tag only when error logging is enabled for
            // that tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            updateInfoTask = TaskResults.failed(new ApiError(-9, 1));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            ResultSource taskSource = new ResultSource();
            // Both tasks share taskSource, whose result becomes the returned task; connectTask
            // wraps requestTask and is what gets posted.
            ServiceTask requestTask = new ServiceTask(updateService, taskSource, packageName, taskSource);
            ServiceTask connectTask = new ServiceTask(connection, taskSource, requestTask, 0);
            connection.getHandler().post(connectTask);
            updateInfoTask = taskSource.result;
        }
        UpdateInfoListener infoListener = new UpdateInfoListener(reviewFlow);
        // The completion listener and FailureCallback(14) both run on DefaultExecutors.MAIN_THREAD.
        UiExecutor executor = DefaultExecutors.MAIN_THREAD;
        ListenerEntry listenerEntry = new ListenerEntry(executor, infoListener);
        // The listener is queued on the task's handler list before flush() is called; in the -9
        // branch the task has already failed at this point.
        updateInfoTask.handlers.enqueue(listenerEntry);
        updateInfoTask.flush();
        updateInfoTask.addFailureHandler(executor, new FailureCallback(14));

        adFlow = new AdFlow();
        // adFlow exists before this second MainActivityTask thread starts and before the receiver
        // that takes it is built.
        new Thread(new MainActivityTask(this, 1)).start();
        connectivityReceiver = new ConnectivityReceiver(this, adLoader, watchAdViews, adFlow, this.searchHelper);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for the platform connectivity broadcast; onDestroy unregisters it when the field
        // is non-null.
        registerReceiver(connectivityReceiver, intentFilter);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new SongListBackCallback(this, true, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.main_activity_drawer;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The banner is rebuilt because its adaptive size comes from the current screen width and
        // height.
        appContext.reloadBanner(adContainer, this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        searchMenuItem = menu.findItem(R.id.search);
        MenuItem favourites = menu.findItem(R.id.favourites);
        MenuItem settings = menu.findItem(R.id.action_settings);
        // The search item expands into this SearchView; both listeners below are given the
        // favourites and settings items together with the activity.
        searchView = (SearchView) searchMenuItem.getActionView();

        configureSearchView(searchView);

        SearchExpandListener listener = new SearchExpandListener(this, favourites, settings);
        searchMenuItem.setOnActionExpandListener(listener);

        SearchDetachListener attachListener = new SearchDetachListener(this, favourites, settings);
        searchView.addOnAttachStateChangeListener(attachListener);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any option choice first closes the start drawer if it is open.
        View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers();
        }
        int id = item.getItemId();

        if (id == R.id.search) {
            focusSearchView(searchView);
        } else if (id == R.id.favourites) {
            AppUtils.openActivity(this, FavouriteActivity.class);
        } else if (id == R.id.action_settings) {
            AppUtils.openActivity(this, SettingsActivity.class);
        }
        // The result still comes from the superclass, including for the three items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        MenuActions menuActions = new MenuActions(this);

        if (itemId == R.id.home_nav) {
            drawerLayout.closeDrawers();
        } else if (itemId == R.id.toggle_dark_mode) {
            // The current theme is read from lc_theme_sl with default 0 (the Application uses -1)
            // and passed to switchTheme; the drawer is left open.
            MenuActions.switchTheme(this, AppUtils.getIntPreference(this, "lc_theme_sl", 0));
            return true;
        } else if (itemId == R.id.favourites) {
            AppUtils.openActivity(this, FavouriteActivity.class);
            View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                drawerLayout.closeDrawers();
            }
        } else {
            // Contact, rate, share and privacy return inside their own branches, so only about,
            // setting and guide reach the openActivity call below.
            Class<?> activityClass = null;

            if (itemId == R.id.about) {
                activityClass = AboutUsActivity.class;
            } else if (itemId == R.id.contact) {
                // Any exception while starting the chooser, such as having no app to handle it,
                // ends in a toast and still reports the item as handled.
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    emailIntent.setData(Uri.parse("mailto:support@songbook.example"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request / Contact");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Song: \nArtist: \n ");
                    startActivity(Intent.createChooser(emailIntent, "Choose One:"));
                    return true;
                } catch (Exception e) {
                    ToastHelper.show(this, "Sorry, no any application found!", 0);
                    return true;
                }
            } else if (itemId == R.id.rate_app) {
                // The same MenuCallback instance serves as both the positive and the negative
                // dialog listener.
                MenuCallback rateCallback = new MenuCallback(4, menuActions);

                AlertDialogConfig dialogConfig = new AlertDialogConfig();
                dialogConfig.title = "Rate us on Google Play";
                dialogConfig.message = "Please take a moment to rate us on Google Play and help us improve";
                dialogConfig.positiveListener = rateCallback;
                dialogConfig.negativeListener = rateCallback;
                DialogHelper.show(this, dialogConfig);
                return true;
            } else if (itemId == R.id.setting) {
                activityClass = SettingsActivity.class;
            } else if (itemId == R.id.guide) {
                activityClass = GuideActivity.class;
            } else if (itemId == R.id.share) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Lyrics & Chords : Nepali");

                    String shareBodyText = "Lyrics & Chords : Nepali.\n"
                            + "https://play.google.com/store/apps/details?id=com.example.songbook\n"
                            + " Offline Collection of Nepali Songs to play in Guitar.\n";

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(shareIntent, "Choose one:"));
                    return true;
                } catch (Exception e) {
                    ToastHelper.show(this, "Sorry, no any application found!", 0);
                    return true;
                }
            } else if (itemId == R.id.privacy_policy) {
                // A failure to open the page shows a toast instead of propagating.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.songbook.example/home"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    ToastHelper.show(this, "Sorry, could not complete request!", 0);
                    return true;
                }
            }

            if (activityClass != null) {
                AppUtils.openActivity(this, activityClass);
            }
        }
        // Unmatched ids open nothing but are still reported as handled.
        return true;
    }

    @Override
    public final void clearSearchFocus() {
        // searchView is assigned in onCreateOptionsMenu, so this needs the menu to have been
        // created.
        searchView.clearFocus();
    }

    @Override
    public final void applySearchQuery(String query) {
        // lastQuery records every query, empty ones included; onResume treats null as meaning no
        // search has run yet.
        this.lastQuery = query;

        if (!hasSearchQuery && !query.isEmpty()) {
            hasSearchQuery = true;
        }

        // A non-empty query filters songs under the adapter lock and hides the fourth section. It
        // then shows either the third section when nothing matches, or the first two; null is
        // passed for the sections a call leaves unset.
        if (!query.isEmpty()) {
            List<?> audioList;
            synchronized (songAdapter) {
                audioList = songAdapter.loadSongs(searchHelper, "", query);
            }
            setSectionVisibility(null, null, null, View.GONE);
            if (audioList.isEmpty()) {
                setSectionVisibility(null, null, View.VISIBLE, null);
            } else {
                setSectionVisibility(View.VISIBLE, View.VISIBLE, null, null);
                songAdapter.setIconResource(R.drawable.baseline_history_white_20);
            }
        } else {
            // An empty query reloads history and shows the fourth section again.
            reloadHistory(this);
            setSectionVisibility(null, null, null, View.VISIBLE);
        }
        AppUtils.updateList(songList);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivityResultTask gets the update manager, the request and result codes and this
        // activity, and runs on the UI thread.
        runOnUiThread(new ActivityResultTask(updateManager, requestCode, resultCode, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The interstitial check runs before the banner is placed and its result is ignored; each
        // resume can also request a new interstitial when the time and enabled conditions hold.
        appContext.showInterstitialIfReady(this);
        appContext.showBanner(adContainer, this);

        String currentQuery = AppUtils.getSongFilter(this);
        String previousQuery = this.query;
        // The list refreshes when a previous query exists and != finds a different String
        // reference from the stored filter, or when the adapter holds no songs and no search has
        // ever been applied.
        if ((previousQuery != null && previousQuery != currentQuery)
                || (songAdapter.getSongsCopy().isEmpty() && lastQuery == null)) {
            query = currentQuery;
            refreshSongList();
        }
        // History reloads on every resume, whether or not the list was refreshed.
        reloadHistory(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any ongoing scroll so the list does not keep moving while paused.
        songList.stopScroll();
    }

    @Override
    public final void onDestroy() {
        // searchHelper is closed before super.onDestroy, while the receiver built with it is
        // unregistered only afterwards.
        searchHelper.close();
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }
}
