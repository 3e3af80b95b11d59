/*
 * Request naming one file by its file name, with the user info inherited from JtcRequest.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class UploadFileRequest extends JtcRequest {
    public final String fileName;

    public UploadFileRequest(UserInfo userInfo,String fileName) {
        super(userInfo);
        // The name is kept as given; null or empty names are not checked here.
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "UploadFileRequest{" +
                "fileName='" + fileName + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }

}
