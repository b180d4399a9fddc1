/*
 * Shows the friends returned for the session's access token in a vertical list and opens a chat
 * with the one tapped. onCreate prepares an empty list and the session. initviews then starts the
 * friend-list request if the device is online and builds the RecyclerView around that same empty
 * list. When the reply arrives with a true status, its data replaces the adapter's list. A tap
 * reads the chat room id, name and image at that position and hands them to ChatActivity.
 */
package com.dallatro.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.adapter.FriendListAdapter;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityFriendsListBinding;
import com.dallatro.models.friendlist.FriendListModel;
import com.dallatro.models.friendlist.FriendListModelDatum;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.MyDividerItemDecoration;
import com.dallatro.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendsListActivity extends AppCompatActivity {
    private static final String TAG = "FriendsListActivity";
    private ActivityFriendsListBinding binding;
    private List<FriendListModelDatum> friendListModelDatumList;
    private FriendListAdapter friendListAdapter;
    private FriendListModel friendListModel;

    private Context context;
    private Gson gson;
    private Controller controller;
    private SessionManager sessionManager;
    private HashMap<String, Object> userdetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friends_list);
        context = this;
        gson = new Gson();
        friendListModel = new FriendListModel();
        sessionManager = new SessionManager(context);
        userdetails = sessionManager.getUserDetails();
        // This must be a non-null list before initviews runs, since the adapter is built on it.
        friendListModelDatumList = new ArrayList<>();
        controller = (Controller) context.getApplicationContext();
        initviews();
    }

    private void initviews() {

        // The request is enqueued before the adapter exists. That works because Retrofit delivers
        // the callback later on the main thread, after initviews has assigned friendListAdapter.
        // When offline, only a toast appears and the list stays empty, with no retry.
        if (Utility.isConnectingToInternet(context)) {
            get_friend_list();
        } else {
            Toast.makeText(context, getResources().getString(R.string.notinternet), Toast.LENGTH_SHORT).show();
        }


        friendListAdapter = new FriendListAdapter(context, friendListModelDatumList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.idflarecy.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0));
        binding.idflarecy.setItemAnimator(new DefaultItemAnimator());
        binding.idflarecy.setLayoutManager(linearLayoutManager);
        binding.idflarecy.setHasFixedSize(true);
        binding.idflarecy.setAdapter(friendListAdapter);
        friendListAdapter.notifyDataSetChanged();


        friendListAdapter.setOnItemClickListener(new FriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Values come from the adapter's current list, which after a successful load holds
                // the server's data, so position indexes the rows on screen.
                String chatRoomId = friendListAdapter.getFriendListModelDatum().get(position).getChat_room_id();
                String senderName = friendListAdapter.getFriendListModelDatum().get(position).getName();
                String chatRoomImage = friendListAdapter.getFriendListModelDatum().get(position).getImage();
                // The image is saved to the session even when the row has no chat room id.
                sessionManager.setFriendprofpic(chatRoomImage);
                // A row without a chat room id does nothing else on tap.
                if (chatRoomId != null) {
                    Intent i = new Intent(FriendsListActivity.this, ChatActivity.class);
                    i.putExtra("chatRoomId", chatRoomId);
                    i.putExtra("senderName", senderName);
                    i.putExtra("chatRoomImage", chatRoomImage);
                    i.putExtra("chatRoomUnmasked", true);
                    i.putExtra("IsFriend", true);

                    startActivity(i);
                    // Because this activity finishes, pressing back from the chat does not return
                    // to this list.
                    finish();
                }

            }
        });


        binding.idflabackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void get_friend_list() {
        binding.loaderfla.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_token", sessionManager.getAccessToken());


        Post.AppendAuthKey(hashMap);
        // Only the key names are logged, not their values.
        Log.e(TAG, "get_friend_list: hashMap  :" + hashMap.keySet());

        NetworkService.urlServices.get_friends_list(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                try {
                    // A missing body throws here; the catch below logs it and hides the loader.
                    String json = response.body().string().trim();
                    if (json != null) {
                        friendListModel = gson.fromJson(json, FriendListModel.class);

                        // A false status leaves the current list untouched and only hides the
                        // loader.
                        if (friendListModel.getStatus()) {
                            friendListModelDatumList = friendListModel.getData();
                            // The adapter gets the new list and is told to redraw. The field was
                            // reassigned just above, so both refer to the same list.
                            friendListAdapter.setFriendListModelDatumList(friendListModelDatumList);
                            friendListAdapter.notifyDataSetChanged();

                            binding.loaderfla.setVisibility(View.GONE);
                        } else {
                            binding.loaderfla.setVisibility(View.GONE);
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    binding.loaderfla.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.loaderfla.setVisibility(View.GONE);
            }
        });

    }
}
