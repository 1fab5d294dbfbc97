/*
 * Shows one song's lyrics with a coloured chord line above each lyric line, and lets the user
 * transpose the chords, auto-scroll, toggle the favourite and swipe to neighbouring songs.
 * onCreate reads the song, its position and the queue from the launching intent, wires the views
 * and draws the text through renderLyrics, which reads the shared chordLayout. Every touch goes
 * through dispatchTouchEvent, where a horizontal swipe finishes this screen and reopens it at the
 * previous or next queue position, and the rest goes to the pinch detector. Auto-scroll runs a
 * repeating task on scrollExecutor with a period derived from scrollDelay, which the speed seek
 * bar sets. Resume and pause add up viewing time in shared preferences, and once that total is
 * large enough onResume starts an in-app review request.
 */
package com.melmetra.lyricschords.screens.songDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import detail.ChordDialog;

import app.main.SongListAdapter;

import app.screens.BaseActivity;

import chords.ChordLayout;

import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.R;

import app.data.SongDatabase;

import detail.ContentClickListener;
import detail.ScaleListener;
import detail.ScrollCountDownTimer;
import detail.SongDetailTask;

import dialogs.DialogHelper;

import errors.ApiError;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import listeners.ReviewCompleteListener;

import logging.PlayLogger;

import app.measurement.AdLoadCallback;

import models.Song;

import playreview.ReviewService;

import results.TaskResults;

import review.ReviewFlow;

import service.ServiceConnector;
import service.ServiceTask;

import tasks.TaskResult;
import tasks.ResultSource;

import toasts.ToastHelper;

import utils.AppUtils;

public class SongDetailActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener  {
    /**
     * Static, so it holds whichever song was opened last; onCreate overwrites it from the intent,
     * and the scale buttons and configuration changes re-render its content.
     */
    public static Song song;
    public ApplicationContext appContext;
    public SongDatabase historyStore;

    public int songPosition;
    public TextView sourceView;
    public MenuItem viewScrollItem;
    public LinearLayout adContainer;
    public LinearLayout hiddenTools;
    public ImageView playButton;

    /**
     * Copied from the song; the favourite menu item negates it, and only the value 1 shows the
     * filled icon and the "Added" message.
     */
    public int favouriteFlag;
    /**
     * While true, dispatchTouchEvent skips swipe detection; hideTools clears it, and so does the
     * ACTION_UP that ends a swipeInProgress.
     */
    public boolean isTouchLocked;
    public int themeId;
    public float textSize;
    public boolean touchDown;
    public float touchStartX;
    public float touchStartY;
    /**
     * Transpose steps passed to renderLyrics; the decrease and increase buttons change it by one
     * and restore sets it back to 0.
     */
    public int scaleLevel = 0;
    public TextView scaleValue;
    public ScrollView scrollView;
    public SongListAdapter songQueue;
    public String searchQuery;
    /**
     * Set when a touch outside the tools panel closes it, so the next event takes the else branch
     * in dispatchTouchEvent, skips swipe detection once and clears the flag.
     */
    public boolean toolsDismissed;
    public TextView scrollValue;
    /**
     * Equals 11 minus the scroll speed and is multiplied by 9 to get the scroll period in
     * milliseconds; for example speed 3 gives 8 and a 72 ms period.
     */
    public int scrollDelay;
    public boolean fromFavourites;
    public CountDownTimer countDownTimer;
    public LinearLayout timerContainer;
    public TextView countDownText;
    /**
     * Null until the first startAutoScroll; once set, startAutoScroll skips the countdown and
     * onProgressChanged reschedules with the new speed.
     */
    public ScheduledFuture scrollTask;
    /* One scroll thread for the screen's life; it ends at onDestroy. */
    public final ScheduledExecutorService scrollExecutor = Executors.newSingleThreadScheduledExecutor();
    public boolean userSeeked;
    public ScaleGestureDetector scaleDetector;

    public TextView contentView;
    public ChordLayout chordLayout;
    public TextView titleView;
    public boolean swipeInProgress;
    /**
     * Time of the last resume; onPause subtracts it to get the time spent on screen.
     */
    public long resumeTimeMillis;
    public ChordDialog chordDialog;
    public boolean isFromHistory;

    /**
     * Result of the interstitial attempt in onCreate; when true, onResume does not start a review
     * request.
     */
    public boolean reviewShown;

    /**
     * True after the favourite toggle leaves a negative flag; goToNextSong uses it to step back
     * over the removed queue entry.
     */
    public boolean wasUnfavourited;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The event goes to the views first; the swipe handling below only adds to it, and the
        // result returned comes from the scale detector or the swipe branch, not from super.
        super.dispatchTouchEvent(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if(!isTouchLocked && !toolsDismissed){
            // Touches inside the banner area, or while the tools panel is showing, are never
            // treated as swipes.
            if(!getScreenBounds(adContainer).contains(x, y) && !hiddenTools.isShown()){
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDown = true;
                        touchStartX = ev.getX();
                        touchStartY = ev.getY();
                        if(getSupportActionBar() != null && !getSupportActionBar().isShowing()){
                            // A press while the action bar is hidden shows it for two seconds.
                            hideActionBarBriefly();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        @SuppressWarnings("UnnecessaryLocalVariable") float touchEndX = ev.getX();
                        @SuppressWarnings("UnnecessaryLocalVariable") float touchEndY = ev.getY();
                        float deltaX = touchStartX - touchEndX;
                        float deltaY = touchStartY - touchEndY;
                        // A swipe needs more than 30 px of horizontal travel and less than 40 px
                        // of vertical travel; deltaX is start minus end, so going from x 200 to x
                        // 100 gives 100 and counts as a left swipe to the next song.
                        if (Math.abs(deltaX) > 30.0F && Math.abs(deltaY) < 40.0F) {
                            // Swipe to the right: previous song
                            if (deltaX < 0) {
                                // An empty queue shows a message and ends the event here, without
                                // passing it to the scale detector.
                                if(isQueueEmpty()) return true;
                                if (songPosition > 0) {
                                    songPosition--;
                                    ToastHelper.show(SongDetailActivity.this, " < Previous ",
                                            Toast.LENGTH_SHORT);
                                    // This screen finishes and a new detail screen opens at the
                                    // decremented position with a copy of the queue and the same
                                    // search query.
                                    finish();
                                    overridePendingTransition(R.anim.slide_init, R.anim.slide_out_right);
                                    SongListAdapter.openSongDetail(SongDetailActivity.this, historyStore,
                                            songPosition, fromFavourites, songQueue.getSongsCopy(), searchQuery);
                                } else {
                                    // At position 0 there is no previous song, so only the
                                    // boundary feedback is given.
                                    ToastHelper.show(SongDetailActivity.this, " First Song! ",
                                            Toast.LENGTH_SHORT);
                                    ToastHelper.notifyBoundary(this);
                                }
                                return true;
                            }

                            // Swipe to the left: next song
                            if (deltaX > 0) {
                                goToNextSong();
                                return true;
                            }
                        }
                        break;
                }
            }
        }else{
            // Reached when touch is locked or the panel was just dismissed; clearing the flag lets
            // the next gesture be checked for a swipe again.
            toolsDismissed = false;
        }
        // Hide the tools panel when touching outside of it
        if (hiddenTools.getVisibility() == View.VISIBLE && ev.getAction() == MotionEvent.ACTION_DOWN &&
                !getScreenBounds(hiddenTools).contains(x, y)) {
            hideTools();
            toolsDismissed = true;
        }
        // The lock that went with a swipe ends at the finger lift.
        if(swipeInProgress && ev.getAction() == MotionEvent.ACTION_UP) {
            isTouchLocked = false;
            swipeInProgress = false;
        }
        return scaleDetector.onTouchEvent(ev);
    }

    /**
     * Builds the view's rectangle in screen coordinates from its on-screen location plus its size;
     * a view at (0, 1700) sized 1080 by 150 gives left 0, top 1700, right 1080, bottom 1850.
     */
    public static Rect getScreenBounds(LinearLayout linearLayout) {
        Rect bounds = new Rect();
        int[] coordinates = new int[2];
        linearLayout.getLocationOnScreen(coordinates);
        bounds.left = coordinates[0];
        bounds.top = coordinates[1];
        bounds.right = bounds.left + linearLayout.getWidth();
        bounds.bottom = coordinates[1] + linearLayout.getHeight();
        return bounds;
    }

    /** A function that fires when the decrease button is clicked
     *
     * @param v a reference to the view widget clicked
     */
    public void decreaseScale(View v) {
        // The bound is checked before the decrement, so the lowest reachable level is -11.
        if(scaleLevel >= -10){
            scaleValue.setText(String.format(Locale.US,"%d", --scaleLevel));
            renderLyrics(scaleLevel, song.content);
        }
    }

    /** A function that fires when the increase button is clicked
     *
     * @param v a reference to the view widget clicked
     */
    public void increaseScale(View v) {
        // The bound is checked before the increment, so the highest reachable level is 11.
        if(scaleLevel <= 10){
            scaleValue.setText(String.format(Locale.US,"%d", ++scaleLevel));
            renderLyrics(scaleLevel, song.content);
        }
    }

    /** A function that fires when the restore button is clicked
     *
     * @param v a reference to the view widget clicked
     */
    public void restoreScale(View v) {
        scaleLevel = 0;
        scaleValue.setText(String.format(Locale.US,"%d", 0));
        renderLyrics(scaleLevel, song.content);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles the change itself, so the banner is reloaded and a new
        // ChordLayout and ChordDialog are built on contentView before the text is drawn again at
        // the current level.
        appContext.reloadBanner(adContainer, SongDetailActivity.this);
        chordLayout = new ChordLayout(SongDetailActivity.this, contentView);
        chordDialog = new ChordDialog(SongDetailActivity.this, song.chords, chordLayout);
        renderLyrics(scaleLevel, song.content);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.song_detail_admob);
        Intent intent = getIntent();
        appContext = (ApplicationContext) getApplication();
        songQueue = new SongListAdapter(this, 2131165379);
        // The song extra is required: it is dereferenced a few lines below and on every render.
        song = intent.getParcelableExtra(".model.Song.Main");
        songPosition = intent.getIntExtra("clickedItemPosition", 0);
        isFromHistory = intent.getBooleanExtra("isFromHistory", false);
        fromFavourites = intent.getBooleanExtra("isFromFavActivity", false);
        searchQuery = intent.getStringExtra("searchQuery");

        // The swipe queue replaces the adapter's list under the adapter's lock, the same lock the
        // favourite toggle takes before changing the list.
        ArrayList<Song> songModels = getIntent().getParcelableArrayListExtra("songModelsSwipe");
        if (songModels != null) {
            synchronized (songQueue) {
                songQueue.songs = songModels;
            }
        }
        // Opened for this screen's lifetime and closed in onDestroy.
        historyStore = new SongDatabase(this, fromFavourites);
        // Runs a SongDetailTask with mode 0 on a new background thread.
        new Thread(new SongDetailTask(this, 0)).start();
        favouriteFlag = song.favourite;
        titleView = findViewById(R.id.title);
        sourceView = findViewById(R.id.songSource);
        contentView = findViewById(R.id.contentView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setTitle(song.title); //song name
        themeId = AppUtils.getThemeId(this);

        adContainer = findViewById(R.id.adView);
        hiddenTools = findViewById(R.id.hidden_tools);

        scrollValue = findViewById(R.id.scroll_value);
        playButton = findViewById(R.id.playStart);
        scrollView = findViewById(R.id.scrollView_singleSong);
        countDownText = findViewById(R.id.countDown);
        timerContainer = findViewById(R.id.timerContainer);
        scaleValue = findViewById(R.id.scale_value);
        SeekBar speedSeekBar = findViewById(R.id.speedScale);

        scrollDelay = 11 - appContext.scrollSpeed;
        // Progress is speed minus one, the inverse of the i + 1 in onProgressChanged.
        speedSeekBar.setProgress(appContext.scrollSpeed - 1);
        scrollValue.setText(String.format(Locale.getDefault(),"%d", appContext.scrollSpeed));
        speedSeekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(e -> startAutoScroll());
        textSize = getResources().getDimension(R.dimen.song_text_size);
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener(SongDetailActivity.this));
        resumeTimeMillis = System.currentTimeMillis();
        reviewShown = appContext.showInterstitialIfReady(SongDetailActivity.this);

        SharedPreferences sharedPreferences1 = getSharedPreferences("lc_sh_pf",
                Context.MODE_PRIVATE);
        // The tips dialog shows while the stored flag is absent or true.
        boolean isFirstOpen = sharedPreferences1.getBoolean("song_detail_first", true);
        if (isFirstOpen) DialogHelper.showTips(SongDetailActivity.this);

        // The chord layout must exist before the renderLyrics call below, which reads it.
        chordLayout = new ChordLayout(SongDetailActivity.this, contentView);
        chordDialog = new ChordDialog(SongDetailActivity.this, song.chords, chordLayout);

        titleView.setText(song.title);
        String album = song.album;
        // A null or empty album is shown as the word "Album".
        String albumIfPresent = album == null || album.isEmpty() ? "Album" : album;
        String str = song.artist + ", " + albumIfPresent;
        sourceView.setText(str);//plus album
        renderLyrics(0, song.content);
        contentView.setOnClickListener(new ContentClickListener(SongDetailActivity.this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.single, menu);
        MenuItem addToFavouriteItem = menu.findItem(R.id.addToFavourite);
        // The icon follows favouriteFlag: 1 gives the filled heart and anything else the outline.
        if(addToFavouriteItem != null) addToFavouriteItem.setIcon(favouriteFlag == 1 ?
                R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The scroll task is cancelled and the executor stopped before the views go away, so no
        // scroll step runs after destruction; the song store is then closed.
        if(scrollTask != null) scrollTask.cancel(true);
        scrollExecutor.shutdownNow();
        historyStore.close();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", item.getItemId());
        String itemName = "OtherButton";
        // Any menu selection sets the swipe start point back to zero.
        touchStartX = touchStartY = 0f;
        switch (item.getItemId()) {
            case R.id.chordDiagrams:
                itemName = "ChordDiagramBtn Click";
                chordDialog.openChordDiagrams(SongDetailActivity.this, themeId);
                break;
            case R.id.viewScroll:
                itemName = "ScrollViewBtn Click";
                // Opens the speed panel and disables this menu item until hideTools enables it
                // again.
                hiddenTools.setVisibility(View.VISIBLE);
                viewScrollItem = item;
                item.setEnabled(false);
                break;
            case R.id.addToFavourite:
                itemName = "AddToFavouriteBtn Click";
                // The flag is negated and written into the song in one assignment, so 1 becomes -1
                // and -1 becomes 1.
                song.favourite = favouriteFlag *= -1;
                historyStore.setFavourite(song.id, favouriteFlag);
                wasUnfavourited = favouriteFlag < 0;
                // Unfavouriting a song opened from the favourites list drops it from the queue,
                // and favouriting it again puts it back there. Otherwise the updated song
                // replaces its entry, but only when songPosition is in range.
                if (fromFavourites && wasUnfavourited) {
                    songQueue.removeSongAt(songPosition);
                } else {
                    synchronized (songQueue) {
                        // The "<= size" bound allows inserting at the end: with three songs,
                        // position 3 appends.
                        if (fromFavourites && songPosition >= 0 && songPosition <= songQueue.songs.size()) {
                            songQueue.songs.add(songPosition, song);
                            songQueue.mObservable.notifyItemRangeInserted(songPosition, 1);
                        } else if (songPosition >= 0 && songPosition < songQueue.songs.size()) {
                            songQueue.songs.set(songPosition, song);
                            songQueue.mObservable.notifyItemChanged(songPosition);
                        }
                    }
                }
                ToastHelper.show(this, favouriteFlag == 1 ? "Added To Favourites"
                        : "Removed From Favourites", Toast.LENGTH_SHORT);
                item.setIcon(favouriteFlag == 1 ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                // Runs a SongDetailTask with mode 1 on a new thread after the store update above.
                new Thread(new SongDetailTask(SongDetailActivity.this, 1)).start();
                break;
            case R.id.songDetailTipsItem:
                itemName = "TipsBtn Click";
                DialogHelper.showTips(SongDetailActivity.this);
                break;
        }
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", "image");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Time since the last resume is added both to the in-memory counter and to the stored
        // total used for the review threshold.
        long elapsed = System.currentTimeMillis() - resumeTimeMillis;
        appContext.screenTimeSinceInterstitial += elapsed;
        SharedPreferences updateSp = appContext.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE);
        long timeSpent = updateSp.getLong("lc_rev_duration", 0);
        AppUtils.putLong(appContext, "lc_rev_duration", timeSpent + elapsed);
        resumeTimeMillis = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        appContext.showBanner(adContainer, SongDetailActivity.this);
        appContext.showInterstitialIfReady(SongDetailActivity.this);
        resumeTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE);
        long duration = sharedPreferences.getLong("lc_rev_duration", 0);
        // 540000 ms is nine minutes of total viewing time, and the request also needs no review
        // shown at create and ads enabled.
        if (duration >= 540000 && !reviewShown && appContext.adsEnabled) {
            ReviewFlow reviewFlow = new ReviewFlow(SongDetailActivity.this);
            Context applicationContext = getApplicationContext();
            // The activity itself is used when the application context is null.
            Context context = applicationContext == null ? SongDetailActivity.this : applicationContext;
            AdLoadCallback adCallback = new AdLoadCallback(new ReviewService(context));
            reviewFlow.reviewManager = adCallback;
            ReviewService reviewService = (ReviewService) adCallback.delegate;
            PlayLogger logger = ReviewService.LOGGER;
            logger.info("requestInAppReview (%s)", reviewService.packageName);
            TaskResult reviewTask;
            // Without a service connection, the task is a failed result built from ApiError(-1,
            // 2), and the listener below is still attached to it.
            if (reviewService.connection == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayLogger.format(logger.tag,
                            "Play Store app is either not installed or not the official version", args));
                }
                reviewTask = TaskResults.failed(new ApiError(-1, 2));
            } else {
                ResultSource resultSource = new ResultSource();
                ServiceConnector connector = reviewService.connection;
                ServiceTask requestTask = new ServiceTask(reviewService, resultSource, resultSource, 2);
                // The pending result is registered and its completion listener attached under the
                // connector's lock.
                synchronized (connector.lock) {
                    connector.pending.add(resultSource);
                    resultSource.result.addListener(new AdLoadCallback(connector, resultSource, 9));
                }
                synchronized (connector.lock) {
                    // A previous value above zero means a request was already counted, which is
                    // only logged.
                    if (connector.connectCount.getAndIncrement() > 0) {
                        PlayLogger connectorLogger = connector.logger;
                        Object[] objects = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", PlayLogger.format(connectorLogger.tag,
                                    "Already connected to the service.", objects));
                        }
                    }
                }
                // The bind task, wrapping the review request task, is posted to the connector's
                // handler, and its result source becomes the review task.
                ServiceTask bindTask = new ServiceTask(connector, resultSource, requestTask, 0);
                connector.getHandler().post(bindTask);
                reviewTask = resultSource.result;
            }
            // The completion listener is attached in both branches, and the stored duration is
            // reset so another nine minutes must pass before the next request.
            reviewTask.addListener(new ReviewCompleteListener(reviewFlow, SongDetailActivity.this));
            AppUtils.putLong(SongDetailActivity.this, "lc_rev_duration", 0L);
        }
    }

    /**
     * Function that checks whether or not a song collection is empty
     */
    public final boolean isQueueEmpty(){
        // Works on a copy of the list; when it is empty the user gets a long message plus boundary
        // feedback, and true tells the swipe handlers to stop.
        if(songQueue.getSongsCopy().isEmpty()){
            String message = isFromHistory ? "Disabled for History. Please go back." : "The list is empty. Please go back.";
            ToastHelper.show(SongDetailActivity.this, message, Toast.LENGTH_LONG);
            ToastHelper.notifyBoundary(this);
            return true;
        }
        return false;
    }

    /**
     Go to the next song in song queue.
     */
    public final void goToNextSong() {
        if (isQueueEmpty()) return;
        int sz = songQueue.getSongsCopy().size();
        // Index of the last song: a queue of 5 gives 4.
        int endIndex = --sz;
        // Unfavouriting a song opened from the favourites list removes it from the queue,
        // so the position is moved back by one.
        if(fromFavourites && wasUnfavourited && searchQuery == null) songPosition--;
        // For example position 2 with endIndex 4 finishes this screen and opens position 3.
        if(songPosition < endIndex) {
            songPosition++;
            ToastHelper.show(SongDetailActivity.this, " Next > ", Toast.LENGTH_SHORT);
            finish();
            overridePendingTransition(R.anim.slide_init, R.anim.slide_out_left);
            SongListAdapter.openSongDetail(SongDetailActivity.this, historyStore,
                    songPosition, fromFavourites, songQueue.getSongsCopy(), searchQuery);
        } else {
            // The position moved back above is restored, so a later swipe or the call below
            // starts from it again.
            if(fromFavourites && wasUnfavourited && searchQuery == null) songPosition++;
            // At the end of a fully loaded list only boundary feedback is given; otherwise more
            // songs are loaded and the method runs again with the grown queue.
            if(songQueue.endReached){
                ToastHelper.show(SongDetailActivity.this, " Last Song! ", Toast.LENGTH_SHORT);
                ToastHelper.notifyBoundary(this);
            } else {
                songQueue.loadMoreSongs(historyStore, AppUtils.getSongFilter(this), searchQuery);
                goToNextSong();
            }
        }
    }

    /* Starts auto-scrolling after a countdown, or reschedules the running scroll with the current delay. */
    public final synchronized void startAutoScroll() {
        // The first call shows the countdown, scrolls to the top and delays the first step by 4000
        // ms; later calls cancel the running task and reschedule at once with the current delay.
        int initialDelay = 0;
        if (scrollTask != null) scrollTask.cancel(true);
        else {
            timerContainer.setVisibility(View.VISIBLE);
            int[] tick = new int[] {0};
            Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new ScrollCountDownTimer(this, tick, scaleAnim).start();
            scrollView.scrollTo(0, 0);
            initialDelay = 4000;
        }
        // With a fixed delay, each wait is 9 × scrollDelay ms counted from the end of the previous
        // SongDetailTask mode-3 run.
        scrollTask = scrollExecutor.scheduleWithFixedDelay(new SongDetailTask(this, 3),
                        initialDelay, 9L * scrollDelay, TimeUnit.MILLISECONDS);
    }

    /**
     Renders the song text with its chord lines, with the chords transposed by the given level.
     */
    public final void renderLyrics(int scl, String songStruct) {
        // The leading newline makes index 0 an empty first line of the pairs; for "C G\nhello" the
        // lines become "", "C G", "hello", and padding adds " ", giving pairs ("", "C G") and
        // ("hello", " ").
        songStruct = "\n" + songStruct;
        TextView contentView = this.contentView;
        ChordLayout layout = chordLayout;
        float size = textSize;
        Paint paint = new Paint();
        layout.paint = paint;
        paint.setTextSize(size);
        Context layoutContext = layout.context;
        Typeface typeface = layoutContext.isRestricted() ? null
                : ResourcesCompat.loadFont(layoutContext, R.font.mplus_1m, new TypedValue(), 0, null, false, false);
        ((Paint) layout.paint).setTypeface(typeface);
        String[] lines = songStruct.split("\n");
        // An odd count gets a single-space last line so every chord line has a partner.
        if (lines.length % 2 != 0) {
            lines = Arrays.copyOf(lines, lines.length + 1);
            lines[lines.length - 1] = " ";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Chords used by this render are collected into a fresh list each time.
        layout.usedChords = new ArrayList<>();
        // Lines come in pairs: a chord line followed by its lyric line
        for (int i = 0; i < lines.length; i += 2) {
            // The segment list is cleared here for each line pair and read after splitSegments.
            List<String> segments = (List<String>) layout.segments;
            segments.clear();
            if (lines[i].isEmpty()) {
                lines[i] = " ";
            }
            if (lines[i + 1].isEmpty()) {
                lines[i + 1] = " ";
            }
            layout.splitSegments(lines[i], layout.lineWidth, lines[i + 1]);
            for (String segment : segments) {
                // Each segment holds the chord part and the lyric part separated by a newline;
                // parts[1] is appended as the lyric below.
                String[] parts = segment.split("\n");
                // Splits at each whitespace boundary so every whitespace character is its own
                // token; "C  G" gives "C", " ", " ", "G".
                String[] tokens = parts[0].split("((?<=\\s)|(?=\\s))");
                StringBuilder chordLine = new StringBuilder(tokens.length);
                // Spaces still to be dropped because a transposed chord got longer
                int overflow = 0;
                for (String token : tokens) {
                    if (token.isEmpty() || token.equals("\n")) {
                        continue;
                    }
                    String chord;
                    if (token.equals(" ")) {
                        // Spaces are dropped here to absorb the extra width of a longer transposed
                        // chord.
                        if (overflow > 0) {
                            overflow--;
                            continue;
                        }
                        chord = " ";
                    } else {
                        String trimmed = token.trim();
                        if (trimmed.isEmpty()) {
                            chord = "";
                        } else if (trimmed.contains("/")) {
                            // Slash chords are transposed on both halves and joined with the slash
                            // again.
                            String[] halves = trimmed.split("/", 2);
                            chord = ChordLayout.transpose(scl, halves[0]) + "/" + ChordLayout.transpose(scl, halves[1]);
                        } else {
                            chord = ChordLayout.transpose(scl, trimmed);
                        }
                        // Each distinct chord string is recorded once.
                        if (!((ArrayList<String>) layout.usedChords).contains(chord)) {
                            ((ArrayList<String>) layout.usedChords).add(chord);
                        }
                        // A shorter result is padded with spaces to the token's width so later
                        // chords keep their column; a longer one sets overflow, such as one for a
                        // single-character chord that comes back with two characters, so the next
                        // space is skipped.
                        if (token.length() > chord.length()) {
                            char[] padding = new char[token.length() - chord.length()];
                            Arrays.fill(padding, ' ');
                            chord = chord.concat(new String(padding));
                        } else if (chord.length() > token.length()) {
                            overflow = chord.length() - token.length();
                        }
                    }
                    chordLine.append(chord);
                }
                String chordText = chordLine + "\n";
                SpannableString chordSpan = new SpannableString(chordText);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the whole chord line takes the layout's
                // chord colour.
                chordSpan.setSpan(new ForegroundColorSpan(layout.chordColor), 0, chordText.length(), 33);
                ssb.append(chordSpan);
                // The lyric line is appended as plain text without a colour span.
                ssb.append(new SpannableString(parts[1]) + "\n");
            }
        }
        contentView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     Briefly shows the action bar, then hides it again after two seconds.
     */
    public final void hideActionBarBriefly() {
        if(getSupportActionBar() != null) getSupportActionBar().show();
        // The handler posts to the current thread's looper, and the action bar hides again 2000 ms
        // later.
        new Handler().postDelayed(() -> {
            if (getSupportActionBar() != null) getSupportActionBar().hide();
        }, 2000L);
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress i maps to speed i + 1 and delay 11 minus speed; a running scroll is rescheduled
        // at once at the new rate.
        appContext.scrollSpeed = i + 1;
        scrollDelay = 11 - appContext.scrollSpeed;
        if(scrollValue != null) scrollValue.setText(String.format(Locale.US,"%d", appContext.scrollSpeed));
        if(scrollTask != null) startAutoScroll();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // From now on hideTools also hides the action bar.
        userSeeked = true;
        hideTools();
        if (playButton != null) playButton.setImageResource(R.drawable.ic_play_button);
        // If no scroll is running yet, this starts the countdown and the first scroll.
        startAutoScroll();
    }
    /** A function that finally hides the tools */
    public final void hideTools() {
        // The action bar is hidden only after the user has used the seek bar at least once.
        if(userSeeked && getSupportActionBar() != null) getSupportActionBar().hide();
        hiddenTools.setVisibility(View.GONE);
        viewScrollItem.setEnabled(true);
        isTouchLocked = false;
    }
}
