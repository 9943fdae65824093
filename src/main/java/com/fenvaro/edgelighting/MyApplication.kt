/*
 * Application class that configures the shared BaseApplication. As soon as a context is attached,
 * it installs the base context helpers. It supplies the app key, a single banner placement,
 * feedback contact info and a privacy flag of false, and it appends two activity classes to the
 * base list. At creation it disables LibrarySettings before ModuleInitializer runs.
 */
package com.fenvaro.edgelighting

import android.content.Context
import com.fenvaro.edgebase.floating.MarqueeOnePixelActivity
import com.fenvaro.lib_pic_album.ui.ripple.PreviewPictureActivity
import unnamed.AppConfigProvider
import unnamed.BannerPlacementProvider
import unnamed.BaseApplication
import unnamed.BaseContextConfig
import unnamed.BaseContextInstaller
import unnamed.FeedbackInfo
import unnamed.LibrarySettings
import unnamed.ModuleInitializer

class MyApplication : BaseApplication(), AppConfigProvider {

    override fun isPrivacyRequired(): Boolean = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, so both helpers are in place before
        // onCreate.
        BaseContextInstaller.install(this)
        BaseContextConfig.attach(this)
    }

    override fun getAppKey(): String = "edgelighting2"

    override fun getBannerPlacements(): MutableList<Any> {
        val bannerPlacementList = mutableListOf<Any>()
        bannerPlacementList.add(BannerPlacementProvider.getInstance().getPlacement())
        return bannerPlacementList
    }

    override fun getActivityClasses(): List<Class<*>?> {
        // The base list is copied into a new ArrayList, so the two additions don't change the list
        // returned by super.
        val list = ArrayList(super.getActivityClasses())
        list.add(MarqueeOnePixelActivity::class.java)
        list.add(PreviewPictureActivity::class.java)
        return list
    }

    override fun getFeedbackInfo(): FeedbackInfo {
        return FeedbackInfo("", "feedback@mail.example")
    }

    override fun onCreate() {
        super.onCreate()
        LibrarySettings.getInstance().setEnabled(false)
        ModuleInitializer.init(this)
    }
}
