package com.dallatro.models.Imagemodel;

/**
 * The data of ImageModel. Nothing reads its content.
 */
public class ImageData {
}
