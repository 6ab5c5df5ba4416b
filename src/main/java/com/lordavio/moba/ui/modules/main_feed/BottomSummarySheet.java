/*
 * Shows one feed item's title and summary in a bottom sheet and lets the user jump to the full
 * article. The feed activity creates it through newInstance, which puts the content id, both texts
 * and an interaction count into the fragment arguments. onCreateView binds the views and
 * onViewCreated fills them from those arguments. The button then opens the detail screen, logs an
 * event with the stored count and closes the sheet.
 */
package com.lordavio.moba.ui.modules.main_feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lordavio.moba.R;
import com.lordavio.moba.ui.modules.BaseActivity;
import com.lordavio.moba.ui.modules.detail_content.DetailContentActivity;

public class BottomSummarySheet extends BottomSheetDialogFragment {

  private static final String TRACK_SUMMARY_ARTICLE_OPEN = "summary_article_open";

  private static final String ID_CONTENT = "idContent";
  private static final String TITLE = "title";
  private static final String SUMMARY = "summary";
  private static final String COUNTER = "interactions";

  private TextView title;
  private TextView summary;
  private Button btnGoToContent;

  /**
   * Values go into the arguments bundle instead of fields so the framework can restore them if the
   * fragment is recreated.
   */
  static BottomSummarySheet newInstance(long idContent, String title, String summary, int counter) {
    BottomSummarySheet bottomSheet = new BottomSummarySheet();
    Bundle args = new Bundle();
    args.putLong(ID_CONTENT, idContent);
    args.putString(TITLE, title);
    args.putString(SUMMARY, summary);
    args.putInt(COUNTER, counter);
    bottomSheet.setArguments(args);
    return bottomSheet;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_sheet_content, container, false);
    title = view.findViewById(R.id.txtContentSummaryTitle);
    summary = view.findViewById(R.id.txtContentSummary);
    btnGoToContent = view.findViewById(R.id.btnGoToContent);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Bundle args = getArguments();
    // Bundle.getString with a default also falls back when the stored title is null, so a null
    // title shows the txtSummary string instead.
    title.setText(args.getString(TITLE, getActivity().getResources().getString(R.string.txtSummary)));

    summary.setText(args.getString(SUMMARY, ""));

    btnGoToContent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goToDetail(args.getInt(COUNTER));
      }
    });
  }

  private void goToDetail(int counter) {
    final Bundle args = getArguments();
    // An id of -1 is used only if the arguments lack ID_CONTENT, and newInstance always sets it.
    DetailContentActivity.open(getContext(), args.getLong(ID_CONTENT, -1));
    trackGoToDetail(counter);
    dismiss();
  }

  private void trackGoToDetail(int counter) {
    // The host must be a BaseActivity; any other activity makes this cast throw
    // ClassCastException.
    BaseActivity activity = (BaseActivity) getActivity();
    activity.trackEvent(TRACK_SUMMARY_ARTICLE_OPEN, counter);
  }
}
