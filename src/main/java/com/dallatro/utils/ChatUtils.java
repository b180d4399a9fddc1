/*
 * Sends the user's answer to an explore message to the server and does not wait for the outcome.
 * Both calls build the same form: token, message id and type, plus whatever Post.AppendAuthKey
 * adds. They share one callback, which only discards the reply.
 */
package com.dallatro.utils;

import android.support.annotation.NonNull;

import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answers to an explore message, sent when its card is swiped in (accept) or out (reject). */
public class ChatUtils {

    public static void acceptExploreMessage(String accessToken, String messageId, String messageType) {
        // enqueue runs the call off the calling thread and returns at once.
        NetworkService.urlServices.explore_accept_(params(accessToken, messageId, messageType)).enqueue(CALLBACK);
    }

    public static void rejectExploreMessage(String accessToken, String messageId, String messageType) {
        NetworkService.urlServices.explore_reject_(params(accessToken, messageId, messageType)).enqueue(CALLBACK);
    }

    private static HashMap<String, String> params(String accessToken, String messageId, String messageType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("message_id", messageId);
        params.put("message_type", messageType);
        // Added last, after the three request fields are in the map.
        Post.AppendAuthKey(params);
        return params;
    }

    // The swipe doesn't wait for the answer; its body is only closed.
    private static final Callback<ResponseBody> CALLBACK = new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // Closing the body releases the connection back to OkHttp.
            if (response.body() != null) response.body().close();
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            // A failed answer is only logged; nothing retries it or tells the user.
            t.printStackTrace();
        }
    };
}
