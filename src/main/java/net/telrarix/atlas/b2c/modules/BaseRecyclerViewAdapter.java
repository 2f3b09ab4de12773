/*
 * Base RecyclerView adapter that holds a list of items of type E and views of holder type T.
 * Subclasses supply the row layout, the holder and the per-item binding. This class inflates rows,
 * routes each item to onBindItem, and can wire a row click to a listener. The add and remove
 * helpers create the list if it is missing and then call notifyDataSetChanged, so every change
 * rebinds all rows.
 */
package net.telrarix.atlas.b2c.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T extends BaseRecyclerViewHolder, E> extends RecyclerView.Adapter<T> {

    public final Context context;
    private OnRecyclerViewItemClickListener itemViewClickListener = null;
    /**
     * Holds the same reference passed to the constructor, so the add and remove helpers also
     * change the caller's list; it may be null until a helper creates it.
     */
    public ArrayList<E> mDataList;

    public interface OnRecyclerViewItemClickListener<E> {
        public void onItemClick(E item, int position);
    }

    //check and create an arraylist if it is null
    public void checkAndCreateList() {
        if (mDataList == null) {
            mDataList = new ArrayList<E>();
        }
    }

    //add data in existing data set
    public void addtoData(List<E> ogList) {
        checkAndCreateList();
        mDataList.addAll(ogList);
        notifyDataSetChanged();
    }

    public void removeAll() {
        checkAndCreateList();
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the list, exactly like addtoData.
     */
    public void addtoDataReverse(List<E> ogList) {
        checkAndCreateList();
        mDataList.addAll(ogList);
        notifyDataSetChanged();
    }

    //add in the beginning of existing data set
    public void addtoTop(List<E> ogList) {
        checkAndCreateList();
        // Inserting at index 0 keeps the order of the given items, e.g. adding [x, y] to [a] gives
        // [x, y, a].
        mDataList.addAll(0, ogList);
        notifyDataSetChanged();
    }

    //add in the beginning of existing data set
    public void addtoTop(E ogList) {
        checkAndCreateList();
        mDataList.add(0, ogList);
        notifyDataSetChanged();
    }

    //child who need to inflate the view will do it through this method
    protected abstract int getLayoutId();

    //child need to create the view holder object
    protected abstract T createViewHolder(View view);

    //child will implement their onBInd method here
    protected abstract void onBindItem(T holder, E item, int pos);


    public BaseRecyclerViewAdapter(Context context, ArrayList<E> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    public BaseRecyclerViewAdapter(Context context, ArrayList<E> mDataList, OnRecyclerViewItemClickListener<E>
            itemViewClickListener) {
        this(context, mDataList);
        this.itemViewClickListener = itemViewClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of throwing.
        return BaseUtitlity.isListBlank(mDataList) ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(T holder, final int position) {
        if (BaseUtitlity.isListBlank(mDataList)) {
            return;
        }
        final E item = mDataList.get(position);
        onBindItem(holder, item, position);
        // The click handler is set only when a listener was passed to the constructor; a click
        // reports the item and position captured when this row was bound.
        if (itemViewClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewClickListener.onItemClick(item, position);
                }
            });
        }
    }


    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the RecyclerView attaches the
        // row itself.
        T holder = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),
                parent, false));
        return holder;
    }
}
