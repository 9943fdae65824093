/*
 * Shows a rating dialog with five star views. A star click selects that star and every star before
 * it, swaps the large star image and enables the rate button, and a rating under five can reveal a
 * gift panel and a feedback button. onCreate reads the gift name and email from the arguments, and
 * onViewCreated looks up the views and builds starViews and starIcons, which onClick then uses by
 * index. The rate button saves APP_RATE in default preferences and, for five stars, calls
 * MarketUtils.rate; feedback opens an email chooser with device details. showRateDialog reuses or
 * creates the fragment by tag and adds it through a transaction that tolerates saved state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.promotion.ads.widget.view.MarqueeButton;
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class RateDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Base fragment tag; showRateDialog appends an underscore and the gift name, so each gift name
     * gets its own tag.
     */
    public static final String TAG = "qx1";
    /**
     * Feedback recipient from the arguments; when it is null or empty the feedback button does
     * nothing.
     */
    public String email;
    public AppCompatButton feedbackButton;
    /**
     * Package name to match in the gift list; null keeps the gift panel and feedback button
     * hidden, since both bindGift and onClick require it.
     */
    public String giftName;
    public ConstraintLayout giftContainer;
    public AppCompatImageView starImageView;
    public Group starGroup;
    /**
     * Maps star index 0 to 4 to the drawable for that rating; onClick reads it with a default of
     * 0.
     */
    public SparseIntArray starIcons;
    /**
     * The five star views in rating order, so a view's list index is its rating minus one.
     */
    public List<View> starViews;
    public SharedPreferences prefs;
    public FrameLayout rateButtonLayout;
    public AppCompatTextView rateTextView;
    public ConstraintLayout rateContentLayout;
    public LottieAnimationView animationView;
    /**
     * The star row is hidden while the animation plays. When the animation ends, the stars come
     * back and the animation view becomes invisible, which keeps its layout space.
     */
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            RateDialogFragment.this.starGroup.setVisibility(View.VISIBLE);
            RateDialogFragment.this.animationView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            RateDialogFragment.this.starGroup.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Gift shown in the panel, chosen in bindGift; it stays null when there is no gift list or
     * gift name, and then gift clicks do nothing.
     */
    public GiftItem gift;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without showRateDialog; giftName and
        // email then stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.giftName = arguments.getString("gift_name", null);
            this.email = arguments.getString("email");
        }
        // Called here because DialogFragment applies the style when it creates the dialog, which
        // happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Promotion_Dialog_Rate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.promotion_layout_dialog_rate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // animationView is null when onViewCreated never ran; removing the listener drops the
        // view's reference to this fragment through the inner listener.
        if (this.animationView != null) {
            this.animationView.removeAnimatorListener(this.animatorListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.starGroup = view.findViewById(ViewIds.star_group);
        this.starImageView = view.findViewById(ViewIds.star_image_view);
        AppCompatImageView star1ImageView = view.findViewById(ViewIds.one_star_image_view);
        AppCompatImageView star2ImageView = view.findViewById(ViewIds.two_star_image_view);
        AppCompatImageView star3ImageView = view.findViewById(ViewIds.three_star_image_view);
        AppCompatImageView star4ImageView = view.findViewById(ViewIds.four_star_image_view);
        AppCompatImageView star5ImageView = view.findViewById(ViewIds.five_star_image_view);
        AppCompatImageView closeImageView = view.findViewById(ViewIds.close_image_view);
        this.animationView = view.findViewById(ViewIds.animation_view);
        this.feedbackButton = view.findViewById(ViewIds.feedback_button);
        this.rateButtonLayout = view.findViewById(ViewIds.rate_button_layout);
        this.rateTextView = view.findViewById(ViewIds.rate_text_view);
        this.giftContainer = view.findViewById(ViewIds.gift_container_layout);
        this.rateContentLayout = view.findViewById(ViewIds.rate_content_layout);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Disabled until a star is chosen; onClick enables it together with the rate text view.
        this.rateButtonLayout.setEnabled(false);
        // Order one to five fixes the index used for selection, for starIcons and for the rate
        // button tag.
        this.starViews = new ArrayList(Arrays.asList(star1ImageView, star2ImageView, star3ImageView, star4ImageView, star5ImageView));
        this.starIcons = new SparseIntArray();
        this.starIcons.put(0, DrawableResourceIds.ic_rating_1_star);
        this.starIcons.put(1, DrawableResourceIds.ic_rating_2_star);
        this.starIcons.put(2, DrawableResourceIds.ic_rating_3_star);
        this.starIcons.put(3, DrawableResourceIds.ic_rating_4_star);
        this.starIcons.put(4, DrawableResourceIds.ic_rating_5_star);
        // Paired with the removal in onDestroy.
        this.animationView.addAnimatorListener(this.animatorListener);
        // bindGift uses feedbackButton and giftContainer, so it must run after the lookups above.
        bindGift();
        Iterator<View> it = this.starViews.iterator();
        while (it.hasNext()) {
            View starView = it.next();
            starView.setOnClickListener(this);
        }
        closeImageView.setOnClickListener(this);
        this.rateButtonLayout.setOnClickListener(this);
        this.feedbackButton.setOnClickListener(this);
    }

    public final void bindGift() {
        List<GiftItem> giftList = NetworkUtils.getGiftList();
        // Without a gift list or a gift name, the feedback button and gift panel are gone, and
        // no click listeners are attached to the gift views.
        if (giftList == null || giftList.isEmpty() || this.giftName == null) {
            this.feedbackButton.setVisibility(View.GONE);
            this.giftContainer.setVisibility(View.GONE);
            return;
        }
        AppCompatImageView iconImageView = this.giftContainer.findViewById(ViewIds.gift_icon_image_view);
        MarqueeTextView titleTextView = this.giftContainer.findViewById(ViewIds.gift_title_text_view);
        MarqueeTextView descTextView = this.giftContainer.findViewById(ViewIds.gift_desc_text_view);
        MarqueeButton installButton = this.giftContainer.findViewById(ViewIds.gift_install_button);
        // The first gift whose package name equals giftName wins; when none matches, the first
        // list entry is used, e.g. list [a, b] with name c gives a.
        for (GiftItem gift : giftList) {
            if (TextUtils.equals(gift.getPackageName(), this.giftName)) {
                this.gift = gift;
                break;
            }
        }
        if (this.gift == null) {
            this.gift = giftList.get(0);
        }
        net.fenvaro.android.xmlparser.gift.GiftTextHelper.setTitle(titleTextView, net.fenvaro.android.xmlparser.gift.GiftTextHelper.getTitles(requireContext()), this.gift.getTitle(), this.gift.getDefaultTitle());
        net.fenvaro.android.xmlparser.gift.GiftTextHelper.setDescription(descTextView, net.fenvaro.android.xmlparser.gift.GiftTextHelper.getDescriptions(requireContext()), this.gift.getDescription(), this.gift.getDefaultDescription());
        // The loader can return a bitmap directly and can also report one to the callback; each
        // path sets the image only when the bitmap is non-null.
        Bitmap bitmap = new GiftIconLoader().load(NetworkUtils.giftIconPath, this.gift, (url, loaded) -> setGiftIcon(iconImageView, url, loaded));
        if (bitmap != null) {
            iconImageView.setImageBitmap(bitmap);
        }
        // Both the panel background and the install button open the gift's store listing in
        // onClick.
        this.giftContainer.findViewById(ViewIds.rate_gift_bg_view).setOnClickListener(this);
        installButton.setOnClickListener(this);
    }


    /**
     * giftUrl is not read; a null bitmap leaves the current image.
     */
    public static void setGiftIcon(AppCompatImageView imageView, String giftUrl, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.one_star_image_view || viewId == ViewIds.two_star_image_view || viewId == ViewIds.three_star_image_view || viewId == ViewIds.four_star_image_view || viewId == ViewIds.five_star_image_view) {
            this.rateButtonLayout.setEnabled(true);
            this.rateTextView.setEnabled(true);
            // Clicking the third star gives index 2: stars 0 to 2 become selected and 3 and 4
            // deselected, so a lower rating clears higher stars.
            int index = this.starViews.indexOf(v);
            for (int i = 0; i < this.starViews.size(); i++) {
                this.starViews.get(i).setSelected(i <= index);
            }
            // The index is kept on the rate button and read back when that button is clicked.
            this.rateButtonLayout.setTag(index);
            // A default of 0 means no icon, and the large star image is left unchanged.
            int starIcon = this.starIcons.get(index, 0);
            if (starIcon != 0) {
                this.starImageView.setImageResource(starIcon);
            }
            List<GiftItem> giftList = NetworkUtils.getGiftList();
            // The gift panel is revealed only for ratings below five, only when it is not already
            // visible, and only when gifts are available and allowed. The change is animated
            // over 300 ms.
            if (!NetworkUtils.shouldHideGifts(requireContext()) && giftList != null && !giftList.isEmpty() && this.giftName != null && viewId != ViewIds.five_star_image_view && this.giftContainer.getVisibility() != View.VISIBLE) {
                Transition transition = new AutoTransition();
                transition.setDuration(300L);
                transition.setInterpolator(new FastOutSlowInInterpolator());
                // beginDelayedTransition must run before the visibility changes so it records the
                // starting layout to animate from. Once shown, the panel is not hidden again by
                // later star clicks, even a five-star click.
                TransitionManager.beginDelayedTransition(this.rateContentLayout, transition);
                this.giftContainer.setVisibility(View.VISIBLE);
                this.feedbackButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (viewId == ViewIds.rate_button_layout) {
            // A null tag means no star was chosen; then only the dismiss below happens and no
            // preference is written.
            if (this.rateButtonLayout.getTag() != null) {
                // Compares the index with starIcons.size() - 1, which is 4: indices 0 to 3 show
                // the submitted toast, and index 4 shows the five-star toast and calls
                // MarketUtils.rate.
                if (((Integer) this.rateButtonLayout.getTag()).intValue() < this.starIcons.size() - 1) {
                    Toast.makeText(requireContext(), StringResourceIds.rate_submitted, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), StringResourceIds.dialog_fivestar_sub, Toast.LENGTH_SHORT).show();
                    MarketUtils.rate(requireActivity());
                }
                SharedPreferences.Editor edit = this.prefs.edit();
                // Set for any chosen rating; apply writes the value asynchronously.
                edit.putBoolean("APP_RATE", true).apply();
            }
            dismissAllowingStateLoss();
        } else if (viewId == ViewIds.feedback_button) {
            if (TextUtils.isEmpty(this.email)) {
                return;
            }
            PackageInfo pinfo = null;
            // The subject becomes e.g. Feedback to <app> v<version> when package info is found and
            // stays Feedback otherwise; the body starts with five blank lines before the app line.
            StringBuilder headerBuilder = new StringBuilder("Feedback");
            StringBuilder contentBuilder = new StringBuilder("\n\n\n\n\n");
            try {
                pinfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
                headerBuilder.append(" to ");
                String applicationName = getString(pinfo.applicationInfo.labelRes);
                headerBuilder.append(applicationName);
                headerBuilder.append(" v");
                headerBuilder.append(pinfo.versionName);
                contentBuilder.append(applicationName);
                contentBuilder.append(" v");
                contentBuilder.append(pinfo.versionName);
                contentBuilder.append("\n\n");
            } catch (PackageManager.NameNotFoundException e) {
                // When the package is not found, the app name and version are left out of both
                // subject and body, and the device details are still added.
                e.printStackTrace();
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ActivityManager manager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);

            // Memory values are bytes divided twice by 1024 with integer division, e.g. 4294967296
            // bytes gives 4096M; the time zone uses its short standard-time name.
            contentBuilder.append("Package Name: ").append(requireContext().getPackageName()).append("\n").append("Model: ").append(Build.MODEL).append("\n").append("OS: ").append("Android ").append(Build.VERSION.RELEASE).append("\n").append("CPU: ").append(Build.HARDWARE).append(", ").append(Arrays.toString(Build.SUPPORTED_ABIS)).append("\n").append("Screen Size: ").append(dm.widthPixels).append("×").append(dm.heightPixels).append("\n").append("Screen Density: ").append(dm.densityDpi).append("\n").append("Total Memory: ").append(memoryInfo.totalMem / 1024 / 1024).append("M\n").append("Free Memory: ").append(memoryInfo.availMem / 1024 / 1024).append("M\n").append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));

            Uri uri = Uri.parse("mailto:");
            String[] tos = new String[]{this.email};
            // ACTION_SENDTO with a mailto: URI limits the choice to email apps, and the address
            // goes in EXTRA_EMAIL.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, headerBuilder.toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, contentBuilder.toString());
            startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."));
        } else if (viewId == ViewIds.close_image_view) {
            dismissAllowingStateLoss();
        } else if ((viewId == ViewIds.rate_gift_bg_view || viewId == ViewIds.gift_install_button) && this.gift != null) {
            // The referrer value is percent-encoded, so its = and & stay inside the one referrer
            // parameter appended after the package name; the NetworkUtils source suffix is
            // inserted into it.
            MarketUtils.open(requireActivity(), this.gift.getPackageName() + "&referrer=utm_source%3Dsampleco_exit_rate_ad_" + NetworkUtils.getSourceSuffix() + "%26utm_medium%3Dclick_download");
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        try {
            // DialogFragment.show() would fail after state saving, so its flags are set directly
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
            // commitAllowingStateLoss lets the add go through even after the manager saved its
            // state; any exception, including a missing field, is printed and the dialog is not
            // added.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: gift name x gives the tag TAG followed by _x; a null name uses TAG alone.
     */
    public static void showRateDialog(FragmentManager manager, String email, String giftName) {
        String tag;
        if (giftName == null) {
            tag = TAG;
        } else {
            tag = TAG + "_" + giftName;
        }
        RateDialogFragment dialog = (RateDialogFragment) manager.findFragmentByTag(tag);
        // A fragment already found under the tag is shown again with its original arguments; the
        // new email and gift name are used only for a new instance.
        if (dialog == null) {
            dialog = new RateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gift_name", giftName);
            bundle.putString("email", email);
            dialog.setArguments(bundle);
        }
        dialog.showDialog(manager, tag);
    }
}
