/*
 * Implemented by the application object; the interface itself holds no state or defaults.
 */
package unnamed

/** What the application tells the ads and promotion libraries about itself. */
interface AppConfigProvider {
    fun isPrivacyRequired(): Boolean
    fun getAppKey(): String
    fun getBannerPlacements(): MutableList<Any>
    fun getFeedbackInfo(): FeedbackInfo
}
