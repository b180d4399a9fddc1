/*
 * Declares the HTTP calls the app makes to its backend as a Retrofit service interface. Retrofit
 * builds the implementation and resolves each relative path against the base URL of the Retrofit
 * instance it is created from. Every method returns a Call<ResponseBody> that sends nothing until
 * it is executed or enqueued, and the caller reads and parses the raw body itself. Most calls send
 * a form-encoded map of fields, while a few send multipart parts for images or a prebuilt request
 * body. Paths come in two styles: "identity/..." and "chat/..." with hyphens, and top-level names
 * with underscores.
 */
package com.dallatro.services;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * A Call object can be executed only once, so a retry needs clone(). For the form-map methods,
 * each key/value pair becomes one form field, and Retrofit rejects a null key or value with an
 * exception instead of sending it.
 */
public interface UrlServices {

    /**
     * The body is sent unchanged, so its content type is whatever the given RequestBody carries;
     * nothing here encodes it.
     */
    @POST("setting_screen")
    Call<ResponseBody> postMeme(@Body RequestBody formData);

    /**
     * The named text parts come from RequestBody values. The photo is a ready-made
     * MultipartBody.Part that carries its own form name and file name. A null part is left out of
     * the request rather than sent empty.
     */
    @Multipart
    @POST("identity/upload-image")
    Call<ResponseBody> upload_image_(@Part("access_token") RequestBody access_token,
                                      @Part("upload_type") RequestBody upload_type,
                                      @Part("auth_key") RequestBody auth_key,
                                      @Part MultipartBody.Part photos);

    /**
     * The map's entries are the whole request body. This interface does not fix which keys the
     * server expects, so a misspelt key still compiles and is sent.
     */
    @FormUrlEncoded
    @POST("identity/login")
    Call<ResponseBody> login_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/report-user")
    Call<ResponseBody> report_user_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/delete-user")
    Call<ResponseBody> delete_user(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/credit-count")
    Call<ResponseBody> credit_count_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/friend-request")
    Call<ResponseBody> friend_request_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/accept-reject-friend")
    Call<ResponseBody> accept_reject_friend_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/add-credit")
    Call<ResponseBody> add_credit_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/signup")
    Call<ResponseBody> signup_(@FieldMap HashMap<String, String> map);

    /**
     * Unlike the other form calls, email goes into the URL query string rather than the body; a
     * null email leaves the query parameter out.
     */
    @FormUrlEncoded
    @POST("identity/resend-activation")
    Call<ResponseBody> resend_activation_(@FieldMap HashMap<String, String> map, @Query("email") String email);

    @FormUrlEncoded
    @POST("identity/request-password-reset")
    Call<ResponseBody> forgot_pass(@FieldMap HashMap<String, String> map);


    /**
     * This posts to "identity/social-login", which is a different path from the top-level
     * "social_login" used by facebook_login below.
     */
    @FormUrlEncoded
    @POST("identity/social-login")
    Call<ResponseBody> social_login_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/change-password")
    Call<ResponseBody> change_password_(@FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("identity/setup-nickname")
    Call<ResponseBody> setup_nickname_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/subscribe")
    Call<ResponseBody> subscribe(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/friends-list")
    Call<ResponseBody> get_friends_list(@FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("identity/update-identity-location")
    Call<ResponseBody> update_identity_location_(@FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("identity/receive-option")
    Call<ResponseBody> update_receive_option_(@FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("identity/update-firebase-token")
    Call<ResponseBody> update_firebase_token(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/update-user-data")
    Call<ResponseBody> change_user_data(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("identity/invite-email")
    Call<ResponseBody> send_invite_email_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("friends_notification")
    Call<ResponseBody> friends_notification(@FieldMap HashMap<String, String> map);

    /**
     * This posts to the top-level "social_login" path, a different endpoint from
     * "identity/social-login" used by social_login_.
     */
    @FormUrlEncoded
    @POST("social_login")
    Call<ResponseBody> facebook_login(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("resend_verification_mail")
    Call<ResponseBody> resend_verification_email(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user_verification")
    Call<ResponseBody> verify_user(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("profile")
    Call<ResponseBody> user_credit(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("email_verification")
    Call<ResponseBody> email_verification(@FieldMap HashMap<String, String> map);

    /**
     * "accept_reject_friends" is a different path from "identity/accept-reject-friend" in
     * accept_reject_friend_, so the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("accept_reject_friends")
    Call<ResponseBody> accept_reject_friends(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("accept_friend_request")
    Call<ResponseBody> accept_friend_request(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("filter")
    Call<ResponseBody> filter_result(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("static_pages")
    Call<ResponseBody> static_pages(@FieldMap HashMap<String, String> map);


    /**
     * Both this method and send_image_post post to "send_post". This one form-encodes a map, while
     * send_image_post sends a caller-built body whose content type the caller chooses.
     */
    @FormUrlEncoded
    @POST("send_post")
    Call<ResponseBody> send_post(@FieldMap HashMap<String, String> map);

    @POST("send_post")
    Call<ResponseBody> send_image_post(@Body RequestBody formData);

    @FormUrlEncoded
    @POST("get_post_image")
    Call<ResponseBody> get_image_post(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("get_post_text")
    Call<ResponseBody> get_post_text(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("get_post_count")
    Call<ResponseBody> get_post_count(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("like_post")
    Call<ResponseBody> like_post(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("dislike_post")
    Call<ResponseBody> dislike_post(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("invite")
    Call<ResponseBody> inivite_friends(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("check_device_type")
    Call<ResponseBody> getdevicetype(@FieldMap HashMap<String, String> map);


    //chat service
    @FormUrlEncoded
    @POST("chat/count")
    Call<ResponseBody> count_(@FieldMap HashMap<String, String> map);

    /**
     * The photo may be null for a message without an image, and Retrofit then omits that part.
     * Parts are written in parameter order, so auth_key follows the photo.
     */
    @Multipart
    @POST("chat/send-chat-message")
    Call<ResponseBody> send_chat_message_(@Part("access_token") RequestBody access_token,
                                          @Part("chat_room_id") RequestBody chat_room_id,
                                          @Part("message_type") RequestBody message_type,
                                          @Part("message_text") RequestBody message_text,
                                          @Part MultipartBody.Part photo,
                                          @Part("auth_key") RequestBody auth_key);

    /**
     * The ten parts are written in parameter order. Search criteria such as type, count, gender,
     * distance and hashtags travel as plain text parts, so the caller must turn numbers into
     * strings inside RequestBody values.
     */
    @Multipart
    @POST("chat/explore")
    Call<ResponseBody> explore_(@Part("access_token") RequestBody access_token,
                                @Part("message_type") RequestBody message_type,
                                @Part("message_text") RequestBody message_text,
                                @Part MultipartBody.Part photo,
                                @Part("explore_type") RequestBody explore_type,
                                @Part("number_of_people") RequestBody number_of_people,
                                @Part("explore_gender") RequestBody explore_gender,
                                @Part("explore_distance") RequestBody explore_distance,
                                @Part("hashtags") RequestBody hashtags,
                                @Part("auth_key") RequestBody auth_key);



    @FormUrlEncoded
    @POST("chat/explore-texts")
    Call<ResponseBody> explore_texts_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("chat/explore-images")
    Call<ResponseBody> explore_images_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("chat/get-chat-room-messages")
    Call<ResponseBody> chat_room_messages_(@FieldMap HashMap<String, String> map);

    /**
     * This posts to "chat/set-all-read", a separate endpoint from the message fetch in
     * chat_room_messages_.
     */
    @FormUrlEncoded
    @POST("chat/set-all-read")
    Call<ResponseBody> chat_room_messages_read(@FieldMap HashMap<String, String> map);

    /**
     * Accepting and rejecting an explore request use separate paths, and the caller picks one of
     * them.
     */
    @FormUrlEncoded
    @POST("chat/accept-explore")
    Call<ResponseBody> explore_accept_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("chat/reject-explore")
    Call<ResponseBody> explore_reject_(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("chat/unmask-chat-room")
    Call<ResponseBody> unmask_chat_room_(@FieldMap HashMap<String, String> map);



}
