/*
 * Lists the user's pending friend requests and lets them accept or reject each one. onCreate
 * creates one list and hands it to FriendAdapter. initViews then starts getFriendRequests before
 * attaching the adapter to the RecyclerView; the fetch is asynchronous, so its results are added
 * to the list the adapter already holds. Each row's buttons call acceptRejectFriendRequest, which
 * sends the decision and removes that request from the list once the reply carries an accepted
 * field. An accepted request also restarts MainActivity as a new task, with extras that point it
 * at the chat with the new friend.
 */
package com.dallatro.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.databinding.ActivityNotificationBinding;
import com.dallatro.models.friend.FriendRequest;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    private ActivityNotificationBinding binding;
    private static final String TAG = "NotificationActivity";
    private Context context;
    private RecyclerView requestsRecycler;
    /**
     * Shared by reference with FriendAdapter, so adding or removing here changes what the adapter
     * shows once it is notified.
     */
    private List<FriendRequest> requests;
    private SessionManager sessionManager;
    private FriendAdapter friendAdapter;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        context = this;
        sessionManager = new SessionManager(context);
        gson = new Gson();
        requests = new ArrayList<>();
        friendAdapter = new FriendAdapter(context, requests);
        initViews();
    }

    private void initViews() {
        // The fetch is started before the RecyclerView is set up; this works because results
        // arrive on a later callback and the adapter already holds the same list.
        getFriendRequests();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        requestsRecycler = (RecyclerView) findViewById(R.id.idrecynotify);
        requestsRecycler.setLayoutManager(linearLayoutManager);
        requestsRecycler.setAdapter(friendAdapter);
        binding.idbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getFriendRequests() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("access_token", sessionManager.getAccessToken());
        Post.AppendAuthKey(fields);
        NetworkService.urlServices.friend_request_(fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String res = response.body().string();
                    if (res != null) {
                        JSONObject responseObject = new JSONObject(res);
                        // Rows are added only when status is true and request_list is present;
                        // otherwise the list stays empty and nothing is shown.
                        if (responseObject.has("status") && responseObject.getBoolean("status")) {
                            if (responseObject.has("request_list")) {
                                JSONArray friendRequests = responseObject.getJSONArray("request_list");
                                for (int i = 0; i < friendRequests.length(); i++) {
                                    JSONObject jsonObject = friendRequests.getJSONObject(i);
                                    // Each array element is turned back into a JSON string so Gson
                                    // can map it onto FriendRequest; the adapter is notified after
                                    // every add, so a list of three requests triggers three full
                                    // refreshes.
                                    FriendRequest request = gson.fromJson(jsonObject.toString(), FriendRequest.class);
                                    requests.add(request);
                                    friendAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored here, leaving the list as it was.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Sends "yes" or "no" for the request. position is the row tapped; that row's request is
     * removed once the server replies with an accepted field.
     */
    private void acceptRejectFriendRequest(String requestId, boolean isAccept, final int position) {
        final FriendRequest request = requests.get(position);
        HashMap<String, String> fields = new HashMap<>();
        fields.put("access_token", sessionManager.getAccessToken());
        fields.put("request_id", requestId);
        // The decision is sent as the string yes or no rather than as a boolean.
        fields.put("request_accept", isAccept ? "yes" : "no");
        Post.AppendAuthKey(fields);
        NetworkService.urlServices.accept_reject_friend_(fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A null body goes to onFailure, which does nothing, so the row stays in place.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String res = response.body().string();
                    if (res != null) {
                        JSONObject responseObject = new JSONObject(res);
                        if (responseObject.has("status") && responseObject.getBoolean("status")) {
                            if (responseObject.has("accepted")) {
                                // The comparison ignores case, so yes and YES both lead to the
                                // chat; any other value is treated as a rejection and shows a
                                // toast.
                                if (responseObject.getString("accepted").equalsIgnoreCase("yes")) {
                                    // getString throws JSONException if any of these four keys is
                                    // missing; the catch below then skips the removal, so the row
                                    // stays.
                                    String chatRoomId = responseObject.getString("chat_room_id");
                                    String chatRoomSenderId = responseObject.getString("identity_id");
                                    String chatRoomSenderName = responseObject.getString("identity_name");
                                    String chatRoomSenderImage = responseObject.getString("identity_image");
                                    Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
                                    // NEW_TASK together with CLEAR_TASK drops the existing back
                                    // stack, so MainActivity starts as the only screen and this
                                    // activity is removed from the task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The extras tell MainActivity to open ProfileFragment and
                                    // move on to ChatFragment for the returned room, passing the
                                    // sender's id, name and image and targetChatRoomUnmasked set
                                    // to true.
                                    intent.putExtra("fragment", "ProfileFragment");
                                    intent.putExtra("moveTo", "ChatFragment");
                                    intent.putExtra("targetChatRoomId", chatRoomId);
                                    intent.putExtra("targetChatRoomSenderId", chatRoomSenderId);
                                    intent.putExtra("targetChatRoomSenderName", chatRoomSenderName);
                                    intent.putExtra("targetChatRoomSenderImage", chatRoomSenderImage);
                                    intent.putExtra("targetChatRoomUnmasked", true);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(context, "Request rejected", Toast.LENGTH_SHORT).show();
                                }
                                // This runs for both outcomes. The request itself is removed,
                                // not its old index, as other rows may have gone in the meantime.
                                // Calling notifyDataSetChanged rebinds every row, so the positions
                                // captured in the click listeners shift to match the shorter list.
                                requests.remove(request);
                                friendAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Unreadable bodies and malformed or incomplete JSON are only logged; the list
                    // is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Renders the request list it shares with the activity, one inflated freind_request_cell per
     * request; its count is the list's current size.
     */
    class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
        private Context context;
        private List<FriendRequest> requests;

        public FriendAdapter(Context context, List<FriendRequest> requests) {
            this.context = context;
            this.requests = requests;
        }

        @Override
        public FriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.freind_request_cell, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Name and image come from the request at this position; Picasso shows the maskprofile
            // drawable until the image loads into the round image view.
            final FriendRequest request = requests.get(position);
            holder.nameTV.setText(request.getName());
            Picasso.with(context)
                    .load(request.getImage())
                    .placeholder(R.drawable.maskprofile)
                    .into(holder.imageView);

            holder.rejectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request id is read from the list at tap time using the position captured
                    // at bind time, and the same position is passed on so the callback knows which
                    // request was tapped.
                    acceptRejectFriendRequest(requests.get(position).getRequestId(),
                            false, position);
                }
            });

            holder.acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptRejectFriendRequest(requests.get(position).getRequestId(),
                            true, position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return requests.size();
        }

        /**
         * Looks up the name, image and both button views once per inflated cell, so binding only
         * sets values and listeners.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameTV;
            CircleImageView imageView;
            CardView rejectBtn;
            CardView acceptBtn;

            ViewHolder(View v) {
                super(v);
                nameTV = (TextView) v.findViewById(R.id.idtxtvnotifriendname);
                imageView = (CircleImageView) v.findViewById(R.id.idimvnotifyuser);
                rejectBtn = (CardView) v.findViewById(R.id.idfrndrejectbtn);
                acceptBtn = (CardView) v.findViewById(R.id.idfrndaccptbtn);
            }
        }
    }
}
