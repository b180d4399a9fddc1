package com.dallatro.models.Imagemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped response wrapper holding the image data, a message and a status flag.
 */
public class ImageModel {

    @SerializedName("data")
    private ImageData mImageData;
    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Boolean is null when status is missing, so unboxing it in a condition would throw.
     */
    @SerializedName("status")
    private Boolean mStatus;

    /**
     * 
     * @return
     *     The data
     */
    public ImageData getData() {
        return mImageData;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(ImageData data) {
        this.mImageData = data;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Boolean getStatus() {
        return mStatus;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Boolean status) {
        this.mStatus = status;
    }

}
