/*
 * Application base whose isAdPreloaded returns AdsHelper.a0(this).h0(); BaseLauncherActivity reads
 * that through AppFlagProvider to cut its ad wait to minAdLoadTime.
 */
package unnamed

import com.fenvaro.promotion.ads.helper.AdsHelper
import net.fenvaro.android.xmlparser.application.AbstractApplication

/**
 * The app's base: counts the starts (AbstractApplication), tells the launch screen whether an ad
 * is preloaded, and lists the activities that the ads library is to leave alone (none here).
 */
open class BaseApplication : AbstractApplication(), AppFlagProvider {
    open fun getActivityClasses(): List<Class<*>?> = emptyList()

    override fun isAdPreloaded(): Boolean = AdsHelper.a0(this).h0()
}
