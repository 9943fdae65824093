/*
 * On Android 12 and later, when SettingsPreferences.isFirstRoundNew is true, reads the display's
 * rounded-corner radii from the window insets and stores them. The insets listener converts the
 * top-left and bottom-left radii to dp and saves them in SettingsPreferences. It then calls
 * saveCornerRadii, which writes halved values into each ColorStore settings row for the first
 * EdgeMaskType id, on an IO coroutine. The activity also names TemplateActivity as its template
 * class and opens the privacy policy page.
 */
package com.fenvaro.edgelighting

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.view.RoundedCorner
import android.view.View
import android.view.WindowInsets
import net.fenvaro.android.xmlparser.PrivacyActivity
import unnamed.BaseLauncherActivity
import unnamed.ColorStore
import unnamed.DimensionUtils
import unnamed.EdgeMaskType
import unnamed.SettingsPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LauncherActivity : BaseLauncherActivity() {

    companion object {
        private fun applyRoundedCorners(activity: LauncherActivity, v: View, insets: WindowInsets): WindowInsets {

            val topLeftCorner = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
            val bottomLeftCorner = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
            // If either left corner is null, nothing is saved and the first-round flag stays set,
            // so the next onCreate registers the listener again.
            if (topLeftCorner != null && bottomLeftCorner != null) {
                var topRadius = topLeftCorner.radius
                var bottomRadius = bottomLeftCorner.radius
                topRadius = DimensionUtils.pxToDp(activity, topRadius)
                bottomRadius = DimensionUtils.pxToDp(activity, bottomRadius)
                SettingsPreferences.store.apply {
                    setRoundedCorner(activity, topRadius)
                    setRoundedCornerBottom(activity, bottomRadius)
                    activity.saveCornerRadii(topRadius, bottomRadius)
                    setFirstRoundNew(activity, false)
                }
            }
            // Removing the listener makes detection run at most once per activity creation. The
            // insets still reach the view's default handling, so layout is not affected.
            activity.window.decorView.setOnApplyWindowInsetsListener(null)
            return v.onApplyWindowInsets(insets)
        }
    }

    fun saveCornerRadii(topRadius: Int, bottomRadius: Int) {

        // Về cơ bản, ta chọn bán kính trên cùng/dưới cùng và chia nó
        val halvedTopRadius = topRadius / 2
        // Integer division drops the remainder, so radii of 45 and 30 dp are stored as 22 and 15.
        val halvedBottomRadius = bottomRadius / 2

        // 1. Khởi tạo đường link kết nối ContentHelper
        val edgeDBHelper = ColorStore(this)

        // 2. Chuẩn bị 3 giá trị cần lưu
        val cv = ContentValues().apply {
            put("topRadius", halvedTopRadius)
            put("bottomRadius", halvedBottomRadius)
            // isLink is 1 only when the halved values match, so 44 and 45 both halve to 22 and
            // count as linked.
            put("isLink", if (halvedTopRadius == halvedBottomRadius) 1 else 0)
        }

        // 3. Lưu 3 giá trị này vào DB cho các edge mask của ID đầu tiên.
        CoroutineScope(Dispatchers.IO).launch {
            // Lấy ID đầu tiên trong mảng IDs
            val id = EdgeMaskType.getIds()[0]
            // Every settings row under that id gets the same three values, and an empty list
            // leaves the store unchanged.
            val listDb = edgeDBHelper.getSettingsList(id)
            for (db in listDb) {
                edgeDBHelper.save(db.id, cv)
            }
        }
    }


    override fun getContentLayoutId(): Int = super.getContentLayoutId()

    override fun getTemplateClass(): Class<*>? = TemplateActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rounded-corner insets exist only from API 31 (S), which is why the version is checked
        // before the listener is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SettingsPreferences.store.isFirstRoundNew(this)) {

            // Đăng ký trình lắng nghe khi cửa sổ nhận được các cạnh lồi (insets)
            val activity = this
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                applyRoundedCorners(activity, view, insets)
            }
        }
    }

    override fun openPrivacyPolicy() {
        PrivacyActivity.start(this, "https://policy.example/apps-policy")
    }
}
