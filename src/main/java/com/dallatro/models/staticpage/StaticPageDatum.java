package com.dallatro.models.staticpage;

/**
 * An item of StaticPage's data. Nothing reads its content.
 */
public class StaticPageDatum {
}
