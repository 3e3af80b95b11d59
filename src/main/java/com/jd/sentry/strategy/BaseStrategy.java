/*
 * Holds a module id and an item id fixed at construction and passes record lists, stamped with
 * them, to DataUploader; subclasses choose the ids and may override isEnabled.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.upload.DataUploader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of every monitoring strategy (blocks, common data, startup, network, WebView): whether the
 * feature is on, and the upload of its records under the strategy's module and item ids.
 */
public class BaseStrategy {
    private final String typeId;
    private final String chId;

    protected BaseStrategy(String typeId, String chId) {
        this.typeId = typeId;
        this.chId = chId;
    }

    /**
     * Enabled by default; only subclasses that override this can be switched off.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Marks each record with the ids it lacks and hands the list to the uploader.
     */
    public void report(ArrayList<HashMap<String, String>> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        for (HashMap<String, String> record : records) {
            // Records are changed in place and ids already present win: a handshake record arrives
            // with its own chId and keeps it, while the uploader is still given this strategy's
            // ids.
            if (!record.containsKey("typeId")) {
                record.put("typeId", typeId);
            }
            if (!record.containsKey("chId")) {
                record.put("chId", chId);
            }
        }
        DataUploader.uploadList(records, typeId, chId);
    }
}
