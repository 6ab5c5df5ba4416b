/*
 * Shows one article: loads it by the id it was opened with and fills in its title, source name
 * and body text.
 */
package com.lordavio.moba.ui.modules.detail_content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lordavio.moba.R;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.use_case.GetContent;
import com.lordavio.moba.injector.RepositoryProvider;
import com.lordavio.moba.ui.modules.BaseActivity;
import com.lordavio.moba.ui.utils.HtmlUtils;

public class DetailContentActivity extends BaseActivity {

  /**
   * Intent extra key that open writes the article id under and onCreate reads it back from.
   */
  private static final String ID_CONTENT = "idContent";

  /**
   * Starts this screen for one article. The id travels as a long extra, so the caller needs only a
   * Context and the id.
   */
  public static void open(Context context, long idContent) {
    Intent detailActivity = new Intent(context, DetailContentActivity.class);
    detailActivity.putExtra(ID_CONTENT, idContent);
    context.startActivity(detailActivity);
  }

  private TextView title;
  private TextView source;
  private TextView body;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_content);
    title = findViewById(R.id.txtDetailTitle);
    source = findViewById(R.id.txtDetailSource);
    body = findViewById(R.id.txtDetailBody);

    // The views are looked up first because either callback writes into them. A missing extra
    // gives -1, and that value is passed on as the article id.
    new GetContent(RepositoryProvider.provideGetContentRepository()).execute(
        new ItemCallback<Content>() {
          @Override
          public void onItemReceived(Content item) {
            title.setText(item.getTitle());
            source.setText(item.getSource());
            // The body arrives as HTML and is converted for display, while title and source are
            // set as they come.
            body.setText(HtmlUtils.StringfromHtml(item.getContent()));
          }

          @Override
          public void onItemError(String error) {
            // On failure only the body shows the error text, such as "Not Found" for an unknown
            // id, and title and source stay empty.
            body.setText(error);
          }
        }, getIntent().getLongExtra(ID_CONTENT, -1));
  }
}
