/*
 * Shows one processing step of a batch as an editable form, with the current location, a time
 * stamp and a watermark for captures, and submits it. Arguments packed by newInstance are read in
 * onCreate, and onViewCreated then sets up the list and asks the presenter to load. The presenter
 * answers through the setData overloads for location, process info and form elements. Picker
 * screens return through onActivityResult, which either writes a value into the adapter or hands a
 * captured file to the presenter, whose upload result comes back through setPhotoData. onSubmit
 * checks every element before presenter.submit, and onSubmitted leaves the page.
 */
package com.jd.jtc.app.work;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.JtcApp;
import com.jd.jtc.app.base.BaseLoadDataFragment;
import com.jd.jtc.app.util.CameraHelper;
import com.jd.jtc.core.util.ViewUtils;
import com.jd.jtc.data.DataFormats.Formatters;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.ProcessInfo;
import com.jd.jtc.data.location.LocationRepository;

import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ProcessDetailFragment extends BaseLoadDataFragment<ProcessDetailView, ProcessDetailPresenter> implements ProcessDetailView {
    @BindView(R.id.rv_form)
    RecyclerView recyclerView;
    @BindView(R.id.submit)
    Button commit;

    /**
     * Turned into a bitmap each time a capture starts and passed to the recorder, so whatever it
     * shows at that moment is stamped onto the capture.
     */
    @BindView(R.id.watermark)
    View watermark;

    @BindView(R.id.process_title)
    TextView processTitle;

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.latitude)
    TextView latitude;
    @BindView(R.id.longitude)
    TextView longitude;
    @BindView(R.id.datetime)
    TextView datetime;

    /**
     * Filled from the fragment arguments in onCreate; if a key is missing from the bundle,
     * getString yields null here rather than the empty default.
     */
    private String date = "";
    private String batchId = "";
    private Long processTypeId;

    /**
     * Holds the form rows: onActivityResult and setPhotoData write values into it by attribute
     * name, and onSubmit reads them back.
     */
    FormRecyclerViewAdapter adapter;

    LocationRepository locationRepository;

    /**
     * Set once the loaded process info reports no uncompleted work; after that, setData(List) no
     * longer re-enables the submit button.
     */
    private boolean submitted = false;

    /**
     * The keys written here must match the ones read back in onCreate.
     */
    public static Fragment newInstance(String date, String batchId, Long processTypeId) {
        Fragment fragment = new ProcessDetailFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putString("batch_id", batchId);
        args.putLong("process_type_id", processTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must be a BatchActivity, because the cast fails for any other host; up navigation
     * is routed to the activity's own back handling.
     */
    private void initRecyclerView() {
        final BatchActivity activity = (BatchActivity) getActivity();

        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Called by the presenter only after a submission reports success.
     */
    @Override
    public void onSubmitted() {
        //close and exit current page
        getActivity().onBackPressed();
    }

    /**
     * The request code is forwarded to the navigator, and onActivityResult treats code 100 as a
     * choice result carrying "name" and "choice_value".
     */
    public void showChoiceDialog(int requestCode, String attrName, String[] choices, String defaultValue) {
        getNavigator().openChoice(this, attrName, requestCode, choices, defaultValue);
    }

    /**
     * Results from the calendar are read in onActivityResult under code 200, from the "name" and
     * "date" extras.
     */
    public void showDatePicker(String attrName, String defaultValue) {
        getNavigator().openCalendar(this, attrName, defaultValue);
    }

    /**
     * The edited image list comes back under code 300 and replaces the attribute's value.
     */
    public void showPhotoViewer(String attrName, List<String> images, int currentIndex) {
        getNavigator().startPhotoViewerFromFragment(this, attrName, images, currentIndex, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_process_detail;
    }

    /**
     * The attribute the next capture belongs to. It is kept in a field because the capture result
     * (code 320) carries only a file path, and a permission grant reruns doCapturedPhoto with no
     * arguments.
     */
    private String pendingCaptureName = null;

    public void startCapture(String attrName) {
        pendingCaptureName = attrName;
        doCapturedPhoto();
    }

    @AfterPermissionGranted(100)
    void doCapturedPhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // The time is refreshed and the view invalidated before the watermark becomes a
            // bitmap, so the stamp shows the moment of capture.
            datetime.setText(Formatters.dateTimeFormat.format(new Date()));
            datetime.invalidate();
            if (CameraHelper.isCameraReady(this, 100)) {
                getNavigator().startRecord(this, pendingCaptureName,
                        ViewUtils.toBitmap(watermark), JtcApp.CAMERA_DIR);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_camera),
                    100, perms);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String attrName, attrValue;
        Timber.d("on activity result: requestCode=%d/resultCode=%d", requestCode, resultCode);

        // Each handled branch sets attrName and attrValue and falls through to adapter.setData at
        // the end. A cancelled result returns early, and a missing "name" extra throws.
        if (requestCode == 100) {
            //from choice dialog
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            attrName = data.getStringExtra("name");
            if (attrName == null) {
                throw new IllegalArgumentException("no attr name, something error!");
            }
            attrValue = data.getStringExtra("choice_value");
            Timber.d("get choice result: name=%s/value=%s", attrName, attrValue);

        } else if (requestCode == 200) {
            //from date picker
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            attrName = data.getStringExtra("name");
            if (attrName == null) {
                throw new IllegalArgumentException("no attr name, something error!");
            }
            attrValue = data.getStringExtra("date");
            Timber.d("get date result: name=%s/value=%s", attrName, attrValue);

        } else if (requestCode == 300) {
            //view photo
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            attrName = data.getStringExtra("name");
            if (attrName == null) {
                throw new IllegalArgumentException("no attr name, something error!");
            }
            List<String> uris = data.getStringArrayListExtra("uris");
            if (uris != null && !uris.isEmpty()) {
                // Example: uris [a, b] become "a,b"; an empty or missing list gives null, which
                // clears the attribute.
                attrValue = TextUtils.join(",", uris);
            } else {
                attrValue = null;
            }
            Timber.d("get view photo result: name=%s/value=%s", attrName, attrValue);

        } else if (requestCode == 320) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (pendingCaptureName == null) {
                throw new IllegalArgumentException("no attr name, something error!");
            }

            attrName = pendingCaptureName;
            String photoFilePath = data.getStringExtra("key_output_filepath");
            Timber.d("get capture result: name=%s/value=%s", attrName, photoFilePath);

            // Paths ending in "jpg" go to uploadPhoto, and any other path goes to uploadFile.
            if (photoFilePath.endsWith("jpg")) {
                presenter.uploadPhoto(attrName, photoFilePath);
            } else {
                presenter.uploadFile(attrName, photoFilePath);
            }
            return;
        } else {
            // Request codes not listed above are ignored.
            return;
        }
        adapter.setData(attrName, attrValue);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("date");
            batchId = args.getString("batch_id");
            processTypeId = args.getLong("process_type_id");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter, which is kept in a field across view recreation, stops it from
        // referencing the destroyed RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @OnClick(R.id.submit)
    public void onSubmit() {
        // Stops at the first element that fails and shows a toast with its attrName, so
        // presenter.submit runs only when every element passes. An img element needs a non-empty
        // first value, and every other element needs a non-empty list. A text element also needs
        // its first value, once trimmed, to be 1 to 120 characters long. Example: "   " trims to
        // empty and is rejected, and a value of 121 characters is too long.
        List<FormElement> elements = adapter.getElements();

        //简单验证表项数据
        for (FormElement element : elements) {
            if ("img".equals(element.elementShowType)) {
                if (null == element.elementValue || element.elementValue.isEmpty() || element.elementValue.get(0).isEmpty()) {
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.prompt_capture_photo, element.attrName), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                if (null == element.elementValue || element.elementValue.isEmpty()) {
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.prompt_input_field, element.attrName), Toast.LENGTH_LONG).show();
                    return;
                }
                if ("text".equals(element.elementShowType)) {
                    String value = element.elementValue.get(0).trim();
                    if (value.isEmpty()) {
                        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.prompt_input_field, element.attrName), Toast.LENGTH_LONG).show();
                        return;
                    } else if (value.length() > 120) {
                        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.prompt_too_long, element.attrName), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        presenter.submit(elements);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must have its adapter before loading starts, because the presenter's callbacks
        // write into that adapter.
        initRecyclerView();

        presenter.loadData(date, batchId, processTypeId);
    }

    @Override
    public void setData(BDLocation location) {
        // A null location is ignored. An empty or missing address keeps the previous text, while
        // latitude and longitude are updated whenever a location arrives.
        if (location != null) {
            String address = location.getAddrStr();
            if (address != null && !address.isEmpty()) {
                this.address.setText(address);
            }
            this.latitude.setText(getString(R.string.latitude, Formatters.decimalFormat.format(location.getLatitude())));
            this.longitude.setText(getString(R.string.longitude, Formatters.decimalFormat.format(location.getLongitude())));
        }
    }

    @Override
    public void setData(ProcessInfo processInfo) {
        setToolbarTitle(processInfo.processTypeName);
        processTitle.setText(getString(R.string.process_batch, processInfo.processTypeName, batchId));
        // Zero uncompleted work means this step is finished, so the submit button is disabled and
        // hidden and is not re-enabled later.
        if (processInfo.unCompletedWorkNumber == 0) {
            submitted = true;
            if (commit.isEnabled()) {
                commit.setEnabled(false);
            }
            commit.setVisibility(View.GONE);
        }
        datetime.setText(Formatters.dateTimeFormat.format(new Date()));
    }

    @Override
    public void setData(List<FormElement> data) {
        // An empty form list disables submitting, unless the step was already found to be
        // finished.
        if (!submitted) {
            //check submit conditions, if list is empty, forbid to submit
            commit.setEnabled(!data.isEmpty());
        }
        adapter.setData(data);
    }

    @Override
    public void setPhotoData(String attrName, String resourceUrl, String filePath) {
        // Matches the upload result to its row by attrName, keeping both the remote url and the
        // local file path.
        adapter.setPhotoData(attrName, resourceUrl, filePath);
    }
}
