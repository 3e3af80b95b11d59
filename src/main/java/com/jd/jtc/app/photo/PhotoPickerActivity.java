/*
 * Lets the user pick images from the device's media store. In mode 0 one image is picked and
 * returned at once; in mode 1 several are picked up to a limit; a new photo can also be taken with
 * the camera. onCreate reads the mode, the limit, preselected paths, the camera flag and the
 * filter config from the launching intent, builds the grid, then starts loader 0, whose cursor
 * fills the grid and, on the first load only, groups the images into folders for the folder popup.
 * Selection changes go through addUri and removeUri to updateDoneState, which keeps the done menu
 * item and the preview button in step with selectedUris. returnResult puts the selected paths into
 * the result intent and finishes.
 */
package com.jd.jtc.app.photo;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.ListPopupWindow;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class PhotoPickerActivity
  extends BaseActivity
{
  private FolderAdapter folderAdapter;
  private ListPopupWindow folderPopup;
  private PhotoGridAdapter gridAdapter;
  private CameraHelper cameraHelper;
  /**
   * Sent back in the result intent under "name" when the launching intent supplied it.
   */
  private String resultName;
  /**
   * Assigned in onCreateOptionsMenu; updateDoneState uses it, so it must be set before that method
   * runs.
   */
  MenuItem doneMenuItem;
  @BindView(R.id.grid)
  GridView mGridView;
  /**
   * The view the folder popup is anchored to.
   */
  @BindView(R.id.footer)
  View mPopupAnchorView;
  private PhotoPickerConfig imageConfig;
  @BindView(R.id.open_album)
  Button openAlbumButton;
  @BindView(R.id.view_photo)
  Button viewPhotoButton;
  /**
   * Paths of the chosen images, in selection order; returned as the "uris" result extra.
   */
  private ArrayList<String> selectedUris = new ArrayList();
  private ArrayList<PhotoFolder> imageFolders = new ArrayList();
  /**
   * 0 picks a single image and finishes at once, 1 toggles several with checkmarks; with any other
   * value, image taps do nothing.
   */
  private int pickMode = 0;
  /**
   * Upper bound on selectedUris in mode 1, checked before adding a path and before opening the
   * camera.
   */
  private int maxLimit = 1;
  private boolean cameraEnabled = false;
  /**
   * Set after the first load that has rows, so later loads, such as the reload for the all-images
   * entry, do not add the same photos to the folders again.
   */
  private boolean imagesLoaded = false;
  private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks()
  {
    // Column order matters: index 0 is the file path, 1 the display name and 2 the date used for
    // sorting and for each ImageItem.
    private final String[] projection = { "_data", "_display_name", "date_added", "_id" };
    
    // Loader 0 queries all images, loader 1 the images below the folder given as "path"
    @Override
    public Loader<Cursor> onCreateLoader(int paramAnonymousInt, Bundle paramAnonymousBundle)
    {
      // The selection clause is built from imageConfig, and each condition that is set is joined
      // with "and"; a zero minWidth, minHeight or minSize means no bound. Example: minWidth 200
      // with mime types image/jpeg and image/png gives "width >= 200 and (mime_type = 'image/jpeg'
      // or mime_type = 'image/png')".
      StringBuilder localStringBuilder = new StringBuilder();
      if (PhotoPickerActivity.this.imageConfig != null)
      {
        if (PhotoPickerActivity.this.imageConfig.minWidth != 0) {
          localStringBuilder.append("width >= " + PhotoPickerActivity.this.imageConfig.minWidth);
        }
        if (PhotoPickerActivity.this.imageConfig.minHeight != 0)
        {
          // The separator is added only when an earlier condition has already written something.
          localStringBuilder.append("".equals(localStringBuilder.toString()) ? "" : " and ");
          localStringBuilder.append("height >= " + PhotoPickerActivity.this.imageConfig.minHeight);
        }
        if (PhotoPickerActivity.this.imageConfig.minSize != 0.0F)
        {
          localStringBuilder.append("".equals(localStringBuilder.toString()) ? "" : " and ");
          localStringBuilder.append("_size >= " + PhotoPickerActivity.this.imageConfig.minSize);
        }
        if (PhotoPickerActivity.this.imageConfig.mimeTypes != null)
        {
          // The mime types are grouped in parentheses so that the "or" terms bind together under
          // the "and".
          localStringBuilder.append("".equals(localStringBuilder.toString()) ? "(" : " and (");
          int i = PhotoPickerActivity.this.imageConfig.mimeTypes.length;
          for (int j = 0; j < i; j++)
          {
            if (j != 0) {
              localStringBuilder.append(" or ");
            }
            localStringBuilder.append("mime_type = '" + PhotoPickerActivity.this.imageConfig.mimeTypes[j] + "'");
          }
          localStringBuilder.append(")");
        }
      }
      if (paramAnonymousInt == 0) {
        // Newest images first, ordered by date_added descending.
        return new CursorLoader(PhotoPickerActivity.this.getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, localStringBuilder.toString(), null, this.projection[2] + " DESC");
      }
      if (paramAnonymousInt == 1)
      {
        String str = localStringBuilder.toString();
        String filter = !"".equals(str) ? str + " and" + str : str;
        // The folder path is read from the bundle, so this loader needs a non-null bundle.
        return new CursorLoader(PhotoPickerActivity.this.getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[0] + " like '%" + paramAnonymousBundle.getString("path") + "%'" + filter, null, this.projection[2] + " DESC");
      }
      // Any other loader id yields no loader.
      return null;
    }
    
    @Override
    public void onLoadFinished(Loader paramAnonymousLoader, Object paramAnonymousObject)
    {
      onCursorLoaded(paramAnonymousLoader, (Cursor)paramAnonymousObject);
    }
    
    @Override
    public void onLoaderReset(Loader paramAnonymousLoader) {}
    
    public void onCursorLoaded(Loader<Cursor> paramAnonymousLoader, Cursor paramAnonymousCursor)
    {
      // A null cursor, or one with no rows, leaves the grid, the folders and imagesLoaded
      // unchanged.
      if (paramAnonymousCursor != null)
      {
        List<ImageItem> localList = new ArrayList<>();
        if (paramAnonymousCursor.getCount() > 0)
        {
          paramAnonymousCursor.moveToFirst();
          do
          {
            // getColumnIndexOrThrow throws if a projected column is missing from the cursor.
            String str1 = paramAnonymousCursor.getString(paramAnonymousCursor.getColumnIndexOrThrow(this.projection[0]));
            String str2 = paramAnonymousCursor.getString(paramAnonymousCursor.getColumnIndexOrThrow(this.projection[1]));
            long l = paramAnonymousCursor.getLong(paramAnonymousCursor.getColumnIndexOrThrow(this.projection[2]));
            ImageItem localImageItem = new ImageItem(str1, str2, l);
            localList.add(localImageItem);
            // Folders are only collected on the first load
            if (!PhotoPickerActivity.this.imagesLoaded)
            {
              // The folder is the image file's parent directory; its first image becomes the
              // cover, because later images join the existing entry.
              File localFile = new File(str1).getParentFile();
              PhotoFolder localPhotoFolder = new PhotoFolder();
              localPhotoFolder.name = localFile.getName();
              localPhotoFolder.path = localFile.getAbsolutePath();
              localPhotoFolder.cover = localImageItem;
              // A new PhotoFolder is built for each row, so finding the existing entry depends on
              // PhotoFolder's equals.
              if (!PhotoPickerActivity.this.imageFolders.contains(localPhotoFolder))
              {
                List<ImageItem> localArrayList = new ArrayList<>();
                localArrayList.add(localImageItem);
                localPhotoFolder.photos = localArrayList;
                PhotoPickerActivity.this.imageFolders.add(localPhotoFolder);
              }
              else
              {
                PhotoPickerActivity.this.imageFolders.get(PhotoPickerActivity.this.imageFolders.indexOf(localPhotoFolder)).photos.add(localImageItem);
              }
            }
          } while (paramAnonymousCursor.moveToNext());
          PhotoPickerActivity.this.gridAdapter.setPhotos(localList);
          // Reapplies the chosen or preselected paths after the grid data has been replaced.
          if ((PhotoPickerActivity.this.selectedUris != null) && (PhotoPickerActivity.this.selectedUris.size() > 0)) {
            PhotoPickerActivity.this.gridAdapter.restoreSelection(PhotoPickerActivity.this.selectedUris);
          }
          PhotoPickerActivity.this.folderAdapter.setFolders(PhotoPickerActivity.this.imageFolders);
          // Set only after a load that has rows, so an empty first load still lets folders be
          // collected on a later load.
          PhotoPickerActivity.this.imagesLoaded = true;
        }
      }
    }
  };
  
  private void onImageClicked(ImageItem paramImageItem)
  {
    // In mode 1 a chosen path is removed, or else added if the limit allows, and the grid
    // checkmark is toggled; at the limit a toast is shown and nothing changes. In mode 0 the path
    // is returned at once.
    if (paramImageItem != null)
    {
      Timber.d("selected image of uri: %s", paramImageItem.path);
      if (this.pickMode == 1)
      {
        if (this.selectedUris.contains(paramImageItem.path))
        {
          // removeUri checks contains again, so after this removal it only refreshes the done
          // state.
          this.selectedUris.remove(paramImageItem.path);
          removeUri(paramImageItem.path);
        }
        else
        {
          // Equality is the stop condition: with maxLimit 3 and three paths chosen, a fourth tap
          // only shows the toast.
          if (this.maxLimit == this.selectedUris.size())
          {
            Toast.makeText(getApplicationContext(), R.string.photopicker_msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
          }
          addUri(paramImageItem.path);
        }
        this.gridAdapter.toggleSelection(paramImageItem);
        return;
      }
      if (this.pickMode == 0) {
        selectAndFinish(paramImageItem.path);
      }
    }
  }
  
  private void initToolbar()
  {
    // Besides the toolbar, this sets up the camera helper, the grid with its adapter and click
    // handling, and the folder adapter.
    setTitle(R.string.photopicker_image);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        PhotoPickerActivity.this.onBackPressed();
      }
    });
    this.cameraHelper = new CameraHelper(getApplicationContext());
    this.mGridView.setNumColumns(getColumnCount());
    // The adapter gets the camera flag and the column width computed from the screen.
    this.gridAdapter = new PhotoGridAdapter(getApplicationContext(), this.cameraEnabled, getItemWidth());
    this.gridAdapter.setShowCheckmark(this.pickMode == 1);
    this.mGridView.setAdapter(this.gridAdapter);
    this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
      {
        // Position 0 is the camera cell only while the adapter shows it; in mode 1 the selection
        // limit also blocks taking a photo.
        if ((PhotoPickerActivity.this.gridAdapter.isShowCamera()) && (paramAnonymousInt == 0))
        {
          if ((PhotoPickerActivity.this.pickMode == 1) && (PhotoPickerActivity.this.maxLimit == PhotoPickerActivity.this.selectedUris.size()))
          {
            Toast.makeText(PhotoPickerActivity.this.getApplicationContext(), R.string.photopicker_msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
          }
          PhotoPickerActivity.this.showCameraAction();
          return;
        }
        ImageItem localImageItem = (ImageItem)paramAnonymousAdapterView.getAdapter().getItem(paramAnonymousInt);
        PhotoPickerActivity.this.onImageClicked(localImageItem);
      }
    });
    this.folderAdapter = new FolderAdapter(getApplicationContext());
  }
  
  private void showFolderPopup()
  {
    // Built once: onViewClicked creates it lazily and reuses it afterwards.
    this.folderPopup = new ListPopupWindow(this);
    this.folderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.folderPopup.setAdapter(this.folderAdapter);
    this.folderPopup.setContentWidth(ListPopupWindow.MATCH_PARENT);
    this.folderPopup.setWidth(ListPopupWindow.MATCH_PARENT);
    // The estimated row height is the cover size plus padding on both sides.
    int i = getResources().getDimensionPixelOffset(R.dimen.photopicker_folder_cover_size) + getResources().getDimensionPixelOffset(R.dimen.photopicker_folder_padding) + getResources().getDimensionPixelOffset(R.dimen.photopicker_folder_padding);
    int k = this.folderAdapter.getCount() * i;
    int j = getResources().getDisplayMetrics().heightPixels;
    // Example: 20 folders at 120 px need 2400 px; on a 1920 px screen the popup is capped at
    // Math.round(1920 * 0.6) = 1152 px.
    if (k >= j) {
      this.folderPopup.setHeight(Math.round(j * 0.6F));
    } else {
      this.folderPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
    }
    this.folderPopup.setAnchorView(this.mPopupAnchorView);
    this.folderPopup.setModal(true);
    this.folderPopup.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
    this.folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(final AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, final int paramAnonymousInt, long paramAnonymousLong)
      {
        PhotoPickerActivity.this.folderAdapter.setSelectedIndex(paramAnonymousInt);
        // Dismissing and reloading wait 100 ms after the selected index is marked.
        new Handler().postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            PhotoPickerActivity.this.folderPopup.dismiss();
            // Index 0 is the all-images entry: it queries the media store again and brings the
            // camera cell back if the camera is enabled. Other entries reuse the folder's
            // in-memory photo list and hide the camera cell.
            if (paramAnonymousInt == 0)
            {
              PhotoPickerActivity.this.getSupportLoaderManager().restartLoader(0, null, PhotoPickerActivity.this.loaderCallbacks);
              PhotoPickerActivity.this.openAlbumButton.setText(R.string.photopicker_all_image);
              PhotoPickerActivity.this.gridAdapter.setShowCamera(PhotoPickerActivity.this.cameraEnabled);
            }
            else
            {
              PhotoFolder localPhotoFolder = (PhotoFolder)paramAnonymousAdapterView.getAdapter().getItem(paramAnonymousInt);
              if (localPhotoFolder != null)
              {
                PhotoPickerActivity.this.gridAdapter.setPhotos(localPhotoFolder.photos);
                PhotoPickerActivity.this.openAlbumButton.setText(localPhotoFolder.name);
                if ((PhotoPickerActivity.this.selectedUris != null) && (PhotoPickerActivity.this.selectedUris.size() > 0)) {
                  PhotoPickerActivity.this.gridAdapter.restoreSelection(PhotoPickerActivity.this.selectedUris);
                }
              }
              PhotoPickerActivity.this.gridAdapter.setShowCamera(false);
            }
            PhotoPickerActivity.this.mGridView.smoothScrollToPosition(0);
          }
        }, 100L);
      }
    });
  }
  
  private void updateDoneState()
  {
    // Any "000000" entry is removed first, so it is never counted or returned.
    if (this.selectedUris.contains("000000")) {
      this.selectedUris.remove("000000");
    }
    // The done title shows the count against maxLimit; the item is visible and the preview button
    // enabled only while something is chosen.
    String str = getString(R.string.photopicker_done_with_count, this.selectedUris.size(), this.maxLimit);
    this.doneMenuItem.setTitle(str);
    boolean bool = false;
    if (this.selectedUris.size() > 0) {
      bool = true;
    }
    this.doneMenuItem.setVisible(bool);
    this.viewPhotoButton.setEnabled(bool);
    Button localButton;
    if (bool)
    {
      localButton = this.viewPhotoButton;
      // Example: with three paths chosen, the label is the preview text followed by "(3)".
      str = getResources().getString(R.string.photopicker_preview) + "(" + this.selectedUris.size() + ")";
    }
    else
    {
      localButton = this.viewPhotoButton;
      str = getResources().getString(R.string.photopicker_preview);
    }
    localButton.setText(str);
  }
  
  // Roughly one column per inch of screen width, at least three
  private int getColumnCount()
  {
    // Integer division gives about one column per inch. Example: 1080 px at 480 dpi gives 2,
    // raised to 3; 2560 px at 320 dpi gives 8.
    int j = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
    int i = j;
    if (j < 3) {
      i = 3;
    }
    return i;
  }
  
  private int getItemWidth()
  {
    int j = getColumnCount();
    int i = getResources().getDisplayMetrics().widthPixels;
    int k = getResources().getDimensionPixelOffset(R.dimen.photopicker_space_size);
    // The gaps between columns are subtracted before the width is split. Example: 1080 px, 3
    // columns and 6 px spacing give (1080 - 12) / 3 = 356 px.
    return (i - (j - 1) * k) / j;
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_photo_picker;
  }
  
  @Override
  protected void onRestoreInstanceState(Bundle paramBundle)
  {
    this.cameraHelper.restoreState(paramBundle);
    super.onRestoreInstanceState(paramBundle);
  }
  
  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    // The camera helper writes its state into the activity's bundle, and onRestoreInstanceState
    // hands that same bundle back to it.
    this.cameraHelper.saveState(paramBundle);
    super.onSaveInstanceState(paramBundle);
  }
  
  public void selectAndFinish(String paramString)
  {
    // Added without a duplicate check; all selected paths are returned, including any preselected
    // from the intent.
    this.selectedUris.add(paramString);
    returnResult();
  }
  
  public void addUri(String paramString)
  {
    // Duplicates are ignored, but the done state is refreshed either way.
    if (!this.selectedUris.contains(paramString)) {
      this.selectedUris.add(paramString);
    }
    updateDoneState();
  }
  
  public void removeUri(String paramString)
  {
    if (this.selectedUris.contains(paramString)) {
      this.selectedUris.remove(paramString);
    }
    updateDoneState();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Cancelled or failed results change nothing.
    if (paramInt2 != RESULT_OK) {
      return;
    }
    switch (paramInt1)
    {
    default: 
      return;
    case 300: 
      ArrayList<String> localArrayList = paramIntent.getStringArrayListExtra("uris");
      // For request 300 the "uris" extra replaces the selection only when its size differs from
      // the current selection's size.
      if ((localArrayList != null) && (localArrayList.size() != this.selectedUris.size()))
      {
        this.selectedUris = localArrayList;
        updateDoneState();
        this.gridAdapter.restoreSelection(this.selectedUris);
      }
      return;
    case 1: 
      // Request 1 is the capture started in showCameraAction. The photo is added to the gallery
      // and to the selection only when the helper has a path, and the result is returned either
      // way.
      if (this.cameraHelper.getCurrentPhotoPath() != null)
      {
        this.cameraHelper.addToGallery();
        this.selectedUris.add(this.cameraHelper.getCurrentPhotoPath());
      }
      returnResult();
      return;
    }
  }
  
  @Override
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    Timber.d("on configuration changed");
    // Column count and item width are recomputed for the new screen size; a showing folder popup
    // is dismissed and its height reset to 60 percent of the new screen height.
    this.mGridView.setNumColumns(getColumnCount());
    this.gridAdapter.setItemSize(getItemWidth());
    if (this.folderPopup != null)
    {
      if (this.folderPopup.isShowing()) {
        this.folderPopup.dismiss();
      }
      int i = getResources().getDisplayMetrics().heightPixels;
      this.folderPopup.setHeight(Math.round(i * 0.6F));
    }
    super.onConfigurationChanged(paramConfiguration);
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Intent localIntent = getIntent();
    this.resultName = localIntent.getStringExtra("name");
    // getExtras is read directly, so the launching intent must carry extras.
    this.pickMode = localIntent.getExtras().getInt("mode", 0);
    this.maxLimit = localIntent.getIntExtra("max_limit", 1);
    ArrayList<String> localArrayList = localIntent.getStringArrayListExtra("uris");
    // Preselected paths start the selection and are marked on the grid after the first load.
    if ((localArrayList != null) && (localArrayList.size() > 0)) {
      this.selectedUris.addAll(localArrayList);
    }
    this.cameraEnabled = localIntent.getBooleanExtra("enable_camera", false);
    this.imageConfig = localIntent.getParcelableExtra("image_config");
    // Must come before initLoader, because the loader callbacks use the adapters created here.
    initToolbar();
    getSupportLoaderManager().initLoader(0, null, this.loaderCallbacks);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(R.menu.photopicker_menu_picker, paramMenu);
    this.doneMenuItem = paramMenu.findItem(R.id.action_picker_done);
    this.doneMenuItem.setVisible(false);
    // Now that the menu item exists, this shows it if paths were preselected.
    updateDoneState();
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == android.R.id.home)
    {
      finish();
      return true;
    }
    if (paramMenuItem.getItemId() == R.id.action_picker_done)
    {
      returnResult();
      return true;
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }
  
  @OnClick({R.id.open_album, R.id.view_photo})
  public void onViewClicked(View paramView)
  {
    int i = paramView.getId();
    if (i != R.id.open_album)
    {
      if (i != R.id.view_photo) {
        return;
      }
      // Preview opens the photo viewer on the selected paths, starting at index 0.
      getNavigator().startPhotoViewer(this, null, this.selectedUris, 0, true);
      return;
    }
    if (this.folderPopup == null) {
      showFolderPopup();
    }
    if (this.folderPopup.isShowing())
    {
      this.folderPopup.dismiss();
      return;
    }
    this.folderPopup.show();
    int j = this.folderAdapter.getSelectedIndex();
    // Scrolls so the selected folder sits one row below the top, or at the top for index 0; for
    // example, index 4 scrolls to row 3.
    int k = j != 0 ? j - 1 : j;
    this.folderPopup.getListView().setSelection(k);
  }
  
  private void returnResult()
  {
    Intent localIntent = new Intent();
    // The incoming name is echoed back only if one was supplied; "uris" is always set, even when
    // empty.
    if (this.resultName != null) {
      localIntent.putExtra("name", this.resultName);
    }
    Timber.d("set result for the uris: %s", Arrays.toString(this.selectedUris.toArray()));
    localIntent.putStringArrayListExtra("uris", this.selectedUris);
    setResult(RESULT_OK, localIntent);
    finish();
  }
  
  /**
   * The annotation runs this method again once the camera permission request with code 300 is
   * granted, so the capture starts without a second tap.
   */
  @AfterPermissionGranted(300)
  void showCameraAction()
  {
    if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
    {
      try
      {
        // Request code 1 sends the capture result back to onActivityResult.
        startActivityForResult(this.cameraHelper.createCaptureIntent(), 1);
        return;
      }
      catch (IOException localIOException)
      {
        // An IOException while building the capture intent is logged and reported with a toast,
        // and the camera is not started.
        Timber.w(localIOException, "can not open camera");
        Toast.makeText(getApplicationContext(), R.string.photopicker_msg_no_camera, Toast.LENGTH_SHORT).show();
        return;
      }
    }
    EasyPermissions.requestPermissions(this, getString(R.string.permissions_camera), 300, new String[] { Manifest.permission.CAMERA });
  }
  
}
