/*
 * Shows the chat screen: two lists of chat rooms, split into unmasked rooms (friends) and masked
 * rooms (unknown), plus badge counts for text posts, image posts and friend notifications. On
 * resume it first fills both lists from Realm. It then asks the server for counts and chat rooms,
 * stores them in Realm and splits them by isUnmasked. While the fragment is resumed, a local
 * broadcast about a new chat-room message plays a sound, writes the message and the room's
 * last-message summary to Realm, and reloads both lists. Creating the view also forwards any
 * target chat room extras from the host activity's intent to ChatActivity.
 */
package com.dallatro.fragment;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.activity.ChatActivity;
import com.dallatro.activity.FilterActivity;
import com.dallatro.activity.FriendsListActivity;
import com.dallatro.activity.ImageRecieveActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.NotificationActivity;
import com.dallatro.activity.TextRecieveActivity;
import com.dallatro.adapter.FriendAdapter;
import com.dallatro.adapter.UnknownFrriendAdapterAdapter;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.FragmentChatBinding;
import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.ChatRoomModel;
import com.dallatro.models.chat.Message;
import com.dallatro.models.chat.Notifcation_model;
import com.dallatro.models.getpost.GetPostDataModel;
import com.dallatro.models.getpost.GetPostMainModel;
import com.dallatro.models.realm.RealmHandler;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.MyDividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the header buttons and as touch listener for the two post cards,
 * which get a raised-elevation effect while pressed.
 */
public class ChatFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    FragmentChatBinding binding;
    Context context;
    SessionManager session;
    HashMap<String, Object> userinfo;
    Controller controller;
    GetPostMainModel getPostMainModel;
    GetPostDataModel getPostDataModel;
    Gson mGson;
    private static final String TAG = "ChatFragment";
    private BroadcastReceiver broadcastReceiver;
    /**
     * chatRooms holds the last full server list, which updateRow uses; the other two hold the
     * split lists given to the adapters. All three are replaced, not mutated, on each reload.
     */
    private List<ChatRoomModel> chatRooms, friendsChatRooms, unknownChatRooms;
    private UnknownFrriendAdapterAdapter adapter;
    private FriendAdapter friendsAdapter;
    private Realm realm;
    /**
     * textCount and imageCount are cached by bindData and decide in onClick whether the receive
     * screens may be opened.
     */
    int textCount;
    int imageCount;
    int notification_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the host activity's options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getActivity().getWindow();
        ((MainActivity) getActivity()).fragmentSelection("chat");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(getResources().getColor(R.color.main_background));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The binding must exist before initViews runs, since initViews reads every view through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        context = getActivity();
        // Casting the application context means the app's Application class must be Controller;
        // its getPostDataModel field is shared with bindData.
        controller = (Controller) context.getApplicationContext();
        session = new SessionManager(context);
        userinfo = session.getUserDetails();
        mGson = new Gson();
        initViews();
        // The receiver is only built here; onResume registers it and onPause unregisters it, so
        // messages update the lists only while the screen is visible.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.dallatro.CHAT_ROOMS_ACTION")) {
                    final String chatRoomId = intent.getStringExtra("chat_room_id");
                    final ChatMessage message = new ChatMessage();
                    // A missing id extra becomes -1.
                    message.setId(intent.getIntExtra("id", -1));
                    message.setType(intent.getStringExtra("type"));
                    message.setText(intent.getStringExtra("text"));
                    message.setImage(intent.getStringExtra("image"));
                    message.setTimestamp(intent.getStringExtra("timestamp"));
                    // The player releases itself when playback completes, so a fresh player is
                    // created and freed for each incoming message.
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.dontthinkso);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // The chat_room_id extra must be a numeric string, because parseInt throws on
                    // anything else.
                    RealmHandler.addMessageToChatRoom(message, Integer.parseInt(chatRoomId));
                    ChatRoomModel model = new ChatRoomModel();
                    model.setId(chatRoomId);
                    // Only the type "t" counts as text, in any letter case. For example, "T"
                    // stores the text as the last message, while "i" or any other type stores the
                    // image value with type "i".
                    if (message.getType().equalsIgnoreCase("t")) {
                        model.setLastMessageType("t");
                        model.setLastMessage(message.getText());
                    } else {
                        model.setLastMessageType("i");
                        model.setLastMessage(message.getImage());
                    }
                    // A message that arrives by broadcast came from the other side, so the room's
                    // last message is marked as not sent by this user.
                    model.setLastMessageSelf(false);
                    model.setTimestamp(message.getTimestamp());
                    RealmHandler.updateChatRoomDataOnNewMessage(model, true);

                    // Both lists are reread from Realm after the update rather than patched in
                    // memory, so the order and content the adapters show follow what RealmHandler
                    // returns.
                    friendsChatRooms = RealmHandler.getFriendsChatRooms();
                    friendsAdapter.setChatRooms(friendsChatRooms);
                    unknownChatRooms = RealmHandler.getUnknownChatRooms();
                    adapter.setFrndsDataModelList(unknownChatRooms);
                }
            }
        };

        // This extra is present when the host was opened to show a specific chat room; the
        // matching extras are copied into a ChatActivity launch.
        if (getActivity().getIntent().getStringExtra("targetChatRoomId") != null) {
            String chatRoomId = getActivity().getIntent().getStringExtra("targetChatRoomId");
            if (chatRoomId != null) {
                // Each extra is removed after it is read, so if the view is created again with the
                // same host intent, the check above fails and ChatActivity is not started a second
                // time.
                getActivity().getIntent().removeExtra("targetChatRoomId");
            }
            String senderId = getActivity().getIntent().getStringExtra("targetChatRoomSenderId");
            if (senderId != null) {
                getActivity().getIntent().removeExtra("targetChatRoomSenderId");
            }
            String senderName = getActivity().getIntent().getStringExtra("targetChatRoomSenderName");
            if (senderName != null) {
                getActivity().getIntent().removeExtra("targetChatRoomSenderName");
            }
            String senderImage = getActivity().getIntent().getStringExtra("targetChatRoomSenderImage");
            if (senderImage != null) {
                getActivity().getIntent().removeExtra("targetChatRoomSenderImage");
            }
            // If the unmasked flag is absent, the room is treated as unmasked.
            boolean unmasked = getActivity().getIntent().getBooleanExtra("targetChatRoomUnmasked", true);

            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("chatRoomId", chatRoomId);
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderName", senderName);
            // The image extra is only passed when the source intent had one.
            if (senderImage != null)
                intent.putExtra("chatRoomImage", senderImage);
            intent.putExtra("chatRoomUnmasked", unmasked);
            context.startActivity(intent);
        }

        return binding.getRoot();

    }

    /**
     * Wires the header listeners and sets up both RecyclerViews with vertical layouts, dividers
     * and default animators.
     */
    private void initViews() {
        binding.cehckimagepost.setOnTouchListener(this);
        binding.cehcktextpost.setOnTouchListener(this);
        binding.cehckimagepost.setOnClickListener(this);
        binding.cehcktextpost.setOnClickListener(this);
        binding.btnfilter.setOnClickListener(this);
        binding.friendslist.setOnClickListener(this);
        binding.idnotifybtn.setOnClickListener(this);

        // The badges stay hidden until bindData finds a nonzero count.
        binding.txtcount.setVisibility(View.GONE);
        binding.imagecount.setVisibility(View.GONE);

        // The adapters start with empty lists; later calls to setChatRooms and
        // setFrndsDataModelList swap in real data.
        chatRooms = new ArrayList<>();
        friendsChatRooms = new ArrayList<>();
        unknownChatRooms = new ArrayList<>();
        adapter = new UnknownFrriendAdapterAdapter(context, unknownChatRooms);
        friendsAdapter = new FriendAdapter(context, friendsChatRooms);
        LinearLayoutManager unknownLayoutManager = new LinearLayoutManager(context);
        binding.recyunknownfrnd.addItemDecoration(new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0));
        binding.recyunknownfrnd.setItemAnimator(new DefaultItemAnimator());
        binding.recyunknownfrnd.setLayoutManager(unknownLayoutManager);
        binding.recyunknownfrnd.setAdapter(adapter);

        LinearLayoutManager friendsLayoutManager = new LinearLayoutManager(context);
        binding.friendsRecycler.addItemDecoration(new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0));
        binding.friendsRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.friendsRecycler.setLayoutManager(friendsLayoutManager);
        binding.friendsRecycler.setAdapter(friendsAdapter);

        adapter.setOnItemClickListener(new UnknownFrriendAdapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        adapter.setOnItemLongClickListener(new UnknownFrriendAdapterAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        friendsAdapter.setOnItemClickListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Shows the loader, then posts the access token plus the auth key that Post.AppendAuthKey
     * adds. A successful response with status true updates the counts, the badges, Realm and both
     * lists.
     */
    private void getCounts() {
        binding.loaderchatfrag.setVisibility(View.VISIBLE);
        HashMap<String, String> postValues = new HashMap<String, String>();
        postValues.put("access_token", session.getAccessToken());
        Post.AppendAuthKey(postValues);
        Call<ResponseBody> call = NetworkService.urlServices.count_(postValues);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so this line throws; the
                    // catch and finally blocks then just hide the loader.
                    String serverData = response.body().string();
                    if (serverData != null) {
                        getPostMainModel = mGson.fromJson(serverData, GetPostMainModel.class);
                        if (getPostMainModel != null && getPostMainModel.getStatus()) {
                            controller.getPostDataModel = getPostMainModel.getData();
                            if (controller.getPostDataModel != null) {
                                // Counts arrive as strings. A non-numeric value makes parseInt
                                // throw, and the exception skips the chat room update below.
                                RealmHandler.setImageExploreCount(Integer.parseInt(controller.getPostDataModel.getmImageCount()));
                                RealmHandler.setTextExploreCount(Integer.parseInt(controller.getPostDataModel.getmTextCount()));

                                // bindData reads the counts back from Realm, so it has to run
                                // after the two setters above.
                                bindData();
                                // Get the chat rooms data and save it to Realm
                                chatRooms = controller.getPostDataModel.getChatRooms();
                                // New lists are created so that each response replaces the
                                // previous split instead of adding to it.
                                friendsChatRooms = new ArrayList<>();
                                unknownChatRooms = new ArrayList<>();
                                if (chatRooms != null) {
                                    RealmHandler.saveChatRoomsInRealm(chatRooms);

                                    // Rooms are routed by isUnmasked. For example, three rooms
                                    // flagged true, false, true give two friends and one unknown
                                    // room.
                                    for (ChatRoomModel model : chatRooms) {
                                        if (model.isUnmasked())
                                            friendsChatRooms.add(model);
                                        else
                                            unknownChatRooms.add(model);
                                    }
                                    // The gender filter is only saved when the response contains a
                                    // chat room list.
                                    session.setgenderfilter(controller.getPostDataModel.getmGenderReceiving());
                                    adapter.setFrndsDataModelList(unknownChatRooms);
                                    friendsAdapter.setChatRooms(friendsChatRooms);
                                    binding.loaderchatfrag.setVisibility(View.GONE);
                                } else {
                                    // A response without chat rooms clears both the stored rooms
                                    // in Realm and both on-screen lists.
                                    RealmHandler.saveChatRoomsInRealm(Collections.<ChatRoomModel>emptyList());
                                    adapter.setFrndsDataModelList(Collections.<ChatRoomModel>emptyList());
                                    friendsAdapter.setChatRooms(Collections.<ChatRoomModel>emptyList());
                                    binding.loaderchatfrag.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.loaderchatfrag.setVisibility(View.GONE);
                } finally {
                    // Runs on every path, including a false status or missing data, so the loader
                    // never stays visible after a response.
                    binding.loaderchatfrag.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                binding.loaderchatfrag.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnfilter:
                Intent intent = new Intent(context, FilterActivity.class);
                // CLEAR_TOP brings back an existing FilterActivity, if one is in the task, instead
                // of stacking another; NEW_TASK is added as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;

            case R.id.cehckimagepost:
                // Opens the image screen only when bindData last saw a nonzero image count, and
                // finishes the host activity after launching it.
                if (imageCount != 0) {
                    startActivity(new Intent(context, ImageRecieveActivity.class));
                    getActivity().finish();
                }
                break;
            case R.id.cehcktextpost:
                // Uses the same rule as the image card, based on the cached text count.
                if (textCount != 0) {
                    startActivity(new Intent(context, TextRecieveActivity.class));
                    getActivity().finish();
                }
                break;

            case R.id.friendslist:
                startActivity(new Intent(getActivity(), FriendsListActivity.class));

                break;

            case R.id.idnotifybtn:
                startActivity(new Intent(getActivity(), NotificationActivity.class));
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press the view's translationZ rises to 16 over 150 ms, decelerating. On release or
        // cancel it drops back to 0, accelerating.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationZ", 16);
                animator.setDuration(150);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animator = ObjectAnimator.ofFloat(v, "translationZ", 0);
                animator.setDuration(150);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;

    }

    /**
     * Shows each badge with its number, or hides it when the number is zero.
     */
    private void bindData() {
        textCount = RealmHandler.getTextExploreCount();
        imageCount = RealmHandler.getImageExploreCount();
        // The notification count comes as a string, and null counts as zero. For example, "3"
        // shows a badge of 3, while null hides the badge.
        notification_count = controller.getPostDataModel.getmFriendNotification() == null ? 0 : Integer.parseInt(controller.getPostDataModel.getmFriendNotification());
        if (textCount == 0) {
            binding.txtcount.setVisibility(View.GONE);
        } else {
            binding.txtcount.setText(String.valueOf(textCount));
            binding.txtcount.setVisibility(View.VISIBLE);
        }
        if (imageCount == 0) {
            binding.imagecount.setVisibility(View.GONE);
        } else {
            binding.imagecount.setText(String.valueOf(imageCount));
            binding.imagecount.setVisibility(View.VISIBLE);
        }
        if (notification_count == 0)
        {
            binding.notifycount.setVisibility(View.GONE);
        }
        else
        {
            binding.notifycount.setText(String.valueOf(notification_count));
            binding.notifycount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 refreshes the unknown list for the given chat room id, type 2 shows a toast with the
     * message content, and any other type, including a missing one (-1), does nothing.
     */
    private void handlePushNotification(Intent intent) {
        Log.e(TAG, "handlePushNotification: >>>>>>>>>");
        int type = intent.getIntExtra("type", -1);
        final Message message = new Message();
        if (type == 1) {
            Log.e(TAG, "handlePushNotification: >>>>>>>>>>>>>>>>>>>>>  PUSH_TYPE_CHATROOM");
            message.messagecontent = intent.getStringExtra("messagecontent");
            final String id = intent.getStringExtra("chatroomid");
            Log.e(TAG, "message " + message + "id  " + id);


            // The row refresh runs only when the intent carries a chat room id.
            if (id != null) {
                Log.e(TAG, "dsfdsfdsfs>>>>>>>>>>>>>>>>>>");

                updateRow(id, message);
            }
        } else if (type == 2) {

            Log.e(TAG, "handlePushNotification: >>>>>>>>>>>>>>>>>>>>>  PUSH_TYPE_USER");
            message.messagecontent = intent.getStringExtra("messagecontent");
            Toast.makeText(getActivity(), "New push: " + message.messagecontent, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * The id and message arguments are not read; the unknown adapter is reset to the whole
     * chatRooms list and told to redraw.
     */
    private void updateRow(final String id, final Message message) {
        Log.e(TAG, "updateRow: >>>>>>>>>>>>>>>>>>>>>>>>>>");
        adapter.setFrndsDataModelList(chatRooms);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Registration is paired with the unregister call in onPause.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("com.dallatro.CHAT_ROOMS_ACTION"));
        // Cached Realm data and counts are shown at once; getCounts then refreshes them from the
        // server in the background.
        friendsChatRooms = RealmHandler.getFriendsChatRooms();
        friendsAdapter.setChatRooms(friendsChatRooms);
        unknownChatRooms = RealmHandler.getUnknownChatRooms();
        adapter.setFrndsDataModelList(unknownChatRooms);
        bindData();
        getCounts();
        // Marks screen 1 as active while resumed; onPause sets it back to 0.
        Controller.setActiveScreen(1);
        super.onResume();

    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        Controller.setActiveScreen(0);
        super.onPause();
    }

    /**
     * Opens a transaction on the realm field and logs every stored Notifcation_model, both the
     * whole result and each entry's message.
     */
    private void getAllNotification() {

        realm.beginTransaction();
        final RealmResults<Notifcation_model> results = realm.where(Notifcation_model.class).findAll();
        for (int i = 0; i < results.size(); i++) {
            Log.e("ChatFragment", "getAllNotification:  " + results);

            Log.e("ChatFragment", "getAllNotification:    mesaalits   :" + Arrays.asList(results.get(i).getMESSAGE()));
        }
        // Commits only when at least one notification was found.
        if (results.size() > 0) {
            realm.commitTransaction();
        }
    }

}
