/*
 * Holds the custom fields attached to a content item. It has two derived readers. getRelatedJson
 * turns the raw related text into a JSON array of apps, and hasSummary turns the show_summary text
 * into a yes or no.
 */
package com.lordavio.moba.data.api.model;

import android.util.Log;

import com.lordavio.moba.ui.utils.HtmlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiCustomFields {

    private String source_name;
    private String source_image;
    private String related;
    private String show_summary;

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name( final String source_name ) {
        this.source_name = source_name;
    }

    public String getSource_image() {
        return source_image;
    }

    public void setSource_image( final String source_image ) {
        this.source_image = source_image;
    }

    public String getRelated() {
        return related;
    }

    public void setRelated( final String related ) {
        this.related = related;
    }

    /**
     * Starts from an empty array, so any JSONException returns an empty array instead of throwing.
     * That covers text that is not a JSON object or has no "relatedApps" key. Callers can always
     * iterate the result.
     */
    public JSONArray getRelatedJson() {
        JSONArray apps = new JSONArray();
        try {
            // The stored value is passed through HtmlUtils before parsing, and only the converted
            // string is fed to JSONObject.
            String appsInScript = HtmlUtils.StringfromHtml( related );
            JSONObject jsonApps = new JSONObject( appsInScript );
            apps = jsonApps.getJSONArray( "relatedApps" );
        } catch ( JSONException e ) {
            Log.d( "DEBUG", "No apps in this article" );
        }
        return apps;
    }

    /**
     * Only presence is checked, not the text itself. A value of "0" or "false" still returns true,
     * and only null or "" return false.
     */
    public boolean hasSummary() {
        return show_summary != null && !show_summary.isEmpty();
    }

    public String getShow_summary() {
        return show_summary;
    }

    public void setShow_summary( final String show_summary ) {
        this.show_summary = show_summary;
    }
}
