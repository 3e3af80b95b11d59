/*
 * Hosts one batch's screens in the single R.id.content container. onCreate reads date and batch_id
 * from the Intent and shows ProcessFragment. openProcess swaps in ProcessDetailFragment for the
 * tapped process. Both fragments get the same date and batch id, so these values must be read
 * before either transaction runs.
 */
package com.jd.jtc.app.work;

import android.os.Bundle;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;
import com.jd.jtc.data.model.ProcessInfo;

/**
 * One batch of a day: its process list first, then the form of a tapped process on top of it.
 * Started with the extras "date" and "batch_id".
 */
public class BatchActivity extends BaseActivity {
    private String date;
    private String batchId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = getIntent().getStringExtra("date");
        batchId = getIntent().getStringExtra("batch_id");
        // A restored activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ProcessFragment.newInstance(date, batchId), "process")
                    .commit();
        }
    }

    public void openProcess(ProcessInfo processInfo) {
        // Adding to the back stack lets back pop the detail screen and bring the process list
        // fragment back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, ProcessDetailFragment.newInstance(date, batchId, processInfo.processTypeId), "process_detail")
                .addToBackStack("process_detail")
                .commit();
    }
}
