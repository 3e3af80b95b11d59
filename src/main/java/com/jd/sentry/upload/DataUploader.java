/*
 * Static wrappers that pass a single record or a list, with the given typeId and chId, to
 * ApplicationHolder's upload. They print and swallow any Throwable, so callers never see a
 * failure.
 */
package com.jd.sentry.upload;

import com.jd.analytics.agent.core.ApplicationHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class DataUploader {

    public static void upload(HashMap<String, String> data, String typeId, String chId) {
        try {
            ApplicationHolder.getInstance().upload(data, typeId, chId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void uploadList(ArrayList<HashMap<String, String>> data, String typeId, String chId) {
        try{
            ApplicationHolder.getInstance().upload(data, typeId, chId);
        }catch (Throwable e)
        {
            e.printStackTrace();
        }

    }
}
