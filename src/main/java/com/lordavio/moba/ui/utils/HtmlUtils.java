/*
 * Turns an HTML string into plain text by parsing it with Android's Html and keeping only the
 * text.
 */
package com.lordavio.moba.ui.utils;

import android.text.Html;

/**
 * Static Html utils.
 */

public class HtmlUtils {

    public static String StringfromHtml(String htmlText) {
        return Html.fromHtml(htmlText).toString();
    }
}
