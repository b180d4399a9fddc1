/*
 * Gson-mapped record for one entry in the data list of GetTextMainModel, with one String field per
 * JSON key. Gson writes the fields directly by reflection, so getter and setter names play no part
 * in parsing. Setters matter only for code that builds or edits an entry by hand.
 */
package com.dallatro.models.tinder_text_model;

import com.google.gson.annotations.SerializedName;

public class GetTextDataModel {

    /**
     * Every field is a String, even those whose keys suggest numbers or dates, so callers parse
     * them themselves. Double.parseDouble on a latitude of "12.5" gives 12.5, a null left by a
     * missing key throws NullPointerException, and an empty string throws NumberFormatException.
     */
    @SerializedName("createddate")
    private String mCreateddate;
    @SerializedName("distance")
    private String mDistance;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("hashtag")
    private String mHashtag;
    @SerializedName("id")
    private String mId;
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * Arrives as a String too, so compare it as a number only after parsing; as text "10" sorts
     * before "9".
     */
    @SerializedName("number_of_people")
    private String mNumberOfPeople;
    @SerializedName("post_image")
    private String mPostImage;
    @SerializedName("post_text")
    private String mPostText;
    @SerializedName("post_type")
    private String mPostType;
    /**
     * Filled from the uniqueid key like the others, but its accessors keep the m prefix
     * (getmUniqueid, setmUniqueid), so a search for getUniqueid finds nothing.
     */
    @SerializedName("uniqueid")
    private String mUniqueid;
    @SerializedName("userid")
    private String mUserid;

    public String getmUniqueid() {
        return mUniqueid;
    }

    public void setmUniqueid(String mUniqueid) {
        this.mUniqueid = mUniqueid;
    }

    public String getCreateddate() {
        return mCreateddate;
    }

    public void setCreateddate(String createddate) {
        mCreateddate = createddate;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getHashtag() {
        return mHashtag;
    }

    public void setHashtag(String hashtag) {
        mHashtag = hashtag;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getNumberOfPeople() {
        return mNumberOfPeople;
    }

    public void setNumberOfPeople(String numberOfPeople) {
        mNumberOfPeople = numberOfPeople;
    }

    public String getPostImage() {
        return mPostImage;
    }

    public void setPostImage(String postImage) {
        mPostImage = postImage;
    }

    public String getPostText() {
        return mPostText;
    }

    public void setPostText(String postText) {
        mPostText = postText;
    }

    public String getPostType() {
        return mPostType;
    }

    public void setPostType(String postType) {
        mPostType = postType;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    /**
     * Quotes each String value, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "GetTextDataModel{" +
                "mCreateddate='" + mCreateddate + '\'' +
                ", mDistance='" + mDistance + '\'' +
                ", mGender='" + mGender + '\'' +
                ", mHashtag='" + mHashtag + '\'' +
                ", mId='" + mId + '\'' +
                ", mLatitude='" + mLatitude + '\'' +
                ", mLongitude='" + mLongitude + '\'' +
                ", mNumberOfPeople='" + mNumberOfPeople + '\'' +
                ", mPostImage='" + mPostImage + '\'' +
                ", mPostText='" + mPostText + '\'' +
                ", mPostType='" + mPostType + '\'' +
                ", mUserid='" + mUserid + '\'' +
                '}';
    }
}
