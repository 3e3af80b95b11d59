/*
 * Displays a list of photo URIs in a swipeable pager and returns the remaining URIs to the caller
 * when the user leaves. onCreate reads the "name", "uris", "current_index" and "enable_delete"
 * extras and fails on a missing or empty URI list, then initViews sets up the toolbar and the
 * pager. A delete menu item, shown only when deletion is enabled, opens a confirmation dialog
 * whose onConfirm calls removeCurrentPhoto. onBackPressed sets RESULT_OK with the "name" and the
 * surviving "uris", and it is reached through the back key, the toolbar navigation, or the removal
 * of the last photo.
 */
package com.jd.jtc.app.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;
import com.jd.jtc.app.base.CancelConfirmDialogFragment;
import com.jd.jtc.app.photo.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PhotoViewerActivity extends BaseActivity {

    @BindView(R.id.vp_photos)
    ViewPagerFixed mViewPager;

    private List<String> uris;

    private String requestName = "";

    private int currentIndex = 0;

    private boolean enableDelete = true;

    PhotoPagerAdapter pagerAdapter;    // supplies the pages of the view pager

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_viewer;
    }

    /**
     * 预览图片
     */
    public void previewPhoto(String uri){
        getNavigator().playVideo(this, uri);

    }

    /**
     * The title shows a 1-based position; for example, the second of five photos reads with index
     * 2 and total 5.
     */
    void initToolbar() {
        setTitle(getString(R.string.photopicker_image_index,
                mViewPager.getCurrentItem() + 1, uris.size()));
    }

    void removeCurrentPhoto() {
        int targetIndex = mViewPager.getCurrentItem();
        uris.remove(targetIndex);
        pagerAdapter.setData(uris);
        // Removing the last photo leaves the viewer at once, returning an empty "uris" list.
        if (uris.isEmpty()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The "name" extra is passed back only when it was present in the starting intent.
        if (requestName != null) {
            intent.putExtra("name", requestName);
        }
        // The list is copied into an ArrayList because putStringArrayListExtra requires one.
        ArrayList<String> resultUris = new ArrayList<>(uris.size());
        resultUris.addAll(uris);
        Timber.d("set result for the uris: ", Arrays.toString(uris.toArray()));
        intent.putStringArrayListExtra("uris", resultUris);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        requestName = intent.getStringExtra("name");
        uris = intent.getStringArrayListExtra("uris");

        // There is nothing to display without URIs, so the activity refuses to start.
        if (uris == null || uris.isEmpty()) {
            throw new IllegalArgumentException("photo uris is blank!");
        }

        Timber.d("request view photo for the uris: ", Arrays.toString(uris.toArray()));

        currentIndex = intent.getIntExtra("current_index", 0);
        enableDelete = intent.getBooleanExtra("enable_delete", true);

        initViews();

    }

    private void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title is set before setCurrentItem, so it reflects the pager's item at that moment;
        // later scrolls refresh it through the listener below.
        initToolbar();

        //init data
        pagerAdapter.setData(uris);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentIndex);
        // Keeps up to 5 pages on each side of the current page alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Refreshes the title on every scroll callback, so it follows the page being
                // swiped to.
                initToolbar();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (enableDelete) {
            getMenuInflater().inflate(R.menu.photopicker_menu_preview, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_discard) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // An existing dialog found under the "dialog" tag is shown again instead of building a
            // new one.
            DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag("dialog");
            if (fragment == null) {
                fragment = new OnRemoveDialogFragment();
                ((OnRemoveDialogFragment)fragment).setMessage(R.string.prompt_on_remove);
            }
            fragment.show(fragmentManager, "dialog");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The class is static and public so that the framework can recreate the dialog on its own;
     * onConfirm reaches the viewer through the host activity.
     */
    public static class OnRemoveDialogFragment extends CancelConfirmDialogFragment {

        @Override
        protected void onConfirm() {

            ((PhotoViewerActivity) getActivity()).removeCurrentPhoto();

        }
    }

}
