package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewBindingHolder extends  RecyclerView.ViewHolder {
    public final ViewBindingBase binding;
    public final Context context;

    public ViewBindingHolder(ViewBindingBase viewbindingBase) {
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
