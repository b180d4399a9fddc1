/*
 * Runs one chat room screen. The message list, laid out in reverse, is filled first from Realm and
 * then from the server, and older pages load in as the user scrolls toward the top. Sent text and
 * images appear in the list at once and go to the server; the reply either updates Realm and the
 * room summary or removes the pending row. A local broadcast receiver, registered between onResume
 * and onPause, shows pushed messages for the open room and stores messages for other rooms in
 * Realm. Images come from the gallery or camera through a bottom sheet, may be compressed, and are
 * copied into the cache before upload.
 */
package com.dallatro.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityChatBinding;
import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.ChatRoomModel;
import com.dallatro.models.chat.Conversation;
import com.dallatro.models.realm.RealmHandler;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.FileUtils;
import com.dallatro.utils.ImageUtils;
import com.dallatro.utils.MarshallowPermission;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Header buttons and the bottom-sheet buttons built in initBottomModal all send their clicks to
 * onClick, which tells them apart by view id.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ChatActivity";
    private ActivityChatBinding binding;
    /**
     * Filled from the intent extras in onCreate; senderName and senderImage also feed the header
     * and the screens opened from it.
     */
    private String chatRoomId, senderId, senderName;
    private String content;
    private Button btngallery, btncamera, btn_cancel;
    public HashMap<String, Object> userinfo;
    /**
     * Each chat screen keeps its own room here, so a second chat screen opened on top does not
     * change the first one's room. All requests and Realm writes here use it rather than chatRoomId.
     */
    public String activeChatRoomId;
    private String senderImage;
    private Uri fileUri;
    /**
     * Taken from the "chatRoomUnmasked" extra and false when it is missing; it gates the header
     * image load and the full-size image preview.
     */
    private boolean unmasked;
    private Context mContext;
    /**
     * True when the list cannot scroll further down. With the reversed layout that means the
     * newest row is in view, and only then do incoming messages scroll the list.
     */
    private boolean recyclerAtBottom = true;
    /**
     * Set to false once a server reply reports no more pages. Nothing in this class sets it back
     * to true, so paging stops for the rest of this screen's life.
     */
    private boolean canLoadMore = true;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Request codes that onActivityResult matches. A camera result reaches only its non-gallery
     * branch.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int SELECT_MESSAGES_CAMERA = 7;
    private File file;
    private SessionManager session;
    public static final int VIEW_TYPE_USER_MESSAGE = 0;
    public static final int VIEW_TYPE_FRIEND_MESSAGE = 1;
    public static final int VIEW_TYPE_LOADING = 2;
    private RecyclerView recyclerChat;
    /**
     * True whenever the intent carries an "IsFriend" extra, whatever its value; it is passed on to
     * MakeFriendActivity.
     */
    private boolean isFriend = false;
    /**
     * Holds the rows on screen. The same Conversation object is handed to the adapter, and a null
     * entry at the end of its list stands for the load-more spinner.
     */
    private Conversation conversation;
    private ListMessageAdapter adapter;
    /**
     * Cache copy of the image most recently picked or captured for sending.
     */
    Uri outputUri;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Static, so there is one flag for all chat screens. It is set in onStart and cleared in
     * onStop.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives the header and input views; the list itself is looked up with
        // findViewById below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        mContext=this;
        session=new SessionManager(this);
        userinfo=session.getUserDetails();
        conversation = new Conversation();

        Intent intent = getIntent();
        chatRoomId = intent.getStringExtra("chatRoomId");
        senderId = intent.getStringExtra("senderId");
        senderName = intent.getStringExtra("senderName");
        senderImage = intent.getStringExtra("chatRoomImage");
        unmasked = intent.getBooleanExtra("chatRoomUnmasked", false);
        isFriend = intent.hasExtra("IsFriend");

        // Both branches make the room from the chatRoomId extra the active room.
        if (senderId != null) {
            activeChatRoomId = chatRoomId;
        } else {
            activeChatRoomId = chatRoomId;
        }

        if (senderName != null) {
            binding.textView2.setText(senderName);
            // The header image loads only for an unmasked room with an image URL; the placeholder
            // shows until the load finishes.
            if (unmasked && senderImage != null) {
                Picasso.with(mContext).load(senderImage).placeholder(R.drawable.defaultimage).into(binding.chatRoomMainImage);
            }
        }
        binding.sendchatmessage.setOnClickListener(this);
        binding.chatRoomMainImage.setOnClickListener(this);
        binding.options.setOnClickListener(this);
        binding.sendbtnback.setOnClickListener(this);
        binding.camerabtn.setOnClickListener(this);
        // The bottom sheet must exist before the camera button can show it.
        initBottomModal();
        // The Realm copy fills the list so it is not empty while the network fetch runs. parseInt
        // requires the room id to be a decimal integer string; anything else throws
        // NumberFormatException here.
        conversation.getConversationMessages().addAll(RealmHandler.getChatRoomMessages(Integer.parseInt(activeChatRoomId)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts index 0 at the bottom. The newest message therefore sits first in
        // the list, and older pages appended to the end appear at the top.
        layoutManager.setReverseLayout(true);
        recyclerChat = (RecyclerView) findViewById(R.id.recyclerChat);
        recyclerChat.setLayoutManager(layoutManager);
        adapter = new ListMessageAdapter(this, conversation, recyclerChat);
        recyclerChat.setAdapter(adapter);
        recyclerChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) asks whether the list can still move down. The flag is
                // recomputed on every change of scroll state.
                recyclerAtBottom = !recyclerView.canScrollVertically(1);
            }
        });

        // Paging works like this. The last list entry is the oldest message on screen, and its id
        // is sent as the cursor for the next older page.
        adapter.setOnLoadMoreListener(new ListMessageAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (canLoadMore) {
                    // Example: with rows [m30 … m11], the id 11 is read, a null spinner row is
                    // appended after m11, and getChatRoomMessages("11") asks for messages older
                    // than it.
                    ChatMessage chatMessage = conversation.getConversationMessages().get(conversation.getConversationMessages().size() - 1);
                    if (chatMessage != null) {
                        conversation.getConversationMessages().add(null);
                        adapter.notifyItemInserted(conversation.getConversationMessages().size() - 1);
                        getChatRoomMessages(String.valueOf(chatMessage.getId()));
                    } else {
                        // A null last entry means a spinner is already showing, so it is taken
                        // away instead of starting a second request.
                        conversation.getConversationMessages().remove(conversation.getConversationMessages().size() - 1);
                        adapter.notifyItemRemoved(conversation.getConversationMessages().size());
                    }
                }
            }
        });
        if (adapter.getItemCount() > 0) {
            // Position 0 is the newest row, so this brings the latest cached message into view.
            recyclerChat.getLayoutManager().smoothScrollToPosition(recyclerChat, null, 0);
        }
        // "0" marks the first fetch. Its reply replaces the list and the Realm copy rather than
        // appending.
        getChatRoomMessages(String.valueOf(0));
        // Opening the room tells the server its messages are read.
        setAllChatRoomMessagesRead();

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // One action string is used both when registering in onResume and when checking
                // here.
                if (intent.getAction().equals("com.dallatro.CHAT_ROOM_MESSAGE_ACTION")) {
                    String newMessageChatRoomId = intent.getStringExtra("chat_room_id");
                    // Messages for the open room are shown and stored. Messages for any other room
                    // are only stored and announced with a different sound.
                    if (newMessageChatRoomId.equalsIgnoreCase(activeChatRoomId)) {
                        ChatMessage chatMessage = new ChatMessage();
                        // The id falls back to -1 when the broadcast carries none.
                        chatMessage.setId(intent.getIntExtra("id", -1));
                        chatMessage.setType(intent.getStringExtra("type"));
                        chatMessage.setText(intent.getStringExtra("text"));
                        chatMessage.setImage(intent.getStringExtra("image"));
                        chatMessage.setTimestamp(intent.getStringExtra("timestamp"));

                        // The list scrolls to the new row only if the user was already at the
                        // bottom, so someone reading older messages is not pulled away.
                        int position = adapter.addItem(chatMessage);
                        if (recyclerAtBottom)
                            recyclerChat.smoothScrollToPosition(position);
                        // A new MediaPlayer is created for every incoming message to play the
                        // notification sound, and released once the sound has played.
                        MediaPlayer mp = MediaPlayer.create(context, R.raw.fillingyourinbox);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        // The incoming message is added to the open room's Realm copy so the list
                        // matches it when the screen is next opened.
                        RealmHandler.addMessageToChatRoom(chatMessage, Integer.parseInt(activeChatRoomId));
                        ChatRoomModel chatRoomModel = new ChatRoomModel();
                        chatRoomModel.setId(activeChatRoomId);
                        // Type "t" is text and its text becomes the room's last message. Every
                        // other type is treated as an image, and its image value is stored
                        // instead.
                        if (chatMessage.getType().equalsIgnoreCase("t")) {
                            chatRoomModel.setLastMessageType("t");
                            chatRoomModel.setLastMessage(chatMessage.getText());
                        } else {
                            chatRoomModel.setLastMessageType("i");
                            chatRoomModel.setLastMessage(chatMessage.getImage());
                        }
                        chatRoomModel.setLastMessageSelf(false);
                        chatRoomModel.setTimestamp(chatMessage.getTimestamp());
                        RealmHandler.updateChatRoomDataOnNewMessage(chatRoomModel);
                        // The user is looking at the message, so the server is told again that the
                        // room is read.
                        setAllChatRoomMessagesRead();
                    } else {
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setId(intent.getIntExtra("id", -1));
                        chatMessage.setType(intent.getStringExtra("type"));
                        chatMessage.setText(intent.getStringExtra("text"));
                        chatMessage.setImage(intent.getStringExtra("image"));
                        chatMessage.setTimestamp(intent.getStringExtra("timestamp"));

                        MediaPlayer mp = MediaPlayer.create(context, R.raw.dontthinkso);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        // The id comes from the broadcast here, not from activeChatRoomId, so the
                        // message is stored under its own room.
                        RealmHandler.addMessageToChatRoom(chatMessage, Integer.parseInt(newMessageChatRoomId));
                        ChatRoomModel chatRoomModel = new ChatRoomModel();
                        chatRoomModel.setId(newMessageChatRoomId);
                        if (chatMessage.getType().equalsIgnoreCase("t")) {
                            chatRoomModel.setLastMessageType("t");
                            chatRoomModel.setLastMessage(chatMessage.getText());
                        } else {
                            chatRoomModel.setLastMessageType("i");
                            chatRoomModel.setLastMessage(chatMessage.getImage());
                        }
                        chatRoomModel.setLastMessageSelf(false);
                        chatRoomModel.setTimestamp(chatMessage.getTimestamp());
                        // This two-argument overload, with true, is used only for rooms that are
                        // not open; what the flag does is decided in RealmHandler.
                        RealmHandler.updateChatRoomDataOnNewMessage(chatRoomModel, true);
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendchatmessage:
                sendMessage();
                break;
            case R.id.options:
                Intent profilemain = new Intent(this, MakeFriendActivity.class);
                // The raw chatRoomId extra is passed on; in this class it holds the same value as
                // activeChatRoomId.
                profilemain.putExtra("chatRoomId", chatRoomId);
                profilemain.putExtra("isUnmasked", unmasked);
                profilemain.putExtra("unmaskedImage", senderImage);
                profilemain.putExtra("unmaskedName", senderName);
                profilemain.putExtra("IsFriend", isFriend);
                startActivity(profilemain);
                break;
            case R.id.chatRoomMainImage:
                // A masked room has no preview, so the tap does nothing.
                if (unmasked) {
                    Intent chatPrev = new Intent(this, ChatImagePreviewActivity.class);
                    chatPrev.putExtra("chatimageprev", senderImage);
                    chatPrev.putExtra("freindname", senderName);
                    startActivity(chatPrev);
                }
                break;
            case R.id.camerabtn:
                bottomSheetDialog.show();
                break;
            case R.id.sendbtnback:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                // dismiss keeps the dialog built in initBottomModal so it can be shown again, and
                // takes its window away; it is created only once, in onCreate.
                bottomSheetDialog.dismiss();
                break;
            case R.id.btn_camera:
                // The camera opens only when both checks return true. Otherwise nothing opens
                // here, and onRequestPermissionsResult opens the camera or gallery when a
                // REQUEST_CAMERA or REQUEST_GALLERY result comes back granted.
                if (MarshallowPermission.checkPermission(mContext)) {
                    if (MarshallowPermission.check_camera_Permission(mContext))
                    {
                        takePicture();
                        bottomSheetDialog.dismiss();
                    }
                }
                break;
            case R.id.btn_gallery:
                if (MarshallowPermission.checkPermission(mContext)) {
                    openGallery();
                    bottomSheetDialog.dismiss();
                }
                break;
        }
    }


    /**
     * Fetches one page of messages. The cursor "0" asks for the newest page, and a message id asks
     * for messages older than that id. The reply also decides whether paging may go on and clears
     * the spinner row.
     */
    public void getChatRoomMessages(final String lastKnownMessageId) {
        HashMap<String,String>postparams=new HashMap<String, String>();
        postparams.put("access_token",session.getAccessToken());
        postparams.put("chat_room_id",activeChatRoomId);
        postparams.put("last_known_message_id",lastKnownMessageId);
        // Called for its effect on postparams; the return value is not used.
        Post.AppendAuthKey(postparams);

        NetworkService.urlServices.chat_room_messages_(postparams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A reply with no body, such as an HTTP error, goes to onFailure with the status
                // code, so the spinner is removed on that path.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseJson = response.body().string();
                    if (responseJson != null) {
                        Gson gson = new Gson();
                        Conversation conversation = gson.fromJson(responseJson, Conversation.class);

                        // The flag is only ever cleared here, never set.
                        if (!conversation.isCanLoadMore())
                            canLoadMore = false;

                        // The spinner must go first, so that new rows are appended after real
                        // messages and not after the null entry.
                        if (ChatActivity.this.conversation.getConversationMessages().size() > 0
                                && ChatActivity.this.conversation.getConversationMessages().get(ChatActivity.this.conversation.getConversationMessages().size() - 1) == null) // Remove loadMore loading spinner item if present
                        {
                            ChatActivity.this.conversation.getConversationMessages().remove(ChatActivity.this.conversation.getConversationMessages().size() - 1);
                            adapter.notifyItemRemoved(ChatActivity.this.conversation.getConversationMessages().size());
                        }

                        if (conversation.isStatus()) {
                            // On the first fetch the Realm rows shown in onCreate are thrown away,
                            // and the server page becomes the whole list.
                            if (lastKnownMessageId.equalsIgnoreCase("0"))
                                ChatActivity.this.conversation.setConversationMessages(new ArrayList<ChatMessage>());
                            ChatActivity.this.conversation.getConversationMessages().addAll(conversation.getConversationMessages());
                            adapter.notifyDataSetChanged();
                            // Only the first page is written to Realm; older pages live only in
                            // memory. setLoaded runs only for pages loaded by scrolling.
                            if (lastKnownMessageId.equalsIgnoreCase("0"))
                                RealmHandler.saveChatRoomMessagesInRealm(ChatActivity.this.conversation.getConversationMessages(), Integer.parseInt(activeChatRoomId));
                            else
                                adapter.setLoaded();
                        } else
                            adapter.setLoaded();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the body cannot be read, the spinner is removed and the adapter's loading
                    // state released, but only when a spinner row is last.
                    if (ChatActivity.this.conversation.getConversationMessages().size() > 0
                            && ChatActivity.this.conversation.getConversationMessages().get(ChatActivity.this.conversation.getConversationMessages().size() - 1) == null) // Remove loadMore loading spinner item if present
                    {
                        ChatActivity.this.conversation.getConversationMessages().remove(ChatActivity.this.conversation.getConversationMessages().size() - 1);
                        adapter.notifyItemRemoved(ChatActivity.this.conversation.getConversationMessages().size());
                        adapter.setLoaded();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure gets the same spinner clean-up as a body that cannot be read;
                // the list is otherwise left as it was.
                if (ChatActivity.this.conversation.getConversationMessages().size() > 0
                        && ChatActivity.this.conversation.getConversationMessages().get(ChatActivity.this.conversation.getConversationMessages().size() - 1) == null) // Remove loadMore loading spinner item if present
                {
                    ChatActivity.this.conversation.getConversationMessages().remove(ChatActivity.this.conversation.getConversationMessages().size() - 1);
                    adapter.notifyItemRemoved(ChatActivity.this.conversation.getConversationMessages().size());
                    adapter.setLoaded();
                }
            }
        });
    }


    /**
     * Tells the server that every message in the open room is read. Realm is updated only when the
     * reply has status true and rows_affected above zero; for example, rows_affected 0 leaves
     * Realm untouched. A failed request is ignored.
     */
    public void setAllChatRoomMessagesRead() {
        HashMap<String,String>postparams=new HashMap<String, String>();
        postparams.put("access_token",session.getAccessToken());
        postparams.put("chat_room_id",activeChatRoomId);
       Post.AppendAuthKey(postparams);

        NetworkService.urlServices.chat_room_messages_read(postparams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseJson = response.body().string();
                    if (responseJson != null) {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                            if (jsonObject.has("rows_affected") && jsonObject.getInt("rows_affected") > 0) {
                                RealmHandler.setAllChatRoomMessagesRead(Integer.parseInt(activeChatRoomId));
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Pushed messages reach this screen only while it is in the foreground. Controller is told
        // this screen is active, and onPause sets it back to 0.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("com.dallatro.CHAT_ROOM_MESSAGE_ACTION"));
        Controller.setActiveScreen(2);
        super.onResume();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        Controller.setActiveScreen(0);
        super.onPause();
    }

    /**
     * Whitespace-only input is ignored. Otherwise the box is cleared, a pending row is shown, a
     * tick sound plays, and the text is sent.
     */
    private void sendMessage() {
        content = binding.messagetext.getText().toString().trim();
        if (content.length() > 0) {
            binding.messagetext.setText("");

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSelf(true);
            chatMessage.setText(content);
            chatMessage.setType("t");
            // The timestamp is in whole seconds: integer division turns 12,345 ms into "12".
            chatMessage.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
            // The message is shown before the server confirms it. Its adapter position is passed
            // along; the reply looks that message up again, as newer rows may have moved it.
            int position = adapter.addItem(chatMessage);
            recyclerChat.smoothScrollToPosition(position);
            MediaPlayer mp = MediaPlayer.create(mContext, R.raw.tick);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            sendMessageText(content, position);
        }
    }

    /**
     * Sends one text message as multipart form fields and settles the pending row at
     * messagePosition from the reply.
     */
    private void sendMessageText(String text, final int messagePosition) {
        // The token here comes from the userinfo map, while the fetch and read requests take it
        // from session.getAccessToken().
        RequestBody access_token = RequestBody.create(MultipartBody.FORM, (String) userinfo.get("access_token"));
        RequestBody chat_room_id = RequestBody.create(MultipartBody.FORM, activeChatRoomId);
        RequestBody type = RequestBody.create(MultipartBody.FORM, "t");
        RequestBody _text = RequestBody.create(MultipartBody.FORM, text);
        RequestBody authkey= RequestBody.create(MultipartBody.FORM, Post.AuthKey());
        // The row object is captured now, while messagePosition still points at it, so the reply
        // can find it again with indexOf.
        final ChatMessage sentMessage = conversation.getConversationMessages().get(messagePosition);

        // For a text message the image part is null and the text part is set.
        NetworkService.urlServices.send_chat_message_(access_token, chat_room_id, type, _text,null,authkey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                // The sent row's current position; -1 once the row is no longer listed.
                int position = conversation.getConversationMessages().indexOf(sentMessage);
                try {
                    String responseJson = response.body().string();
                    if (responseJson != null) {
                        JSONObject jsonObject=new JSONObject(responseJson);
                        if(jsonObject.has("status")&&jsonObject.getBoolean("status"))
                        {
                            Gson gson = new Gson();
                            // A reply without a "chat_message" object throws JSONException, which
                            // is caught below and leaves the pending row in place.
                            ChatMessage serverMessage = gson.fromJson(jsonObject.getJSONObject("chat_message").toString(), ChatMessage.class);

                            if (serverMessage != null) {
                                // Realm stores the server's version of the message, not the local
                                // pending row.
                                RealmHandler.addMessageToChatRoom(serverMessage, Integer.parseInt(activeChatRoomId));
                                ChatRoomModel chatRoomModel = new ChatRoomModel();
                                chatRoomModel.setId(activeChatRoomId);
                                if (serverMessage.getType().equalsIgnoreCase("t")) {
                                    chatRoomModel.setLastMessageType("t");
                                    chatRoomModel.setLastMessage(serverMessage.getText());
                                } else {
                                    chatRoomModel.setLastMessageType("i");
                                    chatRoomModel.setLastMessage(serverMessage.getImage());
                                }
                                chatRoomModel.setLastMessageSelf(true);
                                chatRoomModel.setTimestamp(serverMessage.getTimestamp());
                                RealmHandler.updateChatRoomDataOnNewMessage(chatRoomModel);
                                // The server message goes to the adapter as the change payload for
                                // the row's current position.
                                adapter.notifyItemChanged(position, serverMessage);
                            } else if (position >= 0)
                                adapter.removeItem(position);
                        }else if (position >= 0)
                            adapter.removeItem(position);
                    }
                } catch (IOException | JSONException e) {
                    // A body that cannot be read, or JSON that cannot be parsed, is only logged;
                    // the pending row stays.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                int position = conversation.getConversationMessages().indexOf(sentMessage);
                if (position >= 0) adapter.removeItem(position);
            }
        });
    }


    /**
     * Uploads one image the same way sendMessageText sends text: form fields plus a file part, and
     * the reply settles the row captured at messagePosition.
     */
    private void sendMessageImage(Uri imageUri, final int messagePosition) {
        RequestBody access_token = RequestBody.create(MultipartBody.FORM, (String) userinfo.get("access_token"));
        RequestBody chat_room_id = RequestBody.create(MultipartBody.FORM, activeChatRoomId);
        RequestBody type = RequestBody.create(MultipartBody.FORM, "i");
        RequestBody authkey = RequestBody.create(MultipartBody.FORM, Post.AuthKey());
        final ChatMessage sentMessage = conversation.getConversationMessages().get(messagePosition);

        File image = FileUtils.getFile(this, imageUri);
        // The MIME type is derived from the file path; the cache copies made by saveFile end in
        // ".png".
        RequestBody imagebody = RequestBody.create(MediaType.parse(ImageUtils.getMimeType(imageUri.getPath())), image);
        // The server receives the file under the form field "message_image", named after the cache
        // copy.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("message_image", image.getName(), imagebody);

        // Here the text part is null and the image part is set.
        NetworkService.urlServices.send_chat_message_(access_token,chat_room_id,type,null,imagePart,authkey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,@NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                int position = conversation.getConversationMessages().indexOf(sentMessage);
                try {
                    String responseJson = response.body().string();
                    if(responseJson!=null)
                    {
                        JSONObject jsonObject=new JSONObject(responseJson);
                        if(jsonObject.has("status") && jsonObject.getBoolean("status"))
                        {
                            Gson gson = new Gson();
                            ChatMessage serverMessage = gson.fromJson(jsonObject.getJSONObject("chat_message").toString(), ChatMessage.class);

                            if(serverMessage!=null)
                            {
                                RealmHandler.addMessageToChatRoom(serverMessage, Integer.parseInt(activeChatRoomId));
                                ChatRoomModel chatRoomModel = new ChatRoomModel();
                                chatRoomModel.setId(activeChatRoomId);
                                if (serverMessage.getType().equalsIgnoreCase("t")) {
                                    chatRoomModel.setLastMessageType("t");
                                    chatRoomModel.setLastMessage(serverMessage.getText());
                                } else {
                                    chatRoomModel.setLastMessageType("i");
                                    chatRoomModel.setLastMessage(serverMessage.getImage());
                                }
                                chatRoomModel.setLastMessageSelf(true);
                                chatRoomModel.setTimestamp(serverMessage.getTimestamp());
                                RealmHandler.updateChatRoomDataOnNewMessage(chatRoomModel);
                                adapter.notifyItemChanged(position, serverMessage);
                            }else if (position >= 0)
                                adapter.removeItem(position);
                        }else if (position >= 0)
                            adapter.removeItem(position);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                int position = conversation.getConversationMessages().indexOf(sentMessage);
                if (position >= 0) adapter.removeItem(position);
            }
        });
    }

    public void initBottomModal() {
        // Builds the image-source sheet once. Its three buttons feed the same onClick as the
        // screen's own buttons.
        View view = getLayoutInflater().inflate(R.layout.image_chooser, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(false);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btngallery = view.findViewById(R.id.btn_gallery);
        btncamera = view.findViewById(R.id.btn_camera);
        btn_cancel.setOnClickListener(this);
        btngallery.setOnClickListener(this);
        btncamera.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was interrupted, so there is nothing to act
        // on.
        if (permissions.length == 0) {
            return;
        }
        boolean allPermissionsGranted = true;
        // An empty grantResults array leaves allPermissionsGranted true. The length checks in the
        // switch below then stop any action.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }

        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                // Rationale true means the permission was denied but may be asked for again. False
                // with the permission still not granted means "never ask again" was chosen, which
                // is what triggers the settings dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied
                    Log.e("denied", permission);
                } else {
                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.e("allowed", permission);
                    } else {
                        //set to never ask again
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            if (somePermissionsForeverDenied) {
                // The dialog cannot be dismissed by back or by touching outside it. "Settings"
                // opens this app's details page, and "Cancel" only closes the dialog.
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                // NEW_TASK lets the system settings screen start in a task of its
                                // own.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setCancelable(false)
                        .create();
                alertDialog.show();
            }
        } else {
            // The pending action runs only when every permission was granted: REQUEST_GALLERY
            // opens the gallery and REQUEST_CAMERA opens the camera.
            switch (requestCode) {
                case MarshallowPermission.REQUEST_GALLERY:
                    // The first result is checked again before the gallery or camera is opened.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    }
                    break;
                case MarshallowPermission.REQUEST_CAMERA:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePicture();
                    }
            }
        }
    }

    private void openGallery() {
        // Picks one image; onActivityResult receives its content URI in the result data under
        // REQUEST_CODE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    private void takePicture() {
        String imagename = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imagename);
        // An empty MediaStore image row is created first to get a content URI for the camera to
        // write to. fileUri keeps it, because the camera result intent is not used to find the
        // image.
        fileUri = this.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The two flags are separate bits, so adding them gives the same value as OR-ing them.
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION + Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivityForResult(i, SELECT_MESSAGES_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GALLERY) {

                Uri imageUri = data.getData();
                // The content URI is turned into a file path through MediaStore; a null path means
                // nothing is sent.
                if (getPath(imageUri) != null) {
                    String imagepath = getPath(imageUri);
                    // The size is in kilobytes of 1000 bytes. Example: a 400,000-byte file gives
                    // 400, which is above 150, so it is compressed; a 150,999-byte file gives 150
                    // and is sent as is.
                    long size = new File(imagepath).length() / 1000;
                    if (size > 150) {
                        file = new File(ImageUtils.compressImage(imagepath, mContext));
                    } else {
                        file = new File(imagepath);
                    }
                    // The chosen or compressed image is copied into the app cache under a new name
                    // before upload. The chat row and the upload both use that copy; a failed copy
                    // sends nothing.
                    File copy = saveFile(Uri.fromFile(file));
                    outputUri = copy != null ? Uri.fromFile(copy) : null;
                    if (outputUri != null) {
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setSelf(true);
                        chatMessage.setImage(outputUri.toString());
                        chatMessage.setType("i");
                        chatMessage.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
                        int position = adapter.addItem(chatMessage);
                        recyclerChat.smoothScrollToPosition(position);
                        MediaPlayer mp = MediaPlayer.create(mContext, R.raw.tick);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        sendMessageImage(outputUri, position);
                    }
                }
            } else {
                try {
                    // The captured image is found through fileUri from takePicture. Any exception
                    // on this path is logged and nothing is sent.
                    if (requestCode == SELECT_MESSAGES_CAMERA) {


                        if (getPath(fileUri) != null) {
                            String imagepath = getPath(fileUri);
                            if (imagepath != null) {
                                file = new File(imagepath);
                            }
                            long size = new File(imagepath).length() / 1000;
                            if (size > 150) {
                                file = new File(ImageUtils.compressImage(imagepath, mContext));
                            } else {
                                file = new File(imagepath);
                            }
                            // The camera image is copied into the cache just like a gallery image
                            // before its row is added.
                            outputUri = Uri.fromFile(saveFile(Uri.fromFile(file)));
                            if (outputUri != null) {
                                ChatMessage chatMessage = new ChatMessage();
                                chatMessage.setSelf(true);
                                chatMessage.setImage(outputUri.toString());
                                chatMessage.setType("i");
                                chatMessage.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
                                int position = adapter.addItem(chatMessage);
                                recyclerChat.smoothScrollToPosition(position);
                                MediaPlayer mp = MediaPlayer.create(mContext, R.raw.tick);
                                mp.setOnCompletionListener(MediaPlayer::release);
                                mp.start();
                                sendMessageImage(outputUri, position);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Copies the file at a file-scheme URI's path into the cache as <current millis>.png,
     * overwriting any file with that name. It returns null if opening or copying fails; errors
     * while closing are only logged, and the file is still returned.
     */
    public File saveFile(Uri sourceuri) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        File destinationfile = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        String sourcePath = sourceuri.getPath();
        String destinationPath = destinationfile.getAbsolutePath();
        try {
            bis = new BufferedInputStream(
                    new FileInputStream(sourcePath));
            bos = new BufferedOutputStream(new FileOutputStream(
                    destinationPath, false));
            // Copies in 1 KB chunks until read returns -1; len limits each write to the bytes
            // actually read.
            byte[] buf = new byte[1024];
            int len;
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bis != null)
                    bis.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return destinationfile;
    }


    /**
     * Looks up the file path behind a MediaStore URI through its DATA column. It returns null for
     * a null cursor or any exception, which covers a missing column and an empty cursor.
     */
    public String getPath(Uri uri) {
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(uri, projection, null, null, null);

            if (cursor == null) {
                return null;
            }
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of moveToFirst is not checked. On an empty cursor, getString throws, and
            // the catch turns that into null.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
        Log.e(TAG, "onStart: " );
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
        Log.e(TAG, "onStop: " );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
