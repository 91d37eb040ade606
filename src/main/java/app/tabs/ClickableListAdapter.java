package app.tabs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows report taps and long presses to an optional listener.
 */
public abstract class ClickableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * May be null; subclasses check it before each call.
     */
    protected ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The position passed is whatever index the subclass reports, which need not be an adapter
     * position.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
