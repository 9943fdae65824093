/*
 * Drives the launch flow: onCreate reads the application's start count and preload flag, then
 * either shows the terms layout when a network is found, or shows a loading bar and starts the ad
 * countdown. Tapping start requests consent through AdsHelper.w0, then calls showAd and starts the
 * countdown; tapping exit finishes. The CountDownTimer polls checkAdFormat and isAdPrepared every
 * 50 ms and hands over to proceedAfterAd, or at expiry to proceedAfterAd or straight to the next
 * screen. State is shared through public fields: enableTimer ties the timer to onPause and
 * onResume, hasNetwork and focusAdShown gate the single ad attempt on first focus, and isAdLoaded
 * and isAdShowed gate showAd and isAdPrepared.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Launch screen that shows terms, waits up to a time budget for an ad, then opens getTemplateClass()
 * and finishes. Every exit path calls launchNextScreen() before finish().
 */
public abstract class BaseLauncherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by bindViews, so on the no-network and preloaded paths they stay null; onClick and
     * limitScrollHeight assume bindViews ran.
     */
    public RelativeLayout containerLayout;
    public ScrollView termsScrollView;
    public TextView termsTextView;
    public Button startButton;
    public Button exitButton;

    /**
     * Kept so onPause and onDestroy can cancel it; startCountdown replaces it on every call.
     */
    public CountDownTimer countDownTimer;
    /**
     * Becomes true once a countdown is started, and from then on ties the timer to onPause and
     * onResume.
     */
    public boolean enableTimer = false;
    public boolean focusAdShown = false;
    /**
     * Ad wait budget in ms. onCreate lowers it to minAdLoadTime when the application reports a
     * preloaded ad.
     */
    public long adLoadTime = 8000L;
    public long minAdLoadTime = 200L;

    public boolean hasNetwork = false;

    /**
     * Mirrors the application's preload flag; when true, showAd does nothing and
     * showContentOrTimeout skips the loading bar.
     */
    public boolean isAdLoaded = false;
    public boolean isAdShowed = false;

    /**
     * The activity that launchNextScreen starts every time this screen moves on.
     */
    public abstract Class getTemplateClass();

    /**
     * Called when the terms text is tapped, through setupTermsClick and onTermsClicked.
     */
    public abstract void openPrivacyPolicy();

    /**
     * Ticks every 50 ms. isTimeOut makes the exit path run at most once for this timer.
     */
    public final void startCountdown(long delay) {
        countDownTimer = new CountDownTimer(delay, 50) {
            public boolean isTimeOut = false;

            @Override
            public void onTick(long millisUntilFinished) {
                if (isTimeOut) {
                    return;
                }
                // isTimeEnough is true only when under 4000 ms remain. With the default 8000 ms
                // budget in mode 3, only the e0 result counts for the first 4000 ms, and
                // interstitial readiness counts after that.
                if (checkAdFormat(millisUntilFinished < 4000L) || isAdPrepared()) {
                    // Ignores ticks until minAdLoadTime has elapsed. With 8000 and 200, millisUntilFinished must
                    // drop to 7800. A restart from onResume with 200 ms always passes (200 <=
                    // 7800). With a preloaded budget of 200 the threshold is 0, so onFinish
                    // handles it.
                    if (millisUntilFinished <= adLoadTime - minAdLoadTime) {
                        // cancel stops later ticks and onFinish; isTimeOut also guards a callback
                        // that was already queued.
                        this.cancel();
                        isTimeOut = true;
                        // Example with 8000 ms, mode 3 and ads enabled: at 3950 ms left h0 turns
                        // true, so checkAdFormat(true) holds, 3950 <= 7800, and proceedAfterAd
                        // runs.
                        proceedAfterAd();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isTimeOut) {
                    return;
                }
                // On expiry every format may count; with none ready, move on without an ad.
                if (checkAdFormat(true)) {
                    // In mode 3 proceedAfterAd checks e0 and interstitial readiness again, and
                    // moves on without an ad if both have turned false.
                    proceedAfterAd();
                } else {
                    launchNextScreen();
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    // 1 = interstitial ads, 2 = reward ads, 3 = both
    public int getAdMode() {
        // Subclasses override this to choose a mode; any other value makes every readiness check
        // false and every exit plain.
        return 3;
    }

    public boolean isAdEnabled() {
        // When false, loadAd and checkInterstitialAdsIsReady return early and G0 is never called,
        // but the e0, B0 and C0 calls still run.
        return true;
    }

    /**
     * Skipped when an ad was reported preloaded. isAdShowed is set only here and is required by
     * isAdPrepared.
     */
    public final void showAd() {
        if (!isAdLoaded) {
            boolean isShow = AdsHelper.a0(getApplication())
                .y(this);
            if (isShow) {
                AdsHelper.a0(getApplication())
                    .c0();
                // If y returns false, isAdShowed stays false, so isAdPrepared never ends the
                // countdown early and only a ready format or expiry moves on.
                isAdShowed = true;
                // Requests the next load right after showing; m0 is then called through
                // releaseAds.
                loadAd();
                releaseAds();
            }
        }
    }

    /**
     * Never requests a load when ads are disabled, or when h0 or j0 is already true.
     */
    public final void loadAd() {
        if (!isAdEnabled()) {
            return;
        }
        boolean isLoaded = AdsHelper.a0(getApplication())
            .h0() || AdsHelper.a0(getApplication())
            .j0();
        if (!isLoaded) {
            AdsHelper.a0(getApplication())
                .M(this);
        }
    }

    /**
     * Always false until showAd has set isAdShowed. Per-mode conditions are ANDed, and an unknown
     * mode gives false.
     */
    public final boolean isAdPrepared() {
        boolean noAdPending;
        if (getAdMode() == 1) {
            noAdPending = !AdsHelper.a0(getApplication())
                .j0() && !checkInterstitialAdsIsReady();
        } else if (getAdMode() == 2) {
            noAdPending = !AdsHelper.a0(getApplication())
                .f0() && !AdsHelper.a0(getApplication())
                .e0(this);
        } else if (getAdMode() == 3) {
            // Mode 3 example: with isAdShowed true and j0, interstitial readiness, f0 and e0 all
            // false the method returns true; any one of them true makes it false.
            noAdPending = !AdsHelper.a0(getApplication())
                .j0() && !checkInterstitialAdsIsReady() && !AdsHelper.a0(getApplication())
                .f0() && !AdsHelper.a0(getApplication())
                .e0(this);
        } else {
            noAdPending = false;
        }
        return this.isAdShowed && noAdPending;
    }

    /**
     * False for mode 2 or with ads disabled, without asking AdsHelper.
     */
    public final boolean checkInterstitialAdsIsReady() {
        if ((getAdMode() != 1 && getAdMode() != 3)) {
            return false;
        }
        if (!isAdEnabled()) {
            return false;
        }
        return AdsHelper.a0(getApplication())
            .h0();
    }

    /**
     * In mode 3, isTimeEnough false accepts only the e0 result. Unknown modes never report ready.
     */
    public final boolean checkAdFormat(boolean isTimeEnough) {
        if (getAdMode() == 1) {
            return checkInterstitialAdsIsReady();
        } else if (getAdMode() == 2) {
            return AdsHelper.a0(getApplication())
                .e0(this);
        } else if (getAdMode() == 3) {
            if (!isTimeEnough) {
                return AdsHelper.a0(getApplication())
                    .e0(this);
            } else {
                return checkInterstitialAdsIsReady() || AdsHelper.a0(getApplication())
                    .e0(this);
            }
        } else {
            return false;
        }
    }

    /**
     * shouldFinishOnExit() true skips every ad branch. Mode 3 checks e0 before interstitial
     * readiness. G0 is called only after the next screen is started and this one finished, and
     * B0(true) only when G0 returns true.
     */
    public final void proceedAfterAd() {
        if (shouldFinishOnExit()) {
            launchNextScreen();
            finish();
        } else if (getAdMode() == 1) {
            // Mode 1 does not re-check readiness: the next screen always starts and this one
            // finishes, then G0 is tried if ads are enabled.
            launchNextScreen();
            finish();
            if (isAdEnabled()) {
                if (AdsHelper.a0(getApplication())
                    .G0(this)) {
                    AdsHelper.a0(getApplication())
                        .B0(true);
                }
            }
        } else if (getAdMode() == 2) {
            processReward();
        } else if (getAdMode() == 3) {
            if (AdsHelper.a0(getApplication())
                .e0(this)) {
                // Every branch, processReward included, starts the next screen and finishes this
                // activity.
                processReward();
            } else if (checkInterstitialAdsIsReady()) {
                launchNextScreen();
                finish();
                if (isAdEnabled()) {
                    if (AdsHelper.a0(getApplication())
                        .G0(this)) {
                        AdsHelper.a0(getApplication())
                            .B0(true);
                    }
                }
            } else {
                launchNextScreen();
                finish();
            }
        } else {
            launchNextScreen();
            finish();
        }
    }

    public boolean shouldFinishOnExit() {
        // Subclasses return true to make proceedAfterAd skip every ad call; the no-ad path in
        // onFinish does not consult it.
        return false;
    }

    /**
     * The next screen starts before B0 and C0 are called; finish() comes last.
     */
    public final void processReward() {
        launchNextScreen();
        // e0 is asked again here, so B0(true) is skipped if it turned false since the caller's
        // check; C0 is called either way.
        if (AdsHelper.a0(getApplication())
            .e0(this)) {
            AdsHelper.a0(getApplication())
                .B0(true);
        }
        AdsHelper.a0(getApplication())
            .C0(this);
        finish();
    }

    /**
     * Must follow setContentView with the launcher layout, or the lookups find nothing. The height
     * limit is posted so it runs after layout has measured the scroll view.
     */
    public void bindViews() {
        containerLayout = findViewById(R.id.container_layout);
        termsScrollView = findViewById(R.id.term_of_service_scroll_view);
        termsTextView = findViewById(R.id.term_of_service_content_text_view);
        startButton = findViewById(R.id.start_button);
        exitButton = findViewById(R.id.exit_button);

        setupTermsClick();

        termsScrollView.post(() -> limitScrollHeight());
        // This activity handles both buttons; onClick tells them apart by view id.
        startButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    public final void releaseAds() {
        // Called from showAd once an ad has been shown and a new load requested.
        AdsHelper.a0(getApplication())
            .m0();
    }


    public int getContentLayoutId() {
        // A replacement layout must still contain every id that bindViews looks up.
        return R.layout.activity_launcher;
    }

    /**
     * Hook run in onCreate after the preload flag is read and before any content or timer is set
     * up.
     */
    public void onBeforeInit() {
    }

    public void launchNextScreen() {
        // Only starts the next activity; callers finish this one themselves, in the order each
        // path needs.
        startActivity(new Intent(this, getTemplateClass()));
        // Zero resource ids suppress the activity switch animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unless a subclass overrides inflateBinding, BaseActivity sets no content here; it comes
        // later from showContentOrTimeout or showLoadingBar.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Lets the layout extend behind a transparent navigation bar, with LAYOUT_STABLE keeping
        // the insets steady when bars hide or show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView()
            .setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Cutout mode is set only on API 28 (P) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        }

        // First run means d() returns 0. An application not extending AbstractApplication is
        // treated as a first run.
        boolean isFirstRun = true;
        if (getApplication() instanceof AbstractApplication) {
            isFirstRun = ((AbstractApplication) getApplication()).d() == 0;
        }
        if (getApplication() instanceof AppFlagProvider) {
            boolean preLoadAd = ((AppFlagProvider) getApplication()).isAdPreloaded();
            this.isAdLoaded = preLoadAd;
            this.adLoadTime = preLoadAd ? minAdLoadTime : adLoadTime;
        }

        onBeforeInit();
        // Only a first run with a preloaded ad skips the terms screen. Setting hasNetwork here
        // keeps onWindowFocusChanged from calling showAd.
        if (isFirstRun) {
            if (!isAdLoaded) {
                showContentOrTimeout();
            } else {
                hasNetwork = true;
                // No content view is set on this path, so the window stays empty until the
                // countdown moves on.
                startCountdown(adLoadTime);
                enableTimer = true;
            }
        } else {
            showContentOrTimeout();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            // Each focus gain adds the full-screen, hide-navigation and immersive sticky flags on
            // top of those set in onCreate, so both bars are hidden again.
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // focusAdShown limits this to the first focus gain. Skipped whenever hasNetwork is true,
        // i.e. the terms screen or the preloaded path.
        if (!hasNetwork && !focusAdShown) {
            // Reached on the no-network path after showContentOrTimeout has already started the
            // countdown, so the ad attempt overlaps the wait.
            showAd();
            focusAdShown = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0x1111 with RESULT_OK moves on to the next screen.
        if (requestCode == 0x1111 && resultCode == Activity.RESULT_OK) {
            launchNextScreen();
            finish();
        }
    }

    /**
     * With a network, show terms and wait for the start button. Without one, start the ad
     * countdown directly. The loading bar is shown only when no ad was preloaded.
     */
    public final void showContentOrTimeout() {
        hasNetwork = NetworkUtils.hasNetwork(this);
        if (hasNetwork) {
            setContentView(getContentLayoutId());
            bindViews();
            // Animates only when the container was not already visible.
            if (containerLayout.getVisibility() != View.VISIBLE) {
                containerLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
                containerLayout.startAnimation(animation);
            }
        } else {
            if (!isAdLoaded) {
                showLoadingBar();
            }
            // No terms and no start button here, so the countdown begins at once and the first
            // focus gain calls showAd.
            startCountdown(adLoadTime);
            enableTimer = true;
        }
    }

    public final void limitScrollHeight() {
        int maxScrollHeight = getResources()
            .getDimensionPixelSize(R.dimen.promotion_term_of_service_height);

        // Only shrinks. A scroll view already within the limit keeps its height.
        if (termsScrollView.getHeight() > maxScrollHeight) {
            ViewGroup.LayoutParams params = termsScrollView.getLayoutParams();
            // setLayoutParams requests a new layout pass with the fixed height.
            params.height = maxScrollHeight;
            termsScrollView.setLayoutParams(params);
        }
    }

    public void showLoadingBar() {
        // Built in code: a horizontal indeterminate bar, tinted from a color resource and pinned
        // to the bottom with margins.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        int primaryColor = ContextCompat.getColor(this, R.color.promotion_launch_loading_tint_color);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        progressBar.setIndeterminate(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.promotion_loading_progress_bar_height)
        );

        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_bottom);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_horizontal);
        params.setMarginStart(horizontalMargin);
        params.setMarginEnd(horizontalMargin);

        // The window's content parent is a FrameLayout, so these FrameLayout params apply their
        // gravity and margins.
        setContentView(progressBar, params);
    }

    public void setupTermsClick() {
        // Overridable; by default a tap on the terms text goes to onTermsClicked and so to
        // openPrivacyPolicy.
        ViewUtils.setClickListener(termsTextView, this::onTermsClicked);
    }

    public final void onTermsClicked(View view) {
        openPrivacyPolicy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelled so that no pending tick or onFinish starts the next screen after
            // destruction.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulling the timer is what makes onResume restart it, with minAdLoadTime rather than the
        // full budget.
        if (enableTimer) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableTimer) {
            if (countDownTimer == null) {
                // Any time left before the pause is dropped: 5000 ms remaining becomes a fresh 200
                // ms countdown.
                startCountdown(minAdLoadTime);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_button) {
            // Blocks repeat taps from starting more consent requests and timers.
            view.setClickable(false);
            NetworkUtils.markStarted(this);
            // The loading bar replaces the whole content view.
            containerLayout.setVisibility(View.GONE);
            showLoadingBar();
            // Consent is requested with a ConsentCallback; success runs the ad flow, and failure
            // skips the ads and the countdown altogether.
            AdsHelper.a0(getApplication())
                .w0(this, new ConsentCallback() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // showAd runs before the countdown starts.
                        showAd();
                        startCountdown(adLoadTime);
                        // enableTimer is set after the timer exists, so a pause before consent
                        // returns has no timer to cancel or restart.
                        enableTimer = true;
                    }

                    @Override
                    public void onConsentInfoUpdateFailure(String errorMessage) {
                        launchNextScreen();
                        finish();
                    }
                });
        } else if (view.getId() == R.id.exit_button) {
            // finish() is called before P().
            finish();
            AdsHelper.a0(getApplication())
                .P();
        }
    }
}
