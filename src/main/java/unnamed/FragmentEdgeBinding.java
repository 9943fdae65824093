/*
 * Holds typed references to the views of the fragment_edge layout, so callers can reach them
 * without doing their own id lookups. inflate builds the tree from fragment_edge and passes its
 * root to bind. bind looks up each required child id under that root in a fixed order and stops at
 * the first one that is absent. If every id is found, bind passes all the found views, plus the
 * root cast to ConstraintLayout, to the constructor, which only copies them into public final
 * fields that getRoot and callers read. A binding therefore exists only when every listed id was
 * found, and an absent id surfaces as a NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.edgebase.view.MarqueeSeekBarView;
import com.fenvaro.edgebase.view.SteeringWheelView;
import com.google.android.material.tabs.TabLayout;

/**
 * Each public final field is assigned once in the constructor and never changes, so a binding
 * always refers to the view objects it was built with. To point at other views, build a new
 * binding with bind. The fields, the constructor parameters and the lookups in bind all run in the
 * alphabetical order of the id names, from capsule_height_icon to water_width_icon, with rootView
 * first. Keeping that single order when a view is added or removed lets the lists be checked
 * against each other. The binding holds strong references to every bound view for as long as it
 * stays reachable.
 */
public final class FragmentEdgeBinding implements ViewBinding {

    /**
     * The root of the bound tree, which is not found by id. bind receives it as its argument and
     * casts it to ConstraintLayout only after every child lookup has succeeded. When the binding
     * comes from inflate, this is the inflated fragment_edge root and never the parent passed to
     * inflate. Code that moves or removes this layout should therefore use this reference, not the
     * parent.
     */
    public final ConstraintLayout rootView;
    /**
     * capsuleHeightIcon, capsulePositionIcon and capsuleWidthIcon are the first three TextView
     * fields and take the first three TextView constructor parameters in order. With thirty
     * TextView parameters, the compiler cannot catch two of them being swapped. Only matching
     * positions against the lookups in bind keeps each field tied to its own id.
     */
    public final TextView capsuleHeightIcon;
    public final TextView capsulePositionIcon;
    public final TextView capsuleWidthIcon;
    /**
     * chkLink is an AppCompatCheckBox, while the tvLink field further down is a plain TextView.
     * They are separate views found under separate ids, chk_link and tv_link, and bind requires
     * both to be present.
     */
    public final AppCompatCheckBox chkLink;
    /**
     * circlePositionIcon and circleSizeIcon come right after chkLink in every list, yet their
     * constructor parameters are textView4 and textView5. The parameter numbers count TextViews
     * only, so the checkbox between them does not use up a number.
     */
    public final TextView circlePositionIcon;
    public final TextView circleSizeIcon;
    /**
     * The twelve cl fields from clBorderColor to clWater are ConstraintLayouts found under the
     * root, separate from rootView even though they share its type. In the constructor they take
     * constraintLayout2 to constraintLayout13, because constraintLayout is the root. In bind the
     * same views are named constraintLayout to constraintLayout12, so the numbers differ by one
     * between the two methods and must be paired by position, not by name.
     */
    public final ConstraintLayout clBorderColor;
    /**
     * clBorderSettings and tvBorderSettings share a name stem, but they are different views from
     * the different ids cl_border_settings and tv_border_settings. bind fails if either one is
     * absent.
     */
    public final ConstraintLayout clBorderSettings;
    public final ConstraintLayout clBorderStyle;
    public final ConstraintLayout clCapsuleType;
    public final ConstraintLayout clCircleType;
    /**
     * clDefaultSettings, clFunction and the other containers in this block are only stored. This
     * binding changes no visibility, size or other property of them, so any such handling belongs
     * to the code that holds the binding.
     */
    public final ConstraintLayout clDefaultSettings;
    public final ConstraintLayout clFunction;
    public final ConstraintLayout clHole;
    /**
     * clHoleTab and clHole come from two distinct ids. A single view in the layout cannot satisfy
     * both lookups, so the layout needs one view for each.
     */
    public final ConstraintLayout clHoleTab;
    public final ConstraintLayout clNotch;
    public final ConstraintLayout clRunStyle;
    public final ConstraintLayout clWater;
    /**
     * marqueeRecView is the one field whose id constant keeps the same camel-case spelling as the
     * field, ViewIds.marqueeRecView, rather than a snake_case id. It sits between the cl fields
     * and the notch fields because that is where its id sorts.
     */
    public final RecyclerView marqueeRecView;
    /**
     * The notch fields alternate between a MarqueeSeekBarView and its TextView icon. The
     * constructor parameters alternate the same way: marqueeSeekBarView with textView6,
     * marqueeSeekBarView2 with textView7, and so on up to marqueeSeekBarView5 with textView10.
     * Because the two types differ, placing a seek bar in an icon slot would not compile, but
     * swapping two seek bars or two icons would compile and silently mis-wire the fields.
     */
    public final MarqueeSeekBarView notchBottomRadius;
    /**
     * Worked example of the positional wiring: the notch_bottom_radius_icon lookup in bind yields
     * textView41. That is the sixth TextView passed, so it arrives as textView6 and is stored
     * here.
     */
    public final TextView notchBottomRadiusIcon;
    public final MarqueeSeekBarView notchBottomWidth;
    public final TextView notchBottomWidthIcon;
    public final MarqueeSeekBarView notchHeight;
    public final TextView notchHeightIcon;
    public final MarqueeSeekBarView notchTopRadius;
    public final TextView notchTopRadiusIcon;
    public final MarqueeSeekBarView notchTopWidth;
    public final TextView notchTopWidthIcon;
    /**
     * The six RadioButton fields follow id order, which interleaves them as left capsule, left
     * circle, middle capsule, middle circle, right capsule, right circle. Capsule buttons are not
     * grouped before circle buttons. radioButton to radioButton6 follow the same interleaved
     * order, so radioButton2 is rbLeftCircle, not rbMiddleCapsule.
     */
    public final RadioButton rbLeftCapsule;
    public final RadioButton rbLeftCircle;
    public final RadioButton rbMiddleCapsule;
    public final RadioButton rbMiddleCircle;
    public final RadioButton rbRightCapsule;
    public final RadioButton rbRightCircle;
    /**
     * rgCapsule and rgCircle are bound as independent lookups. Nothing here checks which
     * RadioButtons sit inside which RadioGroup. That nesting comes only from the layout, and bind
     * would succeed the same way if a button were moved to another group or out of both.
     */
    public final RadioGroup rgCapsule;
    public final RadioGroup rgCircle;
    /**
     * rvBorderStyle, rvHoleScreen, rvRunStyle and rvScreen, like marqueeRecView, are stored
     * exactly as inflated. This binding attaches no adapter to any of them, so an adapter has to
     * be set by the code that uses the binding before the lists can show items.
     */
    public final RecyclerView rvBorderStyle;
    public final RecyclerView rvHoleScreen;
    public final RecyclerView rvRunStyle;
    public final RecyclerView rvScreen;
    /**
     * The eight sb fields are MarqueeSeekBarView instances looked up like any other view. In the
     * constructor they take marqueeSeekBarView6 to marqueeSeekBarView13, after the five notch seek
     * bars and before the four water seek bars. That is why their parameter numbers start at six.
     */
    public final MarqueeSeekBarView sbBottomRadius;
    /**
     * sbCapsuleHeight, notchHeight and waterHeight are three separate views with their own ids.
     * Reading or changing one through this binding has no effect on the others.
     */
    public final MarqueeSeekBarView sbCapsuleHeight;
    public final MarqueeSeekBarView sbCapsuleWidth;
    public final MarqueeSeekBarView sbCircleSize;
    /**
     * sbRunSpeed and sbSpeed are distinct views found under sb_run_speed and sb_speed.
     * sb_run_speed sorts first, so it is passed as marqueeSeekBarView10 and sb_speed as
     * marqueeSeekBarView11.
     */
    public final MarqueeSeekBarView sbRunSpeed;
    public final MarqueeSeekBarView sbSpeed;
    public final MarqueeSeekBarView sbTopRadius;
    public final MarqueeSeekBarView sbWidth;
    /**
     * steeringWheelView and steeringWheelViewCapsule share the SteeringWheelView type. They are
     * told apart only by their ids, steering_wheel_view and steering_wheel_view_capsule, and by
     * their order as the parameters steeringWheelView and steeringWheelView2.
     */
    public final SteeringWheelView steeringWheelView;
    public final SteeringWheelView steeringWheelViewCapsule;
    /**
     * tabBorderStyle is the only TabLayout field, so exactly one constructor slot accepts a
     * TabLayout. bind finds it after the steering wheels and before the tv fields.
     */
    public final TabLayout tabBorderStyle;
    /**
     * The tv fields from tvBorderColor to tvWidth are mostly TextViews, taking textView11 to
     * textView26, but tvCall, tvOverOtherApps and tvSetWallpaper among them are AppCompatCheckBox.
     * The prefix therefore does not give the type. Checkbox methods such as isChecked or
     * setOnCheckedChangeListener exist only on those three in this block.
     */
    public final TextView tvBorderColor;
    public final TextView tvBorderSettings;
    public final TextView tvBorderStyle;
    public final TextView tvBottomRadius;
    /**
     * tvCall takes appCompatCheckBox2, the second checkbox parameter after chkLink's
     * appCompatCheckBox. Checkbox parameters are numbered in id order across the whole class, so
     * tv_over_other_apps gets 3 and tv_set_wallpaper gets 4.
     */
    public final AppCompatCheckBox tvCall;
    public final TextView tvEdit;
    public final TextView tvHoleSetting;
    /**
     * tvLink is a TextView under tv_link and is unrelated by type to chkLink. Any coupling between
     * the two would have to come from code outside this binding.
     */
    public final TextView tvLink;
    public final TextView tvNotchSetting;
    public final TextView tvNotchStyle;
    public final AppCompatCheckBox tvOverOtherApps;
    public final TextView tvRunSpeed;
    public final TextView tvRunStyle;
    public final AppCompatCheckBox tvSetWallpaper;
    public final TextView tvSpeed;
    /**
     * tvTipPress is a plain TextView like its neighbours tvSpeed and tvTopRadius. Its slot is
     * textView23, fixed by where tv_tip_press sorts among the tv ids.
     */
    public final TextView tvTipPress;
    public final TextView tvTopRadius;
    public final TextView tvWaterDropSetting;
    public final TextView tvWidth;
    /**
     * The water fields close every list and pair each MarqueeSeekBarView with a TextView icon in
     * the same way as the notch fields. They use marqueeSeekBarView14 to marqueeSeekBarView17 and
     * textView27 to textView30. water_width_icon comes last, which also makes it the final lookup
     * in bind.
     */
    public final MarqueeSeekBarView waterBottomRadius;
    public final TextView waterBottomRadiusIcon;
    public final MarqueeSeekBarView waterHeight;
    public final TextView waterHeightIcon;
    public final MarqueeSeekBarView waterTopRadius;
    public final TextView waterTopRadiusIcon;
    public final MarqueeSeekBarView waterWidth;
    public final TextView waterWidthIcon;

    /**
     * Takes one argument per field, rootView first and the rest in id order, and only stores them.
     * It performs no null checks; non-null fields are guaranteed by bind, not here, and a direct
     * call with nulls would simply store them. Because many parameters share a type, for example
     * thirty TextViews and seventeen MarqueeSeekBarViews, the call in bind must list its locals in
     * exactly this order. Adding a view means inserting a parameter, a field, an assignment and a
     * lookup at the same sorted position in all four places.
     */
    public FragmentEdgeBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, AppCompatCheckBox appCompatCheckBox, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13, RecyclerView recyclerView, MarqueeSeekBarView marqueeSeekBarView, TextView textView6, MarqueeSeekBarView marqueeSeekBarView2, TextView textView7, MarqueeSeekBarView marqueeSeekBarView3, TextView textView8, MarqueeSeekBarView marqueeSeekBarView4, TextView textView9, MarqueeSeekBarView marqueeSeekBarView5, TextView textView10, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioGroup radioGroup, RadioGroup radioGroup2, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, MarqueeSeekBarView marqueeSeekBarView6, MarqueeSeekBarView marqueeSeekBarView7, MarqueeSeekBarView marqueeSeekBarView8, MarqueeSeekBarView marqueeSeekBarView9, MarqueeSeekBarView marqueeSeekBarView10, MarqueeSeekBarView marqueeSeekBarView11, MarqueeSeekBarView marqueeSeekBarView12, MarqueeSeekBarView marqueeSeekBarView13, SteeringWheelView steeringWheelView, SteeringWheelView steeringWheelView2, TabLayout tabLayout, TextView textView11, TextView textView12, TextView textView13, TextView textView14, AppCompatCheckBox appCompatCheckBox2, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, AppCompatCheckBox appCompatCheckBox3, TextView textView20, TextView textView21, AppCompatCheckBox appCompatCheckBox4, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26, MarqueeSeekBarView marqueeSeekBarView14, TextView textView27, MarqueeSeekBarView marqueeSeekBarView15, TextView textView28, MarqueeSeekBarView marqueeSeekBarView16, TextView textView29, MarqueeSeekBarView marqueeSeekBarView17, TextView textView30) {
        // The root comes from the first parameter, constraintLayout, which bind fills with its
        // argument view cast to ConstraintLayout.
        this.rootView = constraintLayout;
        // bind's local textView36 arrives here as textView. bind numbers its TextView locals from
        // 36 to 65, while this constructor runs from plain textView to textView30, an offset of
        // 35. For example, bind's textView65 becomes textView30.
        this.capsuleHeightIcon = textView;
        this.capsulePositionIcon = textView2;
        this.capsuleWidthIcon = textView3;
        this.chkLink = appCompatCheckBox;
        this.circlePositionIcon = textView4;
        this.circleSizeIcon = textView5;
        // constraintLayout2 is the first nested layout, cl_border_color. The root takes the
        // unnumbered constraintLayout parameter, which pushes every nested layout up by one.
        this.clBorderColor = constraintLayout2;
        this.clBorderSettings = constraintLayout3;
        this.clBorderStyle = constraintLayout4;
        this.clCapsuleType = constraintLayout5;
        this.clCircleType = constraintLayout6;
        this.clDefaultSettings = constraintLayout7;
        this.clFunction = constraintLayout8;
        this.clHole = constraintLayout9;
        this.clHoleTab = constraintLayout10;
        this.clNotch = constraintLayout11;
        this.clRunStyle = constraintLayout12;
        // Worked example of that one-step shift: bind's constraintLayout12, found under cl_water,
        // is passed as constraintLayout13 and stored here as clWater.
        this.clWater = constraintLayout13;
        // The recyclerView parameter holds the marqueeRecView lookup. The other four RecyclerViews
        // arrive later as recyclerView2 to recyclerView5, in the order rv_border_style,
        // rv_hole_screen, rv_run_style, rv_screen.
        this.marqueeRecView = recyclerView;
        this.notchBottomRadius = marqueeSeekBarView;
        this.notchBottomRadiusIcon = textView6;
        this.notchBottomWidth = marqueeSeekBarView2;
        this.notchBottomWidthIcon = textView7;
        this.notchHeight = marqueeSeekBarView3;
        this.notchHeightIcon = textView8;
        this.notchTopRadius = marqueeSeekBarView4;
        this.notchTopRadiusIcon = textView9;
        this.notchTopWidth = marqueeSeekBarView5;
        this.notchTopWidthIcon = textView10;
        // Radio button parameters follow the interleaved id order, so radioButton3 becomes
        // rbMiddleCapsule and radioButton2 becomes rbLeftCircle. Regrouping these assignments by
        // shape without changing bind would cross-wire the buttons, and it would still compile
        // because all six share one type.
        this.rbLeftCapsule = radioButton;
        this.rbLeftCircle = radioButton2;
        this.rbMiddleCapsule = radioButton3;
        this.rbMiddleCircle = radioButton4;
        this.rbRightCapsule = radioButton5;
        this.rbRightCircle = radioButton6;
        // radioGroup is the rg_capsule result and radioGroup2 the rg_circle result, because
        // capsule sorts before circle.
        this.rgCapsule = radioGroup;
        this.rgCircle = radioGroup2;
        this.rvBorderStyle = recyclerView2;
        this.rvHoleScreen = recyclerView3;
        this.rvRunStyle = recyclerView4;
        this.rvScreen = recyclerView5;
        // marqueeSeekBarView6 starts the sb block. sbBottomRadius is distinct from
        // notchBottomRadius and waterBottomRadius, which are separate views under their own ids.
        this.sbBottomRadius = marqueeSeekBarView6;
        this.sbCapsuleHeight = marqueeSeekBarView7;
        this.sbCapsuleWidth = marqueeSeekBarView8;
        this.sbCircleSize = marqueeSeekBarView9;
        this.sbRunSpeed = marqueeSeekBarView10;
        this.sbSpeed = marqueeSeekBarView11;
        this.sbTopRadius = marqueeSeekBarView12;
        this.sbWidth = marqueeSeekBarView13;
        // The parameter steeringWheelView has the same name as the field, so the this qualifier is
        // what makes this a field assignment. Without it the parameter would be assigned to itself
        // and the final field would be left unassigned, which the compiler rejects.
        this.steeringWheelView = steeringWheelView;
        this.steeringWheelViewCapsule = steeringWheelView2;
        this.tabBorderStyle = tabLayout;
        // textView11 starts the tv block right after the TabLayout. From here on, TextView and
        // AppCompatCheckBox parameters interleave according to id order.
        this.tvBorderColor = textView11;
        this.tvBorderSettings = textView12;
        this.tvBorderStyle = textView13;
        this.tvBottomRadius = textView14;
        // appCompatCheckBox2 sits between textView14 and textView15, matching tv_call's place
        // between tv_bottom_radius and tv_edit.
        this.tvCall = appCompatCheckBox2;
        this.tvEdit = textView15;
        this.tvHoleSetting = textView16;
        this.tvLink = textView17;
        this.tvNotchSetting = textView18;
        this.tvNotchStyle = textView19;
        // tvOverOtherApps receives appCompatCheckBox3, and tvSetWallpaper further down receives
        // appCompatCheckBox4, in id order.
        this.tvOverOtherApps = appCompatCheckBox3;
        this.tvRunSpeed = textView20;
        this.tvRunStyle = textView21;
        this.tvSetWallpaper = appCompatCheckBox4;
        this.tvSpeed = textView22;
        this.tvTipPress = textView23;
        this.tvTopRadius = textView24;
        this.tvWaterDropSetting = textView25;
        this.tvWidth = textView26;
        // waterBottomRadius takes marqueeSeekBarView14. It is the fourteenth seek bar because the
        // five notch and eight sb seek bars come before it: 5 + 8 + 1 = 14.
        this.waterBottomRadius = marqueeSeekBarView14;
        this.waterBottomRadiusIcon = textView27;
        this.waterHeight = marqueeSeekBarView15;
        this.waterHeightIcon = textView28;
        this.waterTopRadius = marqueeSeekBarView16;
        this.waterTopRadiusIcon = textView29;
        this.waterWidth = marqueeSeekBarView17;
        // waterWidthIcon is the last assignment and takes the last parameter, textView30, matching
        // the last lookup in bind.
        this.waterWidthIcon = textView30;
    }

    /**
     * The return type narrows ViewBinding's getRoot from View to ConstraintLayout, so callers can
     * use ConstraintLayout methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root on every call and creates nothing. Repeated calls give the
        // identical object.
        return this.rootView;
    }

    /**
     * Inflates fragment_edge and binds it. With attachToParent false, the tree is returned
     * detached, and parent, if non-null, only supplies layout params. With attachToParent true,
     * the tree is also added as the last child of parent before binding. In both cases the
     * returned binding's root is the inflated view, not parent.
     */
    public static FragmentEdgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
        // inflated layout root rather than parent. That root is what bind needs. When parent is
        // non-null, it is still used to generate the root's layout params, so the root keeps the
        // layout_ sizes from fragment_edge. With a null parent those layout_ attributes on the
        // root are not applied.
        View root = inflater.inflate(R.layout.fragment_edge, parent, false);
        // attachToParent decides only whether the tree is added to parent. It does not change
        // which view is inflated or bound.
        if (attachToParent) {
            // Attaching happens before bind. If bind then throws for a missing view, the inflated
            // tree is already a child of parent and stays there. When attachToParent is true,
            // parent must be non-null, or this call fails with a NullPointerException.
            parent.addView(root);
        }
        // bind runs on the inflated root, not on parent. Lookups are keyed from the
        // fragment_edge tree, and other children of parent do not take part.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. It looks up each required child id under
     * view in id order and checks each result for null before the next lookup. Because the ifs are
     * nested, the first absent id ends the search, later ids are not looked up, and only that
     * first id appears in the error. The tree need not come from fragment_edge: any
     * ConstraintLayout holding all the ids is accepted. Calling bind twice on one tree yields two
     * bindings over the same view objects, since bind keeps no state.
     */
    public static FragmentEdgeBinding bind(View view) {
        // i is declared outside the lookups and set to each id just before that id is searched, so
        // when the chain ends without a binding, i still holds the id that failed.
        // capsule_height_icon is searched first, so a tree containing none of the ids reports that
        // one.
        int i = ViewIds.capsule_height_icon;
        // The assignment's cast precedes the null test. A null result passes it without error,
        // so the test that follows is what catches a missing view. If a view with this id exists
        // but is not a TextView, the cast throws ClassCastException here, and the missing-view
        // message is never reached. The same holds for every cast in the lookups below.
        TextView textView36 = ViewBindings.findChildViewById(view, i);
        // Each found view opens the next nested block, and the binding is built only in the
        // innermost block, after all 79 lookups have returned non-null. A null at any depth drops
        // out of every enclosing if to the error code at the end.
        if (textView36 != null) {
            // i is set before the lookup rather than after the null check, which is what lets the
            // error report the right id. If capsule_position_icon is absent, i equals
            // ViewIds.capsule_position_icon when control reaches the throw.
            i = ViewIds.capsule_position_icon;
            TextView textView37 = ViewBindings.findChildViewById(view, i);
            if (textView37 != null) {
                i = ViewIds.capsule_width_icon;
                TextView textView38 = ViewBindings.findChildViewById(view, i);
                if (textView38 != null) {
                    i = ViewIds.chk_link;
                    // chk_link has to resolve to an AppCompatCheckBox or a subclass of it. The
                    // local's declared type is what the lookup result must satisfy.
                    AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(view, i);
                    if (appCompatCheckBox != null) {
                        i = ViewIds.circle_position_icon;
                        TextView textView39 = ViewBindings.findChildViewById(view, i);
                        if (textView39 != null) {
                            i = ViewIds.circle_size_icon;
                            TextView textView40 = ViewBindings.findChildViewById(view, i);
                            if (textView40 != null) {
                                i = ViewIds.cl_border_color;
                                // These ConstraintLayout lookups search the children of view and
                                // their descendants, not view itself. The root therefore never
                                // fills one of these slots even though it has the same type. If an
                                // id appears more than once under view, only one of those views is
                                // bound.
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                                if (constraintLayout != null) {
                                    i = ViewIds.cl_border_settings;
                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout2 != null) {
                                        i = ViewIds.cl_border_style;
                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout3 != null) {
                                            i = ViewIds.cl_capsule_type;
                                            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout4 != null) {
                                                i = ViewIds.cl_circle_type;
                                                ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout5 != null) {
                                                    i = ViewIds.cl_default_settings;
                                                    ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout6 != null) {
                                                        i = ViewIds.cl_function;
                                                        ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout7 != null) {
                                                            i = ViewIds.cl_hole;
                                                            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(view, i);
                                                            if (constraintLayout8 != null) {
                                                                // cl_hole_tab is searched right after cl_hole. A
                                                                // layout that contains only one of the two still
                                                                // fails at the other.
                                                                i = ViewIds.cl_hole_tab;
                                                                ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout9 != null) {
                                                                    i = ViewIds.cl_notch;
                                                                    ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(view, i);
                                                                    if (constraintLayout10 != null) {
                                                                        i = ViewIds.cl_run_style;
                                                                        ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(view, i);
                                                                        if (constraintLayout11 != null) {
                                                                            i = ViewIds.cl_water;
                                                                            ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(view, i);
                                                                            if (constraintLayout12 != null) {
                                                                                // The marqueeRecView id constant keeps camel case.
                                                                                // If that id is renamed in the layout, this
                                                                                // constant, the field, the constructor slot and its
                                                                                // sorted position all have to change together.
                                                                                i = ViewIds.marqueeRecView;
                                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                                                                                if (recyclerView != null) {
                                                                                    i = ViewIds.notch_bottom_radius;
                                                                                    // From here the notch seek bars and their icons are
                                                                                    // checked alternately. A layout lacking only
                                                                                    // notch_bottom_width_icon fails after
                                                                                    // notch_bottom_radius, its icon and
                                                                                    // notch_bottom_width have already been found.
                                                                                    MarqueeSeekBarView marqueeSeekBarView = ViewBindings.findChildViewById(view, i);
                                                                                    if (marqueeSeekBarView != null) {
                                                                                        i = ViewIds.notch_bottom_radius_icon;
                                                                                        TextView textView41 = ViewBindings.findChildViewById(view, i);
                                                                                        if (textView41 != null) {
                                                                                            i = ViewIds.notch_bottom_width;
                                                                                            MarqueeSeekBarView marqueeSeekBarView2 = ViewBindings.findChildViewById(view, i);
                                                                                            if (marqueeSeekBarView2 != null) {
                                                                                                i = ViewIds.notch_bottom_width_icon;
                                                                                                TextView textView42 = ViewBindings.findChildViewById(view, i);
                                                                                                if (textView42 != null) {
                                                                                                    i = ViewIds.notch_height;
                                                                                                    MarqueeSeekBarView marqueeSeekBarView3 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (marqueeSeekBarView3 != null) {
                                                                                                        i = ViewIds.notch_height_icon;
                                                                                                        TextView textView43 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView43 != null) {
                                                                                                            i = ViewIds.notch_top_radius;
                                                                                                            MarqueeSeekBarView marqueeSeekBarView4 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (marqueeSeekBarView4 != null) {
                                                                                                                i = ViewIds.notch_top_radius_icon;
                                                                                                                TextView textView44 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView44 != null) {
                                                                                                                    i = ViewIds.notch_top_width;
                                                                                                                    MarqueeSeekBarView marqueeSeekBarView5 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (marqueeSeekBarView5 != null) {
                                                                                                                        i = ViewIds.notch_top_width_icon;
                                                                                                                        TextView textView45 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView45 != null) {
                                                                                                                            i = ViewIds.rb_left_capsule;
                                                                                                                            // The six radio buttons are searched under view as a
                                                                                                                            // whole, not inside rg_capsule or rg_circle. Those
                                                                                                                            // groups are looked up only afterwards and are never
                                                                                                                            // used as search roots.
                                                                                                                            RadioButton radioButton = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (radioButton != null) {
                                                                                                                                i = ViewIds.rb_left_circle;
                                                                                                                                RadioButton radioButton2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (radioButton2 != null) {
                                                                                                                                    i = ViewIds.rb_middle_capsule;
                                                                                                                                    RadioButton radioButton3 = ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (radioButton3 != null) {
                                                                                                                                        i = ViewIds.rb_middle_circle;
                                                                                                                                        RadioButton radioButton4 = ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (radioButton4 != null) {
                                                                                                                                            i = ViewIds.rb_right_capsule;
                                                                                                                                            RadioButton radioButton5 = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (radioButton5 != null) {
                                                                                                                                                i = ViewIds.rb_right_circle;
                                                                                                                                                RadioButton radioButton6 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (radioButton6 != null) {
                                                                                                                                                    i = ViewIds.rg_capsule;
                                                                                                                                                    // Finding rg_capsule proves only that a RadioGroup
                                                                                                                                                    // with that id exists. It does not prove that
                                                                                                                                                    // rbLeftCapsule or any other button found above is
                                                                                                                                                    // one of its children.
                                                                                                                                                    RadioGroup radioGroup = ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (radioGroup != null) {
                                                                                                                                                        i = ViewIds.rg_circle;
                                                                                                                                                        RadioGroup radioGroup2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (radioGroup2 != null) {
                                                                                                                                                            i = ViewIds.rv_border_style;
                                                                                                                                                            // recyclerView2 to recyclerView5 are the last four
                                                                                                                                                            // RecyclerView lookups. marqueeRecView was already
                                                                                                                                                            // found as recyclerView because its id sorts before
                                                                                                                                                            // the rv_ ids.
                                                                                                                                                            RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (recyclerView2 != null) {
                                                                                                                                                                i = ViewIds.rv_hole_screen;
                                                                                                                                                                RecyclerView recyclerView3 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (recyclerView3 != null) {
                                                                                                                                                                    i = ViewIds.rv_run_style;
                                                                                                                                                                    RecyclerView recyclerView4 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (recyclerView4 != null) {
                                                                                                                                                                        i = ViewIds.rv_screen;
                                                                                                                                                                        RecyclerView recyclerView5 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (recyclerView5 != null) {
                                                                                                                                                                            i = ViewIds.sb_bottom_radius;
                                                                                                                                                                            // The eight sb lookups start here in id order:
                                                                                                                                                                            // bottom radius, capsule height, capsule width,
                                                                                                                                                                            // circle size, run speed, speed, top radius, width.
                                                                                                                                                                            MarqueeSeekBarView marqueeSeekBarView6 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (marqueeSeekBarView6 != null) {
                                                                                                                                                                                i = ViewIds.sb_capsule_height;
                                                                                                                                                                                MarqueeSeekBarView marqueeSeekBarView7 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (marqueeSeekBarView7 != null) {
                                                                                                                                                                                    i = ViewIds.sb_capsule_width;
                                                                                                                                                                                    MarqueeSeekBarView marqueeSeekBarView8 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (marqueeSeekBarView8 != null) {
                                                                                                                                                                                        i = ViewIds.sb_circle_size;
                                                                                                                                                                                        MarqueeSeekBarView marqueeSeekBarView9 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (marqueeSeekBarView9 != null) {
                                                                                                                                                                                            i = ViewIds.sb_run_speed;
                                                                                                                                                                                            MarqueeSeekBarView marqueeSeekBarView10 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (marqueeSeekBarView10 != null) {
                                                                                                                                                                                                i = ViewIds.sb_speed;
                                                                                                                                                                                                MarqueeSeekBarView marqueeSeekBarView11 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (marqueeSeekBarView11 != null) {
                                                                                                                                                                                                    i = ViewIds.sb_top_radius;
                                                                                                                                                                                                    MarqueeSeekBarView marqueeSeekBarView12 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (marqueeSeekBarView12 != null) {
                                                                                                                                                                                                        i = ViewIds.sb_width;
                                                                                                                                                                                                        MarqueeSeekBarView marqueeSeekBarView13 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (marqueeSeekBarView13 != null) {
                                                                                                                                                                                                            i = ViewIds.steering_wheel_view;
                                                                                                                                                                                                            // steering_wheel_view is searched before
                                                                                                                                                                                                            // steering_wheel_view_capsule because it is a prefix
                                                                                                                                                                                                            // of that id and so sorts first. Both ids must
                                                                                                                                                                                                            // resolve to SteeringWheelView.
                                                                                                                                                                                                            SteeringWheelView steeringWheelView = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                            if (steeringWheelView != null) {
                                                                                                                                                                                                                i = ViewIds.steering_wheel_view_capsule;
                                                                                                                                                                                                                SteeringWheelView steeringWheelView2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                if (steeringWheelView2 != null) {
                                                                                                                                                                                                                    i = ViewIds.tab_border_style;
                                                                                                                                                                                                                    // tab_border_style must resolve to a TabLayout, the
                                                                                                                                                                                                                    // only Material component among these lookups.
                                                                                                                                                                                                                    TabLayout tabLayout = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                    if (tabLayout != null) {
                                                                                                                                                                                                                        i = ViewIds.tv_border_color;
                                                                                                                                                                                                                        // The tv lookups below mix TextView and
                                                                                                                                                                                                                        // AppCompatCheckBox results. If a layout change
                                                                                                                                                                                                                        // swaps a checkbox for a text view, or the reverse,
                                                                                                                                                                                                                        // under one of these ids, the local, the constructor
                                                                                                                                                                                                                        // parameter and the field type must all change
                                                                                                                                                                                                                        // together.
                                                                                                                                                                                                                        TextView textView46 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                        if (textView46 != null) {
                                                                                                                                                                                                                            i = ViewIds.tv_border_settings;
                                                                                                                                                                                                                            TextView textView47 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                            if (textView47 != null) {
                                                                                                                                                                                                                                i = ViewIds.tv_border_style;
                                                                                                                                                                                                                                TextView textView48 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                if (textView48 != null) {
                                                                                                                                                                                                                                    i = ViewIds.tv_bottom_radius;
                                                                                                                                                                                                                                    TextView textView49 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                    if (textView49 != null) {
                                                                                                                                                                                                                                        i = ViewIds.tv_call;
                                                                                                                                                                                                                                        // tv_call is one of the three tv ids bound as
                                                                                                                                                                                                                                        // AppCompatCheckBox. Its result goes to the
                                                                                                                                                                                                                                        // constructor as appCompatCheckBox2 and ends up in
                                                                                                                                                                                                                                        // tvCall.
                                                                                                                                                                                                                                        AppCompatCheckBox appCompatCheckBox2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                        if (appCompatCheckBox2 != null) {
                                                                                                                                                                                                                                            i = ViewIds.tv_edit;
                                                                                                                                                                                                                                            TextView textView50 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                            if (textView50 != null) {
                                                                                                                                                                                                                                                i = ViewIds.tv_hole_setting;
                                                                                                                                                                                                                                                TextView textView51 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                if (textView51 != null) {
                                                                                                                                                                                                                                                    i = ViewIds.tv_link;
                                                                                                                                                                                                                                                    TextView textView52 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                    if (textView52 != null) {
                                                                                                                                                                                                                                                        i = ViewIds.tv_notch_setting;
                                                                                                                                                                                                                                                        TextView textView53 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                        if (textView53 != null) {
                                                                                                                                                                                                                                                            i = ViewIds.tv_notch_style;
                                                                                                                                                                                                                                                            TextView textView54 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                            if (textView54 != null) {
                                                                                                                                                                                                                                                                i = ViewIds.tv_over_other_apps;
                                                                                                                                                                                                                                                                // tv_over_other_apps is the third checkbox lookup,
                                                                                                                                                                                                                                                                // after chk_link and tv_call, and matches
                                                                                                                                                                                                                                                                // appCompatCheckBox3 in the constructor.
                                                                                                                                                                                                                                                                AppCompatCheckBox appCompatCheckBox3 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                if (appCompatCheckBox3 != null) {
                                                                                                                                                                                                                                                                    i = ViewIds.tv_run_speed;
                                                                                                                                                                                                                                                                    TextView textView55 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                    if (textView55 != null) {
                                                                                                                                                                                                                                                                        i = ViewIds.tv_run_style;
                                                                                                                                                                                                                                                                        TextView textView56 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                        if (textView56 != null) {
                                                                                                                                                                                                                                                                            i = ViewIds.tv_set_wallpaper;
                                                                                                                                                                                                                                                                            // tv_set_wallpaper is the fourth and last checkbox
                                                                                                                                                                                                                                                                            // lookup; no later id is bound as a checkbox.
                                                                                                                                                                                                                                                                            AppCompatCheckBox appCompatCheckBox4 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                            if (appCompatCheckBox4 != null) {
                                                                                                                                                                                                                                                                                i = ViewIds.tv_speed;
                                                                                                                                                                                                                                                                                TextView textView57 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                if (textView57 != null) {
                                                                                                                                                                                                                                                                                    i = ViewIds.tv_tip_press;
                                                                                                                                                                                                                                                                                    TextView textView58 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                    if (textView58 != null) {
                                                                                                                                                                                                                                                                                        i = ViewIds.tv_top_radius;
                                                                                                                                                                                                                                                                                        TextView textView59 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                        if (textView59 != null) {
                                                                                                                                                                                                                                                                                            i = ViewIds.tv_water_drop_setting;
                                                                                                                                                                                                                                                                                            TextView textView60 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                            if (textView60 != null) {
                                                                                                                                                                                                                                                                                                // tv_width is the last tv lookup. tvWidth is a
                                                                                                                                                                                                                                                                                                // TextView distinct from sbWidth, waterWidth and the
                                                                                                                                                                                                                                                                                                // notch width seek bars.
                                                                                                                                                                                                                                                                                                i = ViewIds.tv_width;
                                                                                                                                                                                                                                                                                                TextView textView61 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                if (textView61 != null) {
                                                                                                                                                                                                                                                                                                    i = ViewIds.water_bottom_radius;
                                                                                                                                                                                                                                                                                                    // The water seek bars and icons repeat the notch
                                                                                                                                                                                                                                                                                                    // pattern of alternating lookups and form the last
                                                                                                                                                                                                                                                                                                    // group checked. They are reached only if every
                                                                                                                                                                                                                                                                                                    // earlier id resolved.
                                                                                                                                                                                                                                                                                                    MarqueeSeekBarView marqueeSeekBarView14 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                    if (marqueeSeekBarView14 != null) {
                                                                                                                                                                                                                                                                                                        i = ViewIds.water_bottom_radius_icon;
                                                                                                                                                                                                                                                                                                        TextView textView62 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                        if (textView62 != null) {
                                                                                                                                                                                                                                                                                                            i = ViewIds.water_height;
                                                                                                                                                                                                                                                                                                            MarqueeSeekBarView marqueeSeekBarView15 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                            if (marqueeSeekBarView15 != null) {
                                                                                                                                                                                                                                                                                                                i = ViewIds.water_height_icon;
                                                                                                                                                                                                                                                                                                                TextView textView63 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                if (textView63 != null) {
                                                                                                                                                                                                                                                                                                                    i = ViewIds.water_top_radius;
                                                                                                                                                                                                                                                                                                                    MarqueeSeekBarView marqueeSeekBarView16 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                    if (marqueeSeekBarView16 != null) {
                                                                                                                                                                                                                                                                                                                        i = ViewIds.water_top_radius_icon;
                                                                                                                                                                                                                                                                                                                        TextView textView64 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                        if (textView64 != null) {
                                                                                                                                                                                                                                                                                                                            i = ViewIds.water_width;
                                                                                                                                                                                                                                                                                                                            MarqueeSeekBarView marqueeSeekBarView17 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                            if (marqueeSeekBarView17 != null) {
                                                                                                                                                                                                                                                                                                                                i = ViewIds.water_width_icon;
                                                                                                                                                                                                                                                                                                                                // water_width_icon is the final lookup. Once it is
                                                                                                                                                                                                                                                                                                                                // non-null, construction can no longer fail because
                                                                                                                                                                                                                                                                                                                                // of an absent view.
                                                                                                                                                                                                                                                                                                                                TextView textView65 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                if (textView65 != null) {
                                                                                                                                                                                                                                                                                                                                    // The root is cast only here, after all lookups. A
                                                                                                                                                                                                                                                                                                                                    // non-ConstraintLayout view that contains every id
                                                                                                                                                                                                                                                                                                                                    // is searched completely and then fails with
                                                                                                                                                                                                                                                                                                                                    // ClassCastException at this cast, not with the
                                                                                                                                                                                                                                                                                                                                    // missing-view error. The locals go in constructor
                                                                                                                                                                                                                                                                                                                                    // order, which is where the numbering shifts:
                                                                                                                                                                                                                                                                                                                                    // textView36 becomes the constructor's textView and
                                                                                                                                                                                                                                                                                                                                    // constraintLayout becomes constraintLayout2.
                                                                                                                                                                                                                                                                                                                                    return new FragmentEdgeBinding((ConstraintLayout) view, textView36, textView37, textView38, appCompatCheckBox, textView39, textView40, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, constraintLayout12, recyclerView, marqueeSeekBarView, textView41, marqueeSeekBarView2, textView42, marqueeSeekBarView3, textView43, marqueeSeekBarView4, textView44, marqueeSeekBarView5, textView45, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioGroup, radioGroup2, recyclerView2, recyclerView3, recyclerView4, recyclerView5, marqueeSeekBarView6, marqueeSeekBarView7, marqueeSeekBarView8, marqueeSeekBarView9, marqueeSeekBarView10, marqueeSeekBarView11, marqueeSeekBarView12, marqueeSeekBarView13, steeringWheelView, steeringWheelView2, tabLayout, textView46, textView47, textView48, textView49, appCompatCheckBox2, textView50, textView51, textView52, textView53, textView54, appCompatCheckBox3, textView55, textView56, appCompatCheckBox4, textView57, textView58, textView59, textView60, textView61, marqueeSeekBarView14, textView62, marqueeSeekBarView15, textView63, marqueeSeekBarView16, textView64, marqueeSeekBarView17, textView65);
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String resourceName = view.getResources().getResourceName(i);
        // Reached only when a lookup returned null. getResourceName turns the numeric id in i into
        // its full name in package:type/entry form, so the message ends with the package, then
        // :id/, then an entry such as tv_edit. If i has no name in view's resources,
        // getResourceName throws Resources.NotFoundException instead. The failure is reported as a
        // NullPointerException, so callers of bind or inflate that want to handle an incomplete
        // layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
