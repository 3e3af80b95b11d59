/*
 * Collects a feedback description and up to three photos, checks the text and hands both to
 * FeedbackPresenter. When the presenter reports back, the screen shows a success toast and
 * finishes. Photos are managed by an inner adapter that opens the photo picker for the remaining
 * free slots, or the viewer on a tapped item. Results come back through onActivityResult: request
 * 300 replaces the adapter's list with the returned uris, and request 310 appends the first
 * returned uri.
 */
package com.jd.jtc.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.app.photo.PhotoRecyclerViewAdapter;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

public class FeedbackActivity extends BaseLoadDataActivity<FeedbackView, FeedbackPresenter>
    implements FeedbackView {

  @BindView(R.id.description) EditText descriptionView;
  @BindView(R.id.rv_images) RecyclerView recyclerView;

  /**
   * Holds the selected photo paths. initViews creates it as an ImageAdapter capped at three items,
   * matching the three-column grid.
   */
  PhotoRecyclerViewAdapter imageAdapter;


  /**
   * Requires more than four characters, so "abcd" fails and "abcde" passes. length() counts UTF-16
   * chars, not visible glyphs.
   */
  private boolean isDescriptionValid(String description) {
    return description.length() > 4;
  }

  private void initViews() {
    setTitle(R.string.title_feedback);

    // show back button in toolbar
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // finish activity on back button clicked
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    imageAdapter = new ImageAdapter(3);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(imageAdapter);
  }

  @OnClick({R.id.service_call, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.service_call:
        break;
      case R.id.btn_submit:
        submitFeedback();
        break;
    }
  }

  private void submitFeedback() {
    // Clears any previous error first, so a now-valid description does not keep showing an earlier
    // message.
    descriptionView.setError(null);

    String description = descriptionView.getText().toString();

    boolean cancel = false;
    View focusView = null;

    // Emptiness is checked before length so blank input gets the required-field message rather
    // than the too-short one.
    if (TextUtils.isEmpty(description)) {
      descriptionView.setError(getString(R.string.error_describe_required));
      focusView = descriptionView;
      cancel = true;
    } else if (!isDescriptionValid(description)) {
      descriptionView.setError(getString(R.string.error_invalid_describe));
      focusView = descriptionView;
      cancel = true;
    }

    if (cancel) {
      // focusView is non-null whenever cancel is true, since each failing branch sets both
      // together.
      focusView.requestFocus();
    } else {
      // Only a description that passes both checks reaches the presenter, together with whatever
      // paths the adapter holds at that moment, possibly none.
      presenter.submitFeedback(description, imageAdapter.getItems());
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override public void showSubmitResult(Boolean result) {
    Toast.makeText(getApplicationContext(), R.string.prompt_feedback_success, Toast.LENGTH_LONG).show();
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.d("on activity result: requestCode=%d/resultCode=%d", requestCode, resultCode);

    // Both handled request codes read the "uris" string-list extra only when resultCode is
    // RESULT_OK; other request codes are ignored.
    switch (requestCode) {
      case 300:
        if (resultCode == RESULT_OK) {
          List<String> uris = data.getStringArrayListExtra("uris");
          Timber.d("get result for uris: %s", Arrays.toString(uris.toArray()));
          imageAdapter.setData(uris);
        }
        break;

      case 310:
        if (resultCode == RESULT_OK) {
          List<String> uris = data.getStringArrayListExtra("uris");
          Timber.d("get result for uris: %s", Arrays.toString(uris.toArray()));
          imageAdapter.addPhoto(uris.get(0));
        }
        break;
    }
  }

  /**
   * Keeps the photo list within maxCount. The picker is asked only for the remaining slots, so
   * with three allowed and one chosen it is asked for two.
   */
  class ImageAdapter extends PhotoRecyclerViewAdapter {

    public ImageAdapter(int maxCount) {
      super(maxCount);
    }

    @Override
    protected void onAddClicked() {
      getNavigator().startPhotoPicker(FeedbackActivity.this,
          null, false, maxCount - items.size(), true);
    }

    @Override
    protected void onItemClicked(int index) {
      // Passes the full current item list together with the tapped position.
      getNavigator().startPhotoViewer(FeedbackActivity.this, null, items, index, true);
    }
  }

}
