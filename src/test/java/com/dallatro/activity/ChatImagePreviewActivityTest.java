/*
 * One Robolectric test of opening chat photos full screen. Bob sends Ann a text and then an image
 * through the app's Retrofit service; Ann opens the room unmasked under a display name, taps the
 * photo row and checks that ChatImagePreviewActivity shows that name and the loaded photo. A push
 * message then shifts the photo down a row, and tapping its new row must still open the same
 * photo; tapping the header picture opens a screen given the friend's name.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static com.dallatro.activity.TextRecieveActivityTest.part;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fierbaseservices.MyFirebaseMessagingService;
import com.dallatro.fierbaseservices.MyFirebaseMessagingServiceTest;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Server;

public class ChatImagePreviewActivityTest extends AppTest {

    @Test
    public void tappingAPhotoShowsItLargeWithTheName() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        // With the image sent next, the room holds two messages and the newest, the image, is row
        // 0.
        int id = ChatActivityTest.room(bob, ann, "hello");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 30 PNG; its 40-pixel width is checked later to show the real photo was
        // loaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        NetworkService.urlServices.send_chat_message_(part(bob.access_token), part(String.valueOf(id)),
                part("i"), null, MultipartBody.Part.createFormData("message_image", "p.png",
                        RequestBody.create(MediaType.parse("image/png"), png.toByteArray())),
                part(Post.AuthKey())).execute().body().close();
        signIn(ann);
        // Opened unmasked, with the name the preview screen must repeat.
        ChatActivity chat = ChatActivityTest.open(id, bob, "Bob Tester", true);
        waitFor(() -> ChatActivityTest.shown(chat).size() == 2);

        ((RecyclerView) chat.findViewById(R.id.recyclerChat)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ChatImagePreviewActivity preview = Robolectric.buildActivity(ChatImagePreviewActivity.class, intent).setup().get();
        assertEquals("Bob Tester", ((TextView) preview.findViewById(R.id.previewfriendname)).getText().toString());
        ImageView image = preview.findViewById(R.id.chatpreviewimage);
        // Waits until Picasso has replaced any placeholder with the loaded photo.
        waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals(40, image.getDrawable().getIntrinsicWidth());

        // A message that arrives after the photo was bound moves the photo one row up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(MyFirebaseMessagingServiceTest.chat(id, bob, 900, "Nice photo!"));
        waitFor(() -> ChatActivityTest.shown(chat).get(0).equals("Nice photo!"));
        ((RecyclerView) chat.findViewById(R.id.recyclerChat)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The same "chatimageprev" extra from row 1 shows the tap uses the row's current message,
        // not the position it had when first bound.
        assertEquals(intent.getStringExtra("chatimageprev"), shadowOf(chat).getNextStartedActivity().getStringExtra("chatimageprev"));

        chat.findViewById(R.id.chatRoomMainImage).performClick(); // the friend's own picture, from the header
        // The header picture starts a screen given the friend's name in "freindname".
        assertEquals("Bob Tester", shadowOf(chat).getNextStartedActivity().getStringExtra("freindname"));
    }
}
