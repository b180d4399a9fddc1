/*
 * Feeds a RecyclerView of chat messages taken from a Conversation's message list, choosing a
 * friend, user or loading row for each entry. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder shows either the text part
 * or the image part of the row with its formatted timestamp. A scroll listener set up in the
 * constructor calls OnLoadMoreListener near the end of the list and blocks further calls until
 * setLoaded runs. addItem and removeItem change the shared list and notify the RecyclerView;
 * changes made to the list elsewhere need their own notify call.
 */
package com.dallatro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.R;
import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.Conversation;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashMap;

class ListMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ListMessageAdapter";
    private final static int FRIEND = 1;
    private final static int USER = 0;
    private final static int LOADING = 2;
    private static String today;
    public HashMap<String, Object> userinfo;
    private SessionManager sessionManager;
    private Context context;
    private Conversation conversation;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment a load is requested until setLoaded is called, so onLoadMore is not
     * fired again on every scroll event.
     */
    private boolean isLoading;
    /**
     * Number of rows from the end at which a load starts.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;


    /**
     * Reads the user details from the session and registers the scroll listener on the given
     * RecyclerView, so the adapter must be built with the view it will serve.
     */
    public ListMessageAdapter(Context context, Conversation conversation, RecyclerView recyclerView) {
        this.context = context;
        this.conversation = conversation;
        sessionManager = new SessionManager(context);
        userinfo = sessionManager.getUserDetails();
        Calendar c = Calendar.getInstance();
        today = String.valueOf(c.get(Calendar.DATE));


        // The RecyclerView must already have a LinearLayoutManager set; the cast fails otherwise.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items and last visible position 15, 20 <= 15 + 5, so a load starts; at
                // position 14 it does not. isLoading is set even when no listener exists, so loads
                // stay blocked until setLoaded.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type gets its own layout and holder class; onBindViewHolder tells them apart
        // with instanceof.
        if (viewType == FRIEND) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.rc_item_message_friend, parent, false);
            return new ItemMessageFriendHolder(view);
        } else if (viewType == USER) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.rc_item_message_user, parent, false);
            return new ItemMessageUserHolder(view);
        } else if (viewType == LOADING) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_load_more, parent, false);
            return new LoadingViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemMessageFriendHolder) {
            if (conversation.getConversationMessages().get(position).getType().equalsIgnoreCase("t")) {
                ItemMessageFriendHolder viewHolder = (ItemMessageFriendHolder) holder;
                // Both layouts are set on every bind because holders are recycled: a holder that
                // last showed an image must hide it for a text row.
                viewHolder.layoutImageFriend.setVisibility(View.GONE);
                viewHolder.layoutTextFriend.setVisibility(View.VISIBLE);
                viewHolder.txtContent.setText(conversation.getConversationMessages().get(position).getText());
                // A text row opens no preview, even in a holder that showed a photo before.
                holder.itemView.setOnClickListener(null);
                viewHolder.timestampfriend.setText(StringUtils.getFormattedDateFromTimestamp(conversation.getConversationMessages().get(position).getTimestamp()));
            } else if (conversation.getConversationMessages().get(position).getType().equals("i")) {
                ItemMessageFriendHolder viewHolder = (ItemMessageFriendHolder) holder;
                viewHolder.layoutTextFriend.setVisibility(View.GONE);
                viewHolder.layoutImageFriend.setVisibility(View.VISIBLE);
                // Picasso loads the URL asynchronously into the recycled ImageView and cancels any
                // earlier load into the same view.
                Picasso.with(context).load(conversation.getConversationMessages().get(position).getImage()).into(viewHolder.imagemessage);
                viewHolder.timestampFriendImage.setText(StringUtils.getFormattedDateFromTimestamp(conversation.getConversationMessages().get(position).getTimestamp()));

                // On click, reads the message at the row's current position and opens
                // ChatImagePreviewActivity with its image and the chat partner's name.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than taken from the bind, so
                        // it still points at this message after addItem shifts the rows down.
                        String image = conversation.getConversationMessages().get(holder.getAdapterPosition()).getImage();
                        Intent intent = new Intent(context, ChatImagePreviewActivity.class);
                        intent.putExtra("chatimageprev", image);
                        // context must be an Activity whose launching Intent carries "senderName";
                        // that name is passed to the preview as "freindname".
                        intent.putExtra("freindname", ((Activity) context).getIntent().getStringExtra("senderName"));
                        context.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof ItemMessageUserHolder) {
            if (conversation.getConversationMessages().get(position).getType().equals("t")) {
                ItemMessageUserHolder viewHolder = (ItemMessageUserHolder) holder;
                viewHolder.layoutImageUser.setVisibility(View.GONE);
                viewHolder.layoutTextUser.setVisibility(View.VISIBLE);
                viewHolder.txtContent.setText(conversation.getConversationMessages().get(position).getText());
                holder.itemView.setOnClickListener(null);
                viewHolder.timestampuser.setText(StringUtils.getFormattedDateFromTimestamp(conversation.getConversationMessages().get(position).getTimestamp()));
            } else if (conversation.getConversationMessages().get(position).getType().equals("i")) {
                ItemMessageUserHolder viewHolder = (ItemMessageUserHolder) holder;
                viewHolder.layoutTextUser.setVisibility(View.GONE);
                viewHolder.layoutImageUser.setVisibility(View.VISIBLE);
                Picasso.with(context).load(conversation.getConversationMessages().get(position).getImage()).into(viewHolder.imagemessage);
                viewHolder.timestampUserImage.setText(StringUtils.getFormattedDateFromTimestamp(conversation.getConversationMessages().get(position).getTimestamp()));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String image = conversation.getConversationMessages().get(holder.getAdapterPosition()).getImage();
                        Intent intent = new Intent(context, ChatImagePreviewActivity.class);
                        intent.putExtra("chatimageprev", image);
                        intent.putExtra("freindname", ((Activity) context).getIntent().getStringExtra("senderName"));
                        context.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The loading row only needs its spinner set to indeterminate.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }



    // A null entry stands for the load-more indicator.
    @Override
    public int getItemViewType(int position) {
        // isSelf false gives FRIEND (1), and true gives USER (0).
        if (conversation.getConversationMessages().get(position) != null) {
            return !conversation.getConversationMessages().get(position).isSelf() ? FRIEND : USER;
        }
        return LOADING;
    }

    @Override
    public int getItemCount() {
        // Includes the null loading entry when it is present, so the loading indicator counts as a
        // row.
        return conversation.getConversationMessages().size();
    }

    public void setLoaded() {
        isLoading = false;
    }

    public int addItem(ChatMessage chatMessage) {
        // New messages go in at index 0, so every existing row shifts down by one; the returned
        // position is always 0.
        int position = 0;

        conversation.getConversationMessages().add(position, chatMessage);
        notifyItemInserted(position);
        return position;
    }

    public void removeItem(int position) {
        // Removal shifts later rows up, and notifyItemRemoved animates only that one row.
        conversation.getConversationMessages().remove(position);
        notifyItemRemoved(position);
    }


    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Called from the scroll listener, at most once per setLoaded cycle.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
