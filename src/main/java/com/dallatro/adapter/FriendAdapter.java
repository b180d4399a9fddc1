/*
 * Shows chat rooms as a RecyclerView list. Each row has the other side's picture and name, the
 * time and preview of the last message, a marker when the user sent that message, and an unread
 * badge. onBindViewHolder fills a row from the ChatRoomModel at its position in the list held by
 * the adapter. A tap on a row opens ChatActivity for that room, passing its id, sender and image
 * as extras. setChatRooms replaces the whole list and redraws every row.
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list that binding, counting and taps all read. It is kept as passed in and not
     * copied, so changes made elsewhere show only after a notify call.
     */
    private List<ChatRoomModel> chatRooms;
    private OnItemClickListener onItemClickListener;

    public FriendAdapter(Context context, List<ChatRoomModel> chatRooms) {
        this.context = context;
        this.chatRooms = chatRooms;
    }

    @Override
    public FriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FriendAdapter.ViewHolder holder, int position) {
        ChatRoomModel friend = chatRooms.get(position);

        // defaultimage is shown until the picture loads.
        Picasso.with(context)
                .load(friend.getImage())
                .placeholder(R.drawable.defaultimage)
                .into(holder.friendProfileImage);

        holder.friendName.setText(friend.getSenderName());

        // StringUtils turns the timestamp into the display text, and the format is set there.
        holder.lastMessageTime.setText(StringUtils.getFormattedDateFromTimestamp(friend.getTimestamp()));

        // Both branches set visibility because holders are reused. Setting it in only one branch
        // would leave the marker from an earlier row.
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

        // A count of 0 or less hides the badge. A count of 3 shows "3".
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

    public void setChatRooms(List<ChatRoomModel> chatRooms) {
        this.chatRooms = chatRooms;
        notifyDataSetChanged();
    }

    /**
     * Row views are looked up once here and reused on each bind. The whole row is the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView friendProfileImage;
        TextView friendName, lastMessage, lastMessageTime, unreadMessagesCount, youText;

        public ViewHolder(View itemView) {
            super(itemView);

            friendProfileImage = itemView.findViewById(R.id.friendListProfileImage);
            friendName = itemView.findViewById(R.id.friendListFriendName);
            lastMessage = itemView.findViewById(R.id.friendListLastMessage);
            lastMessageTime = itemView.findViewById(R.id.friendListLastMessageTime);
            unreadMessagesCount = itemView.findViewById(R.id.friendListUnreadMessageCount);
            youText = itemView.findViewById(R.id.friendYouText);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read once for each field. A tap while the list is being updated
            // or the row removed has no position and does nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String chatRoomId = chatRooms.get(getAdapterPosition()).getId();
            String senderId = chatRooms.get(getAdapterPosition()).getSenderId();
            String senderName = chatRooms.get(getAdapterPosition()).getSenderName();
            String chatRoomImage = chatRooms.get(getAdapterPosition()).getImage();
            // Rooms in this list are always opened with chatRoomUnmasked true. The unknown-sender
            // list passes false.
            boolean chatRoomUnmasked = true;

            // The activity is started from the context given to the constructor.
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("chatRoomId", chatRoomId);
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderName", senderName);
            intent.putExtra("chatRoomImage", chatRoomImage);
            intent.putExtra("chatRoomUnmasked", chatRoomUnmasked);
            context.startActivity(intent);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
