/*
 * Looks up the settings layout's views once, in the constructor, and exposes them as final fields.
 * The static inflate is the only way to create the binding. It inflates with no parent, so the
 * root's layout params are not applied until the caller attaches the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The views of settings.
 */
public final class SettingsBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final TextView tvSectionTitle;
    public final TextView tvVersionLabel;
    public final TextView tvVersion;
    public final View layoutGift;
    public final TextView tvGiftCount;
    public final TextView tvRate;
    public final TextView tvPrivacy;
    public final TextView tvShare;
    public final TextView tvFeedback;
    public final View layoutMore;
    public final ViewGroup adContainer;

    private SettingsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, and the field keeps that
        // null. A view of another type fails the cast when it is assigned.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvSectionTitle = rootView.findViewById(R.id.tv_section_title);
        this.tvVersionLabel = rootView.findViewById(R.id.tv_version_label);
        this.tvVersion = rootView.findViewById(R.id.tv_version);
        this.layoutGift = rootView.findViewById(R.id.layout_gift);
        // Field names and ids differ here and below, for example tvGiftCount is tv_badge and
        // tvRate is rateBtn, so search by id when editing the layout.
        this.tvGiftCount = rootView.findViewById(R.id.tv_badge);
        this.tvRate = rootView.findViewById(R.id.rateBtn);
        this.tvPrivacy = rootView.findViewById(R.id.privateBtn);
        this.tvShare = rootView.findViewById(R.id.shareBtn);
        this.tvFeedback = rootView.findViewById(R.id.feedbackBtn);
        this.layoutMore = rootView.findViewById(R.id.layout_more);
        this.adContainer = rootView.findViewById(R.id.fl_ads);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so it has to be attached separately, for example
        // with setContentView.
        return new SettingsBinding(inflater.inflate(R.layout.settings, null, false));
    }
}
