/*
 * Turns one API content record into a domain Content through Content.Builder. It strips HTML from
 * the title and summary, keeps the first category id, and parses the related-apps JSON into
 * RelatedApp objects. The list overload inherited from Mapper applies this to each item in turn.
 */
package com.lordavio.moba.data.mapper;

import com.lordavio.moba.data.api.model.ApiContent;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.model.RelatedApp;
import com.lordavio.moba.ui.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentApiMapper extends Mapper<ApiContent, Content> {

    public ContentApiMapper() {
    }

    @Override
    public Content map(ApiContent item) {

        Content.Builder output = new Content.Builder(item.getId());

        output.setTitle(HtmlUtils.StringfromHtml(item.getTitle().getRendered()));

        // The summary is set only when the ACF block reports one; otherwise shortDescription stays
        // null in the result.
        if (item.getAcf().hasSummary()) output.setShortDescription(HtmlUtils.StringfromHtml(item.getSummarize()));

        // Only the first category id is kept, so the record is expected to carry at least one.
        output.setIdCategory(item.getIdCategories().get(0));
        output.setIdMedia(item.getFeatured_media());
        output.setSource(item.getAcf().getSource_name());
        output.setSourceUrl(item.getAcf().getSource_image());
        output.setContent(item.getContent().getRendered());
        output.setType(item.getType());

        // When there are no related apps, setApps is never called and getApps on the result
        // returns null.
        if (item.getAcf().getRelated() != null) {

            List<RelatedApp> relatedApps = new ArrayList<>();

            JSONArray apps = item.getAcf().getRelatedJson();

            for (int i = 0; i < apps.length(); i++){

                // An entry that is not an object, or lacks name, package or icon, throws
                // JSONException and is skipped. The built list can therefore be shorter than the
                // JSON array.
                try {

                    JSONObject app = apps.getJSONObject(i);

                    relatedApps.add(
                            new RelatedApp.Builder()
                                    .name(app.getString("name"))
                                    .packageName(app.getString("package"))
                                    .urlIcon(app.getString("icon"))
                                    .build());

                } catch (JSONException ignored) {}

            }

            output.setApps(relatedApps);

        }

        return output.build();
    }

}
