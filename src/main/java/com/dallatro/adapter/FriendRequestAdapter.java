/*
 * Lists incoming friend requests in a RecyclerView, with one data-bound row per request and accept
 * and reject buttons on each. A tap on either button sends the answer to the server through
 * NetworkService, using the user id from the session, and then removes the row at once. The
 * server's reply shows only as a toast. Every tap on the row or a button goes first to an outside
 * OnItemClickListener, if one is set. The list can be replaced whole or grown one item at a time.
 */
package com.dallatro.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.databinding.FreindRequestCellBinding;
import com.dallatro.models.friendnotification.FriendNotificationModelDatum;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.ViewHolder> {
    private List<FriendNotificationModelDatum> mFriendNotificationModelDatumList;
    private final Context mContext ;
    private OnItemClickListener onItemClickListener;
    private static final String TAG = "FriendRequestAdapter";
    /**
     * Session user details. They are filled each time a ViewHolder is created and are read by
     * accept_reject_freind for the user id.
     */
    private HashMap<String, Object> userdetails;
    private SessionManager sessionManager;

    public FriendRequestAdapter(Context context, List<FriendNotificationModelDatum> friendNotificationModelDatumList) {
        this.mFriendNotificationModelDatumList = friendNotificationModelDatumList;
        this.mContext = context ;
        // One SessionManager is built per adapter from the given context.
        sessionManager = new SessionManager(context);
    }

    @Override
    public FriendRequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FreindRequestCellBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.freind_request_cell, parent, false);
        return new ViewHolder(binding.getRoot(),binding);
    }

    @Override
    public void onBindViewHolder(FriendRequestAdapter.ViewHolder holder, int position) {
        holder.bind(mFriendNotificationModelDatumList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFriendNotificationModelDatumList.size();
    }

    @Override
    public void onViewRecycled(FriendRequestAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public List<FriendNotificationModelDatum> getFriendNotificationModelDatum() {
        return mFriendNotificationModelDatumList;
    }

    /**
     * Appends to the end and animates only the new row, so a list of 4 becomes 5 with row 4
     * inserted. A list that cannot grow throws, and the error is only printed.
     */
    public void addChatMassgeModel(FriendNotificationModelDatum messageData) {
        try {
            mFriendNotificationModelDatumList.add(messageData);
            notifyItemInserted(getItemCount() - 1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setFriendNotificationModelDatumList(List<FriendNotificationModelDatum> list) {
        this.mFriendNotificationModelDatumList = list;
        notifyDataSetChanged();
    }

    private void dataSetChanged() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final FreindRequestCellBinding binding;

        public ViewHolder(View itemView, FreindRequestCellBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(this);
            // Refreshed in every holder, so later taps use the session as it stood when the newest
            // holder was made.
            userdetails = sessionManager.getUserDetails();
            // The row and both buttons share this handler, and onClick tells them apart by view
            // id.
            binding.idfrndaccptbtn.setOnClickListener(this);
            binding.idfrndrejectbtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (onItemClickListener != null) {
                    // The outside listener hears every tap, including button taps, before accept
                    // or reject runs.
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A second tap on a row being removed, or a tap while the list changes, has no
            // position and no row to answer.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.idfrndaccptbtn:
                    Log.e(TAG, "onItemClick: accept");
                    // Status 1 means accept. The id must be read before delete, because delete
                    // shifts the later rows down by one.
                    accept_reject_freind(1,mFriendNotificationModelDatumList.get(getAdapterPosition()).getId());
                    delete(getAdapterPosition());
                    break;
                case R.id.idfrndrejectbtn:
                    Log.e(TAG, "onItemClick: reject");
                    accept_reject_freind(2,mFriendNotificationModelDatumList.get(getAdapterPosition()).getId());
                    delete(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }

        /**
         * Does nothing with the model, so a row shows only what its layout sets itself.
         */
        @UiThread
        public void bind(FriendNotificationModelDatum friendNotificationModelDatum) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




    // status 1 accepts the friend request, 2 rejects it
    private void accept_reject_freind(final int status, String friendId) {
        // userdetails is set once any ViewHolder exists. A value under "id" that is not a String
        // throws ClassCastException here.
        String userid = (String) userdetails.get("id");
        Log.e(TAG, "accept_reject_freind: " + userid);
        HashMap<String, String> par = new HashMap<>();
        // Every value is sent as text, and a null id becomes the string "null" through the
        // concatenation.
        par.put("user_id", "" + userid);
        par.put("friend_id", "" + friendId);
        par.put("status", "" + status);
        Log.e(TAG, "get_freind_request: " + par);
        Call<ResponseBody> call = NetworkService.urlServices.accept_reject_friends(par);
        // The call is asynchronous, and the row has already been removed locally. It is not
        // restored whatever the server replies; a failed call is told with a toast.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body, non-JSON text or a missing "status" or "message" key throws,
                    // and the error is printed with no toast shown.
                    String respo = response.body().string().trim();
                    Log.e(TAG, "onResponse: respo:" + respo);
                    JSONObject jsonObject = new JSONObject(respo);
                    boolean status = jsonObject.getBoolean("status");
                    // Both branches show the server's message, so success and refusal look the
                    // same to the user.
                    if (status) {
                        Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only network or conversion failures arrive here, while HTTP error codes go to
                // onResponse.
                Toast.makeText(mContext, R.string.notinternet, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * position must lie within the list. Removing shifts the later rows, so removing 1 from
     * [a,b,c] leaves [a,c] with c now at 1.
     */
    public void delete(int position) {
        mFriendNotificationModelDatumList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


}
