package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingHolder extends  RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;

    public ViewBindingHolder(ViewBinding viewbindingBase) {
        // The binding's root becomes the item view. The context is taken from that root once and
        // kept.
        super(viewbindingBase.getRoot());
        this.binding=viewbindingBase;
        Context context=this.binding.getRoot().getContext();
        this.context=context;
    }

    public final Context getContext2(){
        return context;
    };

    public abstract void bindItem(int position,ListItem item);

    public abstract void releaseResources();
}
