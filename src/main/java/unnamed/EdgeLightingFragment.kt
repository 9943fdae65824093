/*
 * Runs the edge-lighting editor screen. It loads one saved SettingsState and uses it to set up a
 * color list, border and run style grids, many seek bars, screen and hole pickers and two position
 * wheels. Each control writes its value both to settings and to the host MarqueeView renderer, so
 * the preview changes while the user edits. Setup in onViewCreated follows a fixed order: load
 * settings, wire the controls from them, push the whole state into the renderer, then tint the
 * radio buttons. On pause, colorList is encoded into settings and the full state is serialized and
 * saved under selectedIndex.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.edgebase.utils.AccessManager
import com.fenvaro.edgebase.utils.PhoneStateHelper
import com.fenvaro.edgebase.view.MarqueeSeekBarView
import com.fenvaro.edgebase.view.MarqueeView
import com.fenvaro.edgebase.view.SteeringWheelView
import com.fenvaro.edgelighting.TemplateActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the edit button and as the callback for the color adapter and its
 * touch helper. Drag, remove, pick and add events from the color row therefore arrive in the
 * methods near the end of the class.
 */
class EdgeLightingFragment : Fragment(), View.OnClickListener, ColorListAdapter.Listener, ColorItemListener.Listener {
    private lateinit var mContext: Context
    /**
     * Set only when the attaching context implements HostCallback. While it is null, every
     * renderer update is skipped and setupControls wires only the three switches.
     */
    private var host: HostCallback? = null
    private lateinit var binding: FragmentEdgeBinding
    /**
     * Created in onAttach. loadSavedSettings reads through it and onPause writes through it.
     */
    private var colorStore: ColorStore? = null
    private var param1: String? = null
    private var param2: String? = null
    private var label: String? = null
    private var touchHelper: ItemTouchCallback? = null
    /**
     * Id of the loaded settings entry and the key that onPause saves under. It stays -1 when
     * loadSavedSettings finds no entry at the stored position, and onPause then saves under -1.
     */
    private var selectedIndex: Int = -1
    /**
     * Working copy of every editable value. It starts as a default SettingsState and is replaced
     * by loadSavedSettings. The control listeners change it in place.
     */
    private var settings: SettingsState = SettingsState()
    /**
     * Color strings in #AARRGGBB form. Filled from settings in setupControls and encoded back into
     * settings in onPause.
     */
    private val colorList: MutableList<String> = ArrayList()
    private var adapter: ColorListAdapter? = null
    private val recyclerViews: MutableList<RecyclerView> = ArrayList()
    private var borderStyleAdapter: BorderStyleAdapter? = null
    private var runStyleAdapter: RunStyleAdapter? = null
    private var screenAdapter: ScreenAdapter? = null
    private var holeScreenAdapter: HoleScreenAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is kept for the whole attachment, because dialogs, adapters and preference
        // reads all use it.
        mContext = context
        colorStore = ColorStore(context)
        if (context is HostCallback) {
            this.host = context
        }
    }

    override fun onClick(v: View?) {
        // setupControls sets the tag to false before it attaches this listener, so the cast always
        // finds a Boolean. From false, a click switches the label to done, shows the press tip and
        // turns edit mode on. From true, all three revert.
        if (v?.id == ViewIds.tv_edit) {
            val tag = binding.tvEdit.tag as Boolean
            val next = !tag
            binding.tvEdit.tag = next
            val text = if (next) StringResourceIds.done else StringResourceIds.fenvaro_edit
            binding.tvEdit.text = resources.getString(text)
            if (tag) {
                binding.tvTipPress.visibility = View.GONE
            } else {
                binding.tvTipPress.visibility = View.VISIBLE
            }
            adapter?.setEditMode(next)
            // Rebinds every row so each one picks up the new edit mode.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both stay null when the fragment is created without arguments.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentEdgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. setupControls seeds every control and colorList from settings, so
        // settings must be loaded first. applyCurrentSettings then sends colorList to the
        // renderer, so it must run after setupControls has filled the list.
        loadSavedSettings()
        setupControls()
        applyCurrentSettings()
        tintButtons()
    }

    fun loadSavedSettings() {
        // positions[0] chooses which stored list to read and positions[1] the entry within it, so
        // the array needs at least two elements.
        val positions: IntArray = SettingsPreferences.getTemplatePositions(mContext)
        if (colorStore != null) {
            val byPanel = colorStore!!.getSettingsList(positions[0])
            // An index out of range keeps the default settings and leaves selectedIndex at -1.
            // Example: a list of 3 entries accepts index 0 to 2, and index 3 is ignored.
            if (positions[1] >= 0 && positions[1] < byPanel.size) {
                settings = byPanel[positions[1]]
                selectedIndex = settings.getId()
                label = settings.toString()
            }
        }
    }

    private fun setupControls() {
        // Permission and preference reads run on the IO dispatcher, and the results are applied
        // back on the main thread where the switches can change. The over-app switch shows on only
        // when overlay permission is granted and its preference is set.
        CoroutineScope(Dispatchers.Main).launch {
            var overAppCheck = false
            var incomingCallCheck = false
            withContext(Dispatchers.IO) {
                overAppCheck = AccessManager.hasOverlayPermission(mContext) && SettingsPreferences.isOverApp(mContext)
                incomingCallCheck =
                    PhoneStateHelper.hasPhoneStatePermission(
                        mContext
                    ) && AccessManager.hasOverlayPermission(mContext)
                // The incoming-call preference is read only when both phone-state and overlay
                // permission are present. If either permission is missing, the switch shows off
                // whatever is stored.
                if (incomingCallCheck) {
                    incomingCallCheck =
                        SettingsPreferences.isIncomingCall(mContext)
                }
            }
            setOverAppChecked(overAppCheck)
            setIncomingCallChecked(incomingCallCheck)
        }
        // The toggle handlers ignore changes unless the button is pressed. This means
        // setWallpaperChecked, setOverAppChecked and setIncomingCallChecked never call back into the host.
        binding.tvSetWallpaper.setOnCheckedChangeListener { buttonView, isChecked -> this.onWallpaperToggle(buttonView, isChecked) }
        binding.tvOverOtherApps.setOnCheckedChangeListener { buttonView, isChecked -> this.onOverAppToggle(buttonView, isChecked) }
        binding.tvCall.setOnCheckedChangeListener { buttonView, isChecked -> this.onIncomingCallToggle(buttonView, isChecked) }
        // Everything below needs the preview view. Without it, only the three switches above are
        // wired, colorList stays empty and no other control gets a value or a listener.
        val marqueeView = host?.getMarqueeView()

        if (marqueeView != null) {
            binding.tvEdit.tag = false
            binding.tvEdit.setOnClickListener(this)
            binding.marqueeRecView.setHasFixedSize(true)
            binding.marqueeRecView.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
            // Drags start by hand through onStartDrag, so the helper's own long-press drag and its
            // swipe are turned off.
            touchHelper = ItemTouchCallback(this)
            touchHelper!!.attachToRecyclerView(binding.marqueeRecView)
            touchHelper?.setLongPressDragEnabled(false)
            touchHelper?.setSwipeEnabled(false)
            colorList.clear()
            // The adapter is built on colorList. The handlers below change that list and notify
            // the adapter rather than creating a new one.
            colorList.addAll(ColorCodec.decode(settings.getColors()))
            adapter = ColorListAdapter(mContext, colorList, this)
            binding.marqueeRecView.setAdapter(adapter)
            recyclerViews.add(binding.marqueeRecView)
            // A horizontal grid with a span of 4, so the styles are laid out in four rows that
            // scroll sideways.
            binding.rvBorderStyle.setLayoutManager(GridLayoutManager(mContext, 4, RecyclerView.HORIZONTAL, false))
            val posX = settings.getBorderStyleGroup()
            val posY = settings.getBorderStyle()
            borderStyleAdapter =
                BorderStyleAdapter(mContext, posX, posY)
            binding.rvBorderStyle.setAdapter(
                borderStyleAdapter
            )
            // A tap stores the row the adapter reports as the style group and the tapped position
            // as the style within it. It then redraws the preview border with that pair.
            borderStyleAdapter?.setListener(
                { position, view ->
                    Logger.log("position=$position")
                    borderStyleAdapter?.setSelected(position)
                    borderStyleAdapter?.notifyDataSetChanged()
                    settings.setBorderStyleGroup(borderStyleAdapter?.getRow() ?: 0)
                    settings.setBorderStyle(position)
                    marqueeView.renderer.setStylePosition(settings.getBorderStyleGroup(), settings.getBorderStyle())
                }
            )
            // Adds one tab for each entry of TemplateActivity.getEdgeResIds, labeled with that
            // string resource. The tab index is the border style group.
            val tabCount =
                TemplateActivity.getEdgeResIds().size
            for (i in 0..<tabCount) {
                binding.tabBorderStyle.addTab(
                    binding.tabBorderStyle.newTab().setText(getString(TemplateActivity.getEdgeResIds()[i]))
                )
            }
            binding.tabBorderStyle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val columnIndex: Int
                        // Only the tab that matches the saved group passes the saved style as its
                        // highlighted column; every other tab passes -1. Example: with group 2 and
                        // style 5 saved, selecting tab 2 passes 5 and selecting tab 0 passes -1.
                        columnIndex = if (settings.getBorderStyleGroup() == tab.position) {
                            settings.getBorderStyle()
                        } else {
                            -1
                        }
                        borderStyleAdapter?.setTabSelection(tab.position, columnIndex)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // Posted so that the tab for the saved group is selected after the tabs added above
            // are in place.
            binding.tabBorderStyle.post { selectCurrentTab() }
            binding.rvRunStyle.setLayoutManager(
                GridLayoutManager(
                    mContext,
                    2,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            // A two-column vertical grid. The saved run style is the initial selection, and a tap
            // stores the new index and sets it as the preview's animation mode.
            val runStyle = settings.getRunStyle()
            runStyleAdapter = RunStyleAdapter(mContext, runStyle)
            binding.rvRunStyle.setAdapter(runStyleAdapter)
            runStyleAdapter?.setListener(
                { position, view ->
                    runStyleAdapter?.setSelected(position)
                    settings.setRunStyle(position)
                    marqueeView.renderer.setAnimationMode(settings.getRunStyle())
                }
            )
            binding.tvLink.setText(
                resources.getString(
                    if (settings.isLink()) StringResourceIds.edge_link_top_radians else StringResourceIds.edge_unlink_top_radians
                )
            )
            // The switch is set before its listener is attached, so restoring the saved link state
            // does not copy the top radius onto the bottom.
            binding.chkLink.setChecked(settings.isLink())
            binding.chkLink.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                settings.setLink(isChecked)
                binding.tvLink.setText(
                    resources.getString(
                        if (settings.isLink()) StringResourceIds.edge_link_top_radians else StringResourceIds.edge_unlink_top_radians
                    )
                )
                // Toggling the link either way copies the current top radius to the bottom bar and
                // to the preview. Only after that is the bottom bar told the new link state.
                binding.sbBottomRadius.setProgress(binding.sbTopRadius.getValue())
                binding.sbBottomRadius.setLink(settings.isLink())
                marqueeView.renderer.setRadiusBottom(binding.sbTopRadius.getValue())
            })
            // Every seek bar follows the same steps: enable, redraw, set its maximum, seed the
            // saved value, then attach a listener that writes the value to settings and to the
            // matching renderer setter. fromUser and isDone are ignored, so each change is applied
            // at once, including those made mid-drag.
            binding.sbTopRadius.setEnable(true)
            binding.sbTopRadius.requestRedraw()
            binding.sbTopRadius.setMaxValue(60)
            // The saved value is seeded before any listener exists, so setup does not write it
            // back to settings or the renderer.
            binding.sbTopRadius.setInitProgress(settings.getTopRadius())
            binding.sbTopRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    settings.setTopRadius(value)
                    marqueeView.renderer.setRadiusTop(value)
                    // While the link is on, the bottom bar follows the top bar.
                    if (settings.isLink()) {
                        binding.sbBottomRadius.setProgress(value)
                    }
                }
            })
            binding.sbBottomRadius.setEnable(true)
            binding.sbBottomRadius.requestRedraw()
            binding.sbBottomRadius.setMaxValue(60)
            binding.sbBottomRadius.setInitProgress(settings.getBottomRadius())
            binding.sbBottomRadius.setLink(settings.isLink())
            binding.sbBottomRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    settings.setBottomRadius(value)
                    marqueeView.renderer.setRadiusBottom(value)
                }
            })
            binding.sbWidth.setEnable(true)
            binding.sbWidth.requestRedraw()
            binding.sbWidth.setMaxValue(20)
            binding.sbWidth.setInitProgress(settings.getWidth())
            binding.sbWidth.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    settings.setWidth(value)
                    marqueeView.renderer.setStrokeWidthFromDp(value)
                }
            })
            binding.sbSpeed.setEnable(true)
            binding.sbSpeed.requestRedraw()
            binding.sbSpeed.setMaxValue(15)
            binding.sbSpeed.setInitProgress(settings.getSpeed())
            binding.sbSpeed.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    settings.setSpeed(value)
                    marqueeView.renderer.setSpeed(value)
                }
            })
            binding.sbRunSpeed.setEnable(true)
            binding.sbRunSpeed.requestRedraw()
            binding.sbRunSpeed.setMaxValue(20)
            binding.sbRunSpeed.setInitProgress(settings.getRunSpeed())
            binding.sbRunSpeed.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    settings.setRunSpeed(value)
                    // The integer run speed is passed as a float step size; for example, 7 becomes
                    // 7.0f.
                    marqueeView.renderer.setStepSize(value.toFloat())
                }
            })
            // A four-column grid of screen shapes. The listener checks the view id the adapter was
            // built with, so it handles only clicks from this grid.
            binding.rvScreen.setLayoutManager(
                GridLayoutManager(
                    mContext,
                    4,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            binding.rvScreen.setItemAnimator(DefaultItemAnimator())
            screenAdapter = ScreenAdapter(mContext, ViewIds.rv_screen)
            screenAdapter!!.setListener { viewId, position, _ ->
                if (viewId == ViewIds.rv_screen) {
                    screenAdapter?.setSelected(position)
                    // Updates the preview path type and the visible panel before storing the
                    // choice.
                    selectScreenPanel(position)
                    settings.setScreenPosition(position)
                }
            }
            binding.rvScreen.setAdapter(screenAdapter)
            // Restores the saved highlight only. The matching panel and path type are set later,
            // in applyCurrentSettings.
            screenAdapter?.setSelected(settings.getScreenPosition())
            binding.rvHoleScreen.setLayoutManager(GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false))
            binding.rvHoleScreen.setItemAnimator(DefaultItemAnimator())
            // Same pattern as the screen grid, with two columns. A chosen position changes the
            // renderer's subtype and shows the circle or capsule controls.
            holeScreenAdapter = HoleScreenAdapter(mContext, ViewIds.rv_hole_screen)
            holeScreenAdapter!!.setListener { viewId, position, _ ->
                if (viewId == ViewIds.rv_hole_screen) {
                    holeScreenAdapter?.setSelected(position)
                    selectHolePanel(position)
                    settings.setScreenHolePosition(position)
                }
            }
            binding.rvHoleScreen.setAdapter(holeScreenAdapter)
            holeScreenAdapter?.setSelected(settings.getScreenHolePosition())

            // The water, notch and hole bars call the renderer before writing settings, the
            // reverse order of the bars above. Both writes still happen in the same callback.
            binding.waterWidth.setEnable(true)
            binding.waterWidth.requestRedraw()
            binding.waterWidth.setMaxValue(80)
            binding.waterWidth.setInitProgress(settings.getWaterWidth())
            binding.waterWidth.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setWaterWidth(value)
                    settings.setWaterWidth(value)
                }
            })
            binding.waterHeight.setEnable(true)
            binding.waterHeight.requestRedraw()
            binding.waterHeight.setMaxValue(120)
            binding.waterHeight.setInitProgress(settings.getWaterHeight())
            binding.waterHeight.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setWaterHeight(value)
                    settings.setWaterHeight(value)
                }
            })
            binding.waterTopRadius.setEnable(true)
            binding.waterTopRadius.requestRedraw()
            binding.waterTopRadius.setMaxValue(80)
            binding.waterTopRadius.setInitProgress(settings.getWaterTopRadius())
            binding.waterTopRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setWaterTopRadius(value)
                    settings.setWaterTopRadius(value)
                }
            })
            binding.waterBottomRadius.setEnable(true)
            binding.waterBottomRadius.requestRedraw()
            binding.waterBottomRadius.setMaxValue(80)
            binding.waterBottomRadius.setInitProgress(settings.getWaterBottomRadius())
            binding.waterBottomRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setWaterBottomRadius(value)
                    settings.setWaterBottomRadius(value)
                }
            })
            binding.notchTopWidth.setEnable(true)
            binding.notchTopWidth.requestRedraw()
            binding.notchTopWidth.setMaxValue(120)
            binding.notchTopWidth.setInitProgress(settings.getNotchTopWidth())
            binding.notchTopWidth.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setNotchTopWidth(value)
                    settings.setNotchTopWidth(value)
                }
            })
            binding.notchBottomWidth.setEnable(true)
            binding.notchBottomWidth.requestRedraw()
            binding.notchBottomWidth.setMaxValue(120)
            binding.notchBottomWidth.setInitProgress(settings.getNotchBottomWidth())
            binding.notchBottomWidth.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setNotchBottomWidth(value)
                    settings.setNotchBottomWidth(value)
                }
            })
            binding.notchHeight.setEnable(true)
            binding.notchHeight.requestRedraw()
            binding.notchHeight.setMaxValue(120)
            binding.notchHeight.setInitProgress(settings.getNotchHeight())
            binding.notchHeight.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setNotchHeight(value)
                    settings.setNotchHeight(value)
                }
            })
            binding.notchTopRadius.setEnable(true)
            binding.notchTopRadius.requestRedraw()
            binding.notchTopRadius.setMaxValue(120)
            binding.notchTopRadius.setInitProgress(settings.getNotchTopRadius())
            binding.notchTopRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setNotchTopRadius(value)
                    settings.setNotchTopRadius(value)
                }
            })
            binding.notchBottomRadius.setEnable(true)
            binding.notchBottomRadius.requestRedraw()
            binding.notchBottomRadius.setMaxValue(120)
            binding.notchBottomRadius.setInitProgress(settings.getNotchBottomRadius())
            binding.notchBottomRadius.setOnSeekBarChangeListener(object : MarqueeSeekBarView.ValueChangeListener {
                override fun onValueChanged(value: Int, fromUser: Boolean, isDone: Boolean) {
                    marqueeView.renderer.setNotchBottomRadius(value)
                    settings.setNotchBottomRadius(value)
                }
            })
            binding.sbCircleSize.setEnable(true)
            binding.sbCircleSize.requestRedraw()
            binding.sbCircleSize.setMaxValue(70)
            binding.sbCircleSize.setInitProgress(settings.getHoleCircleSize())
            // The hole size bars take lambdas instead of listener objects and behave the same:
            // renderer first, then settings.
            binding.sbCircleSize.setOnSeekBarChangeListener(
                { value, fromUser, isDone ->
                    marqueeView.renderer.setCircleSize(value)
                    settings.setHoleCircleSize(value)
                }
            )
            binding.sbCapsuleWidth.setEnable(true)
            binding.sbCapsuleWidth.requestRedraw()
            binding.sbCapsuleWidth.setMaxValue(70)
            binding.sbCapsuleWidth.setInitProgress(settings.getHoleCapsuleWidth())
            binding.sbCapsuleWidth.setOnSeekBarChangeListener(
                { value, fromUser, isDone ->
                    marqueeView.renderer.setCapsuleWidth(value)
                    settings.setHoleCapsuleWidth(value)
                }
            )
            binding.sbCapsuleHeight.setEnable(true)
            binding.sbCapsuleHeight.requestRedraw()
            binding.sbCapsuleHeight.setMaxValue(70)
            binding.sbCapsuleHeight.setInitProgress(settings.getHoleCapsuleHeight())
            binding.sbCapsuleHeight.setOnSeekBarChangeListener(
                { value, fromUser, isDone ->
                    Logger.log("binding.sbCapsuleHeight=$value")
                    marqueeView.renderer.setCapsuleHeight(value)
                    settings.setHoleCapsuleHeight(value)
                }
            )
            // The preview view is passed to each radio handler so it can set the alignment and
            // read back the resulting point.
            binding.rgCircle.setOnCheckedChangeListener(
                { group, checkedId -> onCircleRadioChanged(marqueeView, checkedId) }
            )
            binding.rgCapsule.setOnCheckedChangeListener(
                { group, checkedId -> onCapsuleRadioChanged(marqueeView, checkedId) }
            )
            // While the wheel moves, drag ratios are streamed to the renderer. Only onFinish ends
            // the drag, resyncs the radio group to the alignment the drag produced, and stores
            // both point coordinates in settings.
            binding.steeringWheelView.setOnPositionChangeListener(object : SteeringWheelView.OnPositionChangeListener {
                override fun onFinish() {
                    marqueeView.renderer.endCircleDrag()
                    syncCircleRadio()
                    settings.setHoleCirclePointX(marqueeView.renderer.getCirclePointX())
                    settings.setHoleCirclePointY(marqueeView.renderer.getCirclePointY())
                }

                override fun onPositionChanged(rateX: Double, rateY: Double) {
                    Log.e("TAGF", "rateX=" + rateX + "_rateY=" + rateY)
                    marqueeView.renderer.setCircleTouch(rateX, rateY)
                }

                override fun onReset() {
                    // Reset moves only the preview point. Settings keep the last point stored by
                    // onFinish or by a radio change.
                    marqueeView.renderer.resetCirclePoint()
                }
            })
            // Same flow as the circle wheel, applied to the capsule's drag, alignment and point.
            binding.steeringWheelViewCapsule.setOnPositionChangeListener(object : SteeringWheelView.OnPositionChangeListener {
                override fun onFinish() {
                    marqueeView.renderer.endCapsuleDrag()
                    syncCapsuleRadio()
                    settings.setHoleCapsulePointX(marqueeView.renderer.getCapsulePointX())
                    settings.setHoleCapsulePointY(marqueeView.renderer.getCapsulePointY())
                }

                override fun onPositionChanged(rateX: Double, rateY: Double) {
                    marqueeView.renderer.setCapsuleTouch(rateX, rateY)
                }

                override fun onReset() {
                    marqueeView.renderer.resetCapsulePoint()
                }
            })
        }
    }


    /**
     * Pushes the loaded state into the preview. One call sets all the geometry, and separate calls
     * then set colors, screen and hole panels, border style, animation mode and step size. Does
     * nothing when there is no host view.
     */
    fun applyCurrentSettings() {
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            marqueeView.renderer.applyLayout(
                settings.getTopRadius(),
                settings.getBottomRadius(),
                settings.getWidth(),
                settings.getSpeed(),
                settings.getWaterWidth(),
                settings.getWaterHeight(),
                settings.getWaterTopRadius(),
                settings.getWaterBottomRadius(),
                settings.getHoleCircleSize(),
                settings.getHoleCirclePointX(),
                settings.getHoleCirclePointY(),
                settings.getHoleCapsuleWidth(),
                settings.getHoleCapsuleHeight(),
                settings.getHoleCapsulePointX(),
                settings.getHoleCapsulePointY(),
                settings.getNotchTopWidth(),
                settings.getNotchBottomWidth(),
                settings.getNotchHeight(),
                settings.getNotchTopRadius(),
                settings.getNotchBottomRadius()
            )
            updateScreenColors()
            // These calls also set panel visibility, so the water, hole or notch controls match
            // the saved shape.
            selectScreenPanel(settings.getScreenPosition())
            selectHolePanel(settings.getScreenHolePosition())
            marqueeView.renderer.setStylePosition(
                settings.getBorderStyleGroup(),
                settings.getBorderStyle()
            )
            marqueeView.renderer.setAnimationMode(settings.getRunStyle())
            marqueeView.renderer.setStepSize(settings.getRunSpeed().toFloat())
            // Posted to the view's message queue, so the radio groups are synced on a later
            // main-thread turn rather than inside this call.
            marqueeView.post { syncRadioStates() }
        }
    }

    /**
     * isChecked is the new checked state. It is forwarded only for user presses.
     */
    private fun onWallpaperToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            host?.setWallpaperEnabled(isChecked)
        }
    }

    private fun onOverAppToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            host?.setOverAppEnabled(isChecked)
        }
    }

    private fun onIncomingCallToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            host?.setIncomingCallEnabled(isChecked)
        }
    }

    fun setWallpaperChecked(isChecked: Boolean) {
        binding.tvSetWallpaper.setChecked(isChecked)
    }

    fun setOverAppChecked(isChecked: Boolean) {
        binding.tvOverOtherApps.setChecked(isChecked)
    }

    fun setIncomingCallChecked(isChecked: Boolean) {
        binding.tvCall.setChecked(isChecked)
    }

    private fun selectCurrentTab() {
        // getTabAt returns null for a group outside the tab range, and in that case no tab is
        // selected.
        val tabAt = binding.tabBorderStyle.getTabAt(settings.getBorderStyleGroup())
        tabAt?.select()
    }

    private fun tintButtons() {
        // The first row matches unchecked (negative attribute) and the second matches checked.
        // ColorStateList uses the first row that matches.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val textColor = ContextCompat.getColor(mContext, ColorRes.main_txt)
        val accentColor = ContextCompat.getColor(mContext, ColorRes.colorAccent)
        // accent colour at half alpha for the unchecked state
        val dimAccent = Color.parseColor("#7F" + String.format("%08X", accentColor).substring(2))
        CompoundButtonCompat.setButtonTintList(
            binding.rbLeftCircle, ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        CompoundButtonCompat.setButtonTintList(
            binding.rbMiddleCircle, ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        CompoundButtonCompat.setButtonTintList(
            binding.rbRightCircle,
            ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        CompoundButtonCompat.setButtonTintList(
            binding.rbLeftCapsule,
            ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        CompoundButtonCompat.setButtonTintList(
            binding.rbMiddleCapsule,
            ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        CompoundButtonCompat.setButtonTintList(
            binding.rbRightCapsule, ColorStateList(states, intArrayOf(dimAccent, accentColor))
        )
        binding.rbLeftCircle.setTextColor(textColor)
        binding.rbMiddleCircle.setTextColor(textColor)
        binding.rbRightCircle.setTextColor(textColor)
        binding.rbLeftCapsule.setTextColor(textColor)
        binding.rbMiddleCapsule.setTextColor(textColor)
        binding.rbRightCapsule.setTextColor(textColor)
    }

    private fun syncRadioStates() {
        syncCircleRadio()
        syncCapsuleRadio()
    }

    private fun onCircleRadioChanged(marqueeView: MarqueeView, checkedId: Int) {
        // Acting only when a button is pressed keeps the programmatic check() calls in
        // syncCircleRadio from feeding back into the renderer. Ids map left to 0, middle to 1,
        // right to 2 and any other id to 1. Only the X point is read back and stored; Y keeps its
        // earlier value.
        if (binding.rbLeftCircle.isPressed || binding.rbMiddleCircle.isPressed || binding.rbRightCircle.isPressed) {
            marqueeView.renderer.setCircleAlignment(
                if (checkedId == ViewIds.rb_left_circle) 0 else if (checkedId == ViewIds.rb_middle_circle) 1 else if (checkedId == ViewIds.rb_right_circle) 2 else 1
            )
            settings.setHoleCirclePointX(marqueeView.renderer.getCirclePointX())
        }
    }

    /**
     * Same mapping as onCircleRadioChanged, applied to the capsule buttons and alignment.
     */
    private fun onCapsuleRadioChanged(marqueeView: MarqueeView, checkedId: Int) {
        if (binding.rbLeftCapsule.isPressed || binding.rbMiddleCapsule.isPressed || binding.rbRightCapsule.isPressed) {
            marqueeView.renderer.setCapsuleAlignment(
                if (checkedId == ViewIds.rb_left_capsule) 0 else if (checkedId == ViewIds.rb_middle_capsule) 1 else if (checkedId == ViewIds.rb_right_capsule) 2 else 1
            )
            settings.setHoleCapsulePointX(marqueeView.renderer.getCapsulePointX())
        }
    }

    fun syncCircleRadio() {
        // Reads the alignment from the renderer rather than from settings, so it reflects changes
        // made by dragging. Does nothing without a host view.
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            // The reverse mapping is 0 to left and 1 to middle. Any other alignment, including above
            // 2, checks right.
            val circleAlignment = marqueeView.renderer.getCircleAlignment()
            if (circleAlignment == 0) {
                binding.rgCircle.check(ViewIds.rb_left_circle)
            } else if (circleAlignment == 1) {
                binding.rgCircle.check(ViewIds.rb_middle_circle)
            } else {
                binding.rgCircle.check(ViewIds.rb_right_circle)
            }
        }
    }

    fun syncCapsuleRadio() {
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            // Mirrors syncCircleRadio for the capsule group, with the same mapping: 0, 1, anything
            // else.
            val capsuleAlignment = marqueeView.renderer.getCapsuleAlignment()
            if (capsuleAlignment == 0) {
                binding.rgCapsule.check(ViewIds.rb_left_capsule)
            } else if (capsuleAlignment == 1) {
                binding.rgCapsule.check(ViewIds.rb_middle_capsule)
            } else {
                binding.rgCapsule.check(ViewIds.rb_right_capsule)
            }
        }
    }


    fun selectScreenPanel(position: Int) {
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            // position becomes the path type and the current subtype is kept. selectHolePanel does
            // the reverse, so the two pickers each change one half of the same pair.
            marqueeView.renderer.setSubType(position, marqueeView.renderer.getSubType())
        }
        // Example: position 2 shows only the hole panel, while 0 or any value above 3 hides all
        // three panels.
        binding.clWater.visibility = if (position == 1) View.VISIBLE else View.GONE
        binding.clHole.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding.clNotch.visibility = if (position == 3) View.VISIBLE else View.GONE
    }

    fun selectHolePanel(position: Int) {
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            marqueeView.renderer.setSubType(marqueeView.renderer.getPathType(), position)
        }
        // 0 shows the circle controls, 1 the capsule controls, and any other value shows neither.
        binding.clCircleType.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.clCapsuleType.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    fun updateScreenColors() {
        val marqueeView = host?.getMarqueeView()
        if (marqueeView != null) {
            // Every color edit below calls this after changing colorList, because the renderer
            // gets the colors only through this call.
            marqueeView.renderer.setColorStrings(colorList)
        }
    }

    override fun onMove(
        from: Int,
        to: Int
    ): Boolean {
        // At MAX_COLORS or more, adapter positions equal list indices and the item moves directly.
        // Below that, adapter position 0 has no list entry: moves to or from it are refused, and
        // both positions are shifted down by one. Example: with 3 colors, a drag from 2 to 1
        // removes list index 1 and inserts it at index 0.
        if (colorList.size >= ColorListAdapter.MAX_COLORS) {
            val removed = colorList.removeAt(from)
            colorList.add(to, removed)
            adapter?.notifyItemMoved(from, to)
            return true
        }
        if (to == 0 || from == 0) {
            return false
        }
        val newIndex = from - 1
        if (newIndex < 0 || newIndex >= colorList.size) {
            return false
        }
        val removed = colorList.removeAt(newIndex)
        colorList.add(to - 1, removed)
        adapter?.notifyItemMoved(from, to)
        return true
    }

    override fun onItemRemove(holder: View?, position: Int) {
        // Positions outside the list are ignored. After a removal, the preview and the whole list
        // are refreshed.
        if (position >= 0 && position < colorList.size) {
            colorList.removeAt(position)
            updateScreenColors()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDragStart(adapterPosition: Int) {
    }

    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        // Starts the drag by hand, which is the only way to start one because long-press drag is
        // off.
        touchHelper?.startDrag(holder)
    }

    override fun showColorPicker(
        index: Int,
        adapterPosition: Int
    ) {
        // index addresses colorList and adapterPosition the adapter row, and the two can differ by
        // the offset seen in onMove. parseColor throws if the stored string is malformed.
        val color = Color.parseColor(colorList.get(index))
        val colorSelector = ColorPickerDialog(mContext, color)
        colorSelector.setOnColorSelectedListener(object : ColorPickerListener.Listener {
            override fun onColorSelected(color: Int, hex: String?) {
                // Stores eight hex digits with alpha first, so 0x80FF0000 becomes #80FF0000, the
                // same form that parseColor reads back.
                val strColor = String.format("#%08X", color)
                Logger.log("strColor=$strColor")
                colorList.set(index, strColor)
                adapter?.notifyItemChanged(adapterPosition)
                updateScreenColors()
            }

            override fun onCancel() {
            }
        })
        colorSelector.setShowAlpha(true)
        colorSelector.setShowPreview(true)
        // A BadTokenException from show is logged and the dialog is dropped.
        try {
            colorSelector.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.d(
                "",
                "异常##" + e.message
            )
        }
    }

    override fun addColor() {
        // A new color starts from the accent color. The list changes only when a color is chosen;
        // cancel leaves it as it was.
        val colorSelector = ColorPickerDialog(mContext, ContextCompat.getColor(mContext, ColorRes.colorAccent))
        colorSelector.setOnColorSelectedListener(object : ColorPickerListener.Listener {
            override fun onColorSelected(color: Int, hex: String) {
                val strColor = String.format("#%08X", color)
                colorList.add(strColor)
                updateScreenColors()
                adapter?.notifyDataSetChanged()
                // Scrolls to the last adapter row so the new color is visible.
                binding.marqueeRecView.scrollToPosition(adapter!!.getItemCount() - 1)
            }

            override fun onCancel() {
            }
        })
        colorSelector.setShowAlpha(true)
        colorSelector.setShowPreview(true)
        colorSelector.show()
    }

    override fun onColorsChanged() {
        updateScreenColors()
    }

    override fun onPause() {
        super.onPause()
        // During editing the colors live only in colorList, so they are encoded into settings
        // before settings is serialized. This runs on every pause, so the latest edits are saved
        // under selectedIndex each time the screen leaves the foreground.
        settings.setColors(ColorCodec.encode(colorList))
        val store = colorStore
        if (store != null) {
            store.save(
                selectedIndex,
                store.serialize(settings)
            )
        }
    }

    companion object
}
