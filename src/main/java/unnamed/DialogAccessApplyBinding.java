/*
 * Holds typed references to the views of the access-apply dialog layout. Each view is looked up
 * once by id when inflate builds the binding, and getRoot hands back the inflated root for the
 * dialog to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of dialog_access_apply.
 */
public final class DialogAccessApplyBinding implements ViewBinding {
    private final View rootView;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView closeButton;
    public final View confirmButton;
    public final TextView okText;
    public final ProgressBar progressBar;
    public final View loadingView;

    /**
     * Private, so inflate is the only way to get a binding; each findViewById leaves its field
     * null when the layout has no view with that id.
     */
    private DialogAccessApplyBinding(View rootView) {
        this.rootView = rootView;
        this.cardView = rootView.findViewById(R.id.card_view);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.messageText = rootView.findViewById(R.id.message_text);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
        this.okText = rootView.findViewById(R.id.ok_text);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogAccessApplyBinding inflate(LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the root's own layout parameters from
        // the XML are not applied until something adds it to a container.
        return new DialogAccessApplyBinding(inflater.inflate(R.layout.dialog_access_apply, null, false));
    }
}
