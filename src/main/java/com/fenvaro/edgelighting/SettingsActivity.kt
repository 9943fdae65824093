/*
 * Settings screen built from SettingsBinding. Its rows for rate, share, feedback, privacy, gift
 * and more apps are wired to their actions, and the screen hosts a native ad. onCreate inflates
 * the binding before setupViews, styleTexts and loadNativeAd run. loadNativeAd records darkMode,
 * and onDestroy reuses it for the banner call. Each onResume refreshes NetworkUtils and then
 * recomputes the gift visibility and badge, and back presses go through AdsLauncher before the
 * activity closes.
 */
package com.fenvaro.edgelighting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvaro.edgebase.utils.AdsLauncher
import com.fenvaro.edgebase.utils.BroadcastHelper
import net.fenvaro.android.xmlparser.PrivacyActivity
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity
import unnamed.AppPrefs
import unnamed.BaseSettingsActivity
import unnamed.ColorRes
import unnamed.DarkModeChecker
import unnamed.DrawableResourceIds
import unnamed.GiftConfig
import unnamed.NetworkUtils
import unnamed.SettingsBinding
import unnamed.ShareHelper
import unnamed.SingleClickListener
import unnamed.StringResourceIds
import unnamed.SystemBarsHelper

class SettingsActivity : BaseSettingsActivity() {

    /**
     * Set only in loadNativeAd, so it stays false until then.
     */
    var darkMode = false

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupViews, styleTexts and loadNativeAd, because all three read
        // it.
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemBarsHelper.setup(this)

        setupViews()
        styleTexts()
        loadNativeAd()
    }

    private fun setupViews() {
        val activity = this
        // The toolbar becomes the action bar so the up arrow enabled below appears on it, and its
        // navigation click finishes the activity.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener { view -> onNavigationBack(activity, view) }

        // Cập nhật version
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // A versionName of 1.2.0 is shown as V1.2.0, and a null versionName would show as Vnull.
        binding.tvVersion.text = "V" + packageInfo.versionName

        // Bắt sự kiện click
        binding.layoutGift.setOnClickListener { view -> openGiftActivity(activity, view) }
        binding.tvRate.setOnClickListener { view -> onRateClick(activity, view) }

        // The empty onRepeatClick means taps that SingleClickListener treats as repeats do
        // nothing; only onSingleClick opens the page.
        binding.tvPrivacy.setOnClickListener(object : SingleClickListener() {
            override fun onRepeatClick() {}

            override fun onSingleClick() {
                PrivacyActivity.start(this@SettingsActivity, "https://policy.example/apps-policy")
            }
        })

        binding.tvShare.setOnClickListener(object : SingleClickListener() {
            override fun onRepeatClick() {}

            override fun onSingleClick() {
                ShareHelper.share(
                    this@SettingsActivity,
                    getString(StringResourceIds.app_name),
                    "Edge Lighting：Beautiful lighting experience [https://play.google.com/store/apps/details?id=edgelighting.edge.led.borderlight]"
                )
            }
        })

        binding.tvFeedback.setOnClickListener(object : SingleClickListener() {
            override fun onRepeatClick() {}

            override fun onSingleClick() {
                FeedbackActivity.start(this@SettingsActivity, AppPrefs.getFeedbackParam())
            }
        })

        binding.layoutMore.setOnClickListener(object : SingleClickListener() {
            override fun onRepeatClick() {}

            override fun onSingleClick() {
                NetworkUtils.showMore(this@SettingsActivity)
            }
        })
    }

    /**
     * Called once from onCreate, after setupViews has attached the listeners.
     */
    fun styleTexts() {
        binding.tvRate.paint.isFakeBoldText = true
        binding.tvFeedback.paint.isFakeBoldText = true
        binding.tvPrivacy.paint.isFakeBoldText = true
        binding.tvShare.paint.isFakeBoldText = true
        binding.tvSectionTitle.paint.isFakeBoldText = true
        binding.tvVersion.paint.isFakeBoldText = true
        binding.tvVersionLabel.paint.isFakeBoldText = true

        // One color from ColorRes.main_txt is resolved once and applied to all seven text views.
        val colorText = ContextCompat.getColor(this, ColorRes.main_txt)
        binding.tvRate.setTextColor(colorText)
        binding.tvPrivacy.setTextColor(colorText)
        binding.tvShare.setTextColor(colorText)
        binding.tvFeedback.setTextColor(colorText)
        binding.tvVersionLabel.setTextColor(colorText)
        binding.tvSectionTitle.setTextColor(colorText)
        binding.tvVersion.setTextColor(colorText)

        applyRippleBackgrounds()
    }

    /**
     * Reads the dark-mode state once, so the native ad and the later banner call in onDestroy use
     * the same theme.
     */
    fun loadNativeAd() {
        darkMode = DarkModeChecker.isDarkMode()
        AdsLauncher.loadNativeAd(this, binding.adContainer, darkMode)
    }

    /**
     * Called from onResume after NetworkUtils.refresh, so it reads the refreshed gift counts.
     */
    fun updateBadges() {
        // The gift row shows only when GiftConfig enables it and NetworkUtils has gifts to offer.
        // The count badge also needs a count above zero.
        val showGifts = GiftConfig.isEnabled(this) && !NetworkUtils.hasNoGifts()
        if (binding.tvGiftCount != null) {
            // With gifts shown and a count of 3, the badge reads 3. A count of 0 still sets the
            // text to 0 but hides the badge.
            binding.tvGiftCount.text = NetworkUtils.getBadgeCount().toString()
            binding.tvGiftCount.visibility = if (showGifts && NetworkUtils.getBadgeCount() > 0) View.VISIBLE else View.GONE
        }
        if (binding.layoutGift != null) {
            binding.layoutGift.visibility = if (showGifts) View.VISIBLE else View.GONE
        }
    }

    fun applyRippleBackgrounds() {
        // Only the rows with click handlers get the ripple; the version texts and the section
        // title keep their background.
        val res = DrawableResourceIds.btn_ripple_mask
        binding.tvRate.setBackgroundResource(res)
        binding.tvPrivacy.setBackgroundResource(res)
        binding.tvShare.setBackgroundResource(res)
        binding.tvFeedback.setBackgroundResource(res)
        binding.layoutMore.setBackgroundResource(res)
        binding.layoutGift.setBackgroundResource(res)
    }

    /**
     * The activity closes only when AdsLauncher invokes the callback. The result value is ignored,
     * so both true and false lead back.
     */
    override fun onBackPressed() {
        AdsLauncher.handleBack(this, object : AdsLauncher.ResultCallback {
            override fun onResult(result: Boolean) {
                super@SettingsActivity.onBackPressed()
            }
        })
    }

    public override fun onResume() {
        super.onResume()
        NetworkUtils.refresh(this)
        updateBadges()
    }

    /**
     * Passes the darkMode captured in loadNativeAd, then empties the ad container.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsLauncher.showBanner(this, binding.adContainer, darkMode)
        binding.adContainer.removeAllViews()
    }

    companion object {
        /**
         * These helpers take the activity explicitly so the click lambdas in setupViews can
         * forward to them, and the view argument is never used.
         */
        fun onNavigationBack(activity: SettingsActivity, view: View) = activity.finish()

        fun openGiftActivity(activity: SettingsActivity, view: View) {
            activity.startActivity(BroadcastHelper.newIntent(activity, GiftWithGameActivity::class.java))
        }

        fun onRateClick(activity: SettingsActivity, view: View) {
            NetworkUtils.rate(activity)
        }
    }
}
