package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the settings screen: an AppCompat activity that sets its own toolbar. */
open class BaseSettingsActivity : AppCompatActivity()
