/*
 * Shows chat rooms with unknown senders as a RecyclerView list. Each row has a nickname, the last
 * message time and preview, a marker when the user sent that message, and an unread badge. A row
 * with an empty nickname shows the unknown string resource instead. A tap opens ChatActivity for
 * the room, with chatRoomUnmasked set to false and the same name the row shows. The list can be
 * replaced whole or grown by one room at the end.
 */
package com.dallatro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.R;
import com.dallatro.activity.ChatActivity;
import com.dallatro.models.chat.ChatRoomModel;
import com.dallatro.utils.StringUtils;

import java.util.List;

public class UnknownFrriendAdapterAdapter extends RecyclerView.Adapter<UnknownFrriendAdapterAdapter.ViewHolder> {

    /**
     * Backing list read by binding, counting and taps. It is kept as passed in.
     */
    private List<ChatRoomModel> chatRooms;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public UnknownFrriendAdapterAdapter(Context context, List<ChatRoomModel> list) {
        this.chatRooms = list;
        this.mContext = context;
    }


    @Override
    public UnknownFrriendAdapterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_unknown_frndlist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UnknownFrriendAdapterAdapter.ViewHolder holder, int position) {
        ChatRoomModel friend = chatRooms.get(position);

        String senderName = "";
        // getNickname must not be null. An empty nickname shows the unknown string, and any other
        // nickname is shown as it is.
        if (chatRooms.get(position).getNickname().equalsIgnoreCase("")) {
            senderName = mContext.getString(R.string.unknown);
        }else {
            senderName = chatRooms.get(position).getNickname();
        }

        holder.name.setText(senderName);

        holder.lastMessageTime.setText(StringUtils.getFormattedDateFromTimestamp(friend.getTimestamp()));

        // Set both ways because rows are reused. Setting it in only one branch would leave the
        // marker of an earlier room.
        if (friend.getLastMessageSelf()) {
            holder.youText.setVisibility(View.VISIBLE);
        } else {
            holder.youText.setVisibility(View.GONE);
        }

        // getLastMessageType must not be null. Any type other than "t" (ignoring case) is shown as
        // a photo with the camera icon; text clears the icon a recycled holder may still show.
        if (friend.getLastMessageType().equalsIgnoreCase("t")) { // regular text message
            holder.lastMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.lastMessage.setText(friend.getLastMessage());
        } else { // photo message
            holder.lastMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_camera_gray_12dp, 0, 0, 0);
            holder.lastMessage.setText(" Photo");
        }

        // The badge is hidden at 0 or below, and 12 unread messages show "12".
        if (friend.getUnreadCount() > 0) {
            holder.unreadMessagesCount.setText(String.valueOf(friend.getUnreadCount()));
            holder.unreadMessagesCount.setVisibility(View.VISIBLE);
        } else {
            holder.unreadMessagesCount.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return chatRooms.size();
    }

    @Override
    public void onViewRecycled(UnknownFrriendAdapterAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public List<ChatRoomModel> getFrndsDataModel() {
        return chatRooms;
    }

    /**
     * Appends at the end and inserts only the new row, so 3 rooms become 4 with row 3 inserted. If
     * the list cannot grow, the error is printed and nothing changes.
     */
    public void addChatMassgeModel(ChatRoomModel messageData) {
        try {
            chatRooms.add(messageData);
            notifyItemInserted(getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Swaps in the new list without copying it and redraws all rows.
     */
    public void setFrndsDataModelList(List<ChatRoomModel> list) {
        this.chatRooms = list;
        notifyDataSetChanged();
    }

    private void dataSetChanged() {
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The views are looked up once per holder and reused on each bind.
         */
        TextView name, lastMessage, lastMessageTime, unreadMessagesCount, youText;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.unknownname);
            lastMessage = itemView.findViewById(R.id.lastMessage);
            lastMessageTime = itemView.findViewById(R.id.timestamp);
            unreadMessagesCount = itemView.findViewById(R.id.count);
            youText = itemView.findViewById(R.id.unknownYouText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap while the list is being updated or the row removed has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String chatRoomId = chatRooms.get(getAdapterPosition()).getId();
            String senderId = chatRooms.get(getAdapterPosition()).getSenderId();

            // Uses the same nickname rule as onBindViewHolder, so the chat screen shows the name
            // that the row showed.
            String senderName = "";
            if (chatRooms.get(getAdapterPosition()).getNickname().equalsIgnoreCase("")) {
                senderName = mContext.getString(R.string.unknown);
            } else {
                senderName = chatRooms.get(getAdapterPosition()).getNickname();
            }

            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("chatRoomId", chatRoomId);
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderName", senderName);
            // No chatRoomImage extra is sent here, unlike in FriendAdapter.
            intent.putExtra("chatRoomUnmasked", false);
            mContext.startActivity(intent);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view,int pos);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
