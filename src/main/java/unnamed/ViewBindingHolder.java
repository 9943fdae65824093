/*
 * Base RecyclerView holder that wraps a ViewBinding, uses the binding's root as the item view and
 * keeps that root's Context; subclasses supply item binding and click wiring.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingHolder extends  RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;

    public ViewBindingHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding=viewBinding;
        this.context=this.binding.getRoot().getContext();
    }

    public final Context getContext(){
        return context;
    };

    public abstract void bindItem(int position,ListItem item);

    public abstract void setupClickListener();
}
