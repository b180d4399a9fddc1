/*
 * Shows friends as a RecyclerView list whose rows come from a data-bound layout. Each row gets its
 * FriendListModelDatum through the generated FriendListCellBinding, and the layout's expressions
 * fill the views. Taps go to the OnItemClickListener set from outside, along with the row's
 * adapter position, so the screen that owns the adapter decides what a tap does.
 */
package com.dallatro.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.R;
import com.dallatro.databinding.FriendListCellBinding;
import com.dallatro.models.friendlist.FriendListModelDatum;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {
    private List<FriendListModelDatum> mFriendListModelDatumList;
    private final Context mContext ;
    private OnItemClickListener onItemClickListener;

    public FriendListAdapter(Context context, List<FriendListModelDatum> friendListModelDatum) {
        this.mFriendListModelDatumList = friendListModelDatum;
        this.mContext = context ;
    }

    @Override
    public FriendListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The binding is kept in the holder so that bind can later swap the model without looking
        // views up again.
        FriendListCellBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.friend_list_cell, parent, false);
        return new ViewHolder(binding.getRoot(),binding);
    }

    @Override
    public void onBindViewHolder(FriendListAdapter.ViewHolder holder, int position) {
        holder.bind(mFriendListModelDatumList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFriendListModelDatumList.size();
    }

    @Override
    public void onViewRecycled(FriendListAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public List<FriendListModelDatum> getFriendListModelDatum() {
        return mFriendListModelDatumList;
    }



    /**
     * Replaces the list without copying it and redraws every row.
     */
    public void setFriendListModelDatumList(List<FriendListModelDatum> list) {
        this.mFriendListModelDatumList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final FriendListCellBinding binding;

        public ViewHolder(View itemView, FriendListCellBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (onItemClickListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) during a layout change and
                    // is passed on unchanged. Anything the listener throws is caught and printed.
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @UiThread
        public void bind(FriendListModelDatum friendListModelDatum) {
            // Setting the variable schedules the layout's binding expressions, which run on the
            // next frame unless executePendingBindings is called.
            binding.setFriendListModelDatum(friendListModelDatum);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
