/*
 * Wraps the main business endpoints as RxJava Singles. Most public methods read the current user
 * info from the login session, pack it with the call's arguments into a request object, and send
 * it through the Retrofit service built in the constructor. The Result envelope is then unwrapped
 * with ResultMapper, so a non-success code arrives as an ApiException error. The two upload
 * methods instead send the user fields as multipart parts from userParams, next to the file part,
 * and reduce the response to one string. validateUpdate is the only call sent without user info.
 */
package com.jd.jtc.data.web;

import io.reactivex.Single;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.CloudImageInfo;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.KeyValueBase;
import com.jd.jtc.data.model.Notice;
import com.jd.jtc.data.model.PagedResult;
import com.jd.jtc.data.model.ProcessInfo;
import com.jd.jtc.data.model.ProcessResult;
import com.jd.jtc.data.model.Result;
import com.jd.jtc.data.model.TraceAccountInfo;
import com.jd.jtc.data.model.UpdateInfo;
import com.jd.jtc.data.model.UserInfo;
import com.jd.jtc.data.web.request.BatchListRequest;
import com.jd.jtc.data.web.request.DayWorkRequest;
import com.jd.jtc.data.web.request.FeedbackRequest;
import com.jd.jtc.data.web.request.JtcRequest;
import com.jd.jtc.data.web.request.NoticeRequest;
import com.jd.jtc.data.web.request.PagedRequest;
import com.jd.jtc.data.web.request.ProcessListRequest;
import com.jd.jtc.data.web.request.ProcessRequest;
import com.jd.jtc.data.web.request.SubmitProcessRequest;

import com.jd.jtc.data.login.LoginSession;

import io.reactivex.functions.Function;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * <p>服务端Jtc业务API</p>
 */
public final class JtcApi {

    /**
     * Created once in the constructor and shared by every call; Retrofit generates it from the
     * JtcService interface.
     */
    private final JtcService jtcService;

    /**
     * Read on every request rather than cached, so each call carries whichever user the session
     * holds at call time.
     */
    private final LoginSession accountManager;


    private final String channel;


    public JtcApi(LoginSession accountManager, Retrofit.Builder retrofitBuilder, String baseUrl, String channel) {
        this.accountManager = accountManager;
        this.channel = channel;
        jtcService = retrofitBuilder.baseUrl(baseUrl).build().create(JtcService.class);
    }

    /**
     * <p>创建上传文件时附带用户信息的参数Map</p>
     *
     * @return 创建好的Map对象
     */
    @NonNull
    private Map<String, RequestBody> userParams() {
        // If the session holds no user info, the field reads below throw NullPointerException
        // before any request is built.
        UserInfo userInfo = accountManager.getUserInfo();

        Map<String, RequestBody> map = new HashMap<>(4);
        // A null media type gives a part with no Content-Type header; each map entry becomes its
        // own form part named by its key, sent before the file part.
        map.put("pin", RequestBody.create(null, userInfo.pin));
        map.put("traceAccount", RequestBody.create(null, userInfo.traceAccount));
        map.put("systemInfo", RequestBody.create(null, userInfo.systemInfo));
        map.put("channel", RequestBody.create(null, userInfo.channel));

        return map;
    }

    /**
     * Sends no body and no user info; the version data comes straight from the unwrapped Result.
     */
    public Single<UpdateInfo> validateUpdate() {
        return jtcService.validateUpdate().map(new ResultMapper<UpdateInfo>());
    }

    public Single<PagedResult<Notice>> noticeList(int offset) {
        // Only the offset comes from the caller; 1500 is fixed and sent with the current
        // session user.
        PagedRequest pagedRequest = new PagedRequest(accountManager.getUserInfo(), offset, 1500);
        return jtcService.noticeList(pagedRequest).map(new ResultMapper<PagedResult<Notice>>());
    }

    public Single<Notice> noticeInfo(long noticeId) {
        // The request pairs the session user with the notice id; a failing code from the server
        // becomes an ApiException on the returned Single.
        final NoticeRequest noticeRequest = new NoticeRequest(accountManager.getUserInfo(), noticeId);
        return  jtcService.noticeInfo(noticeRequest).map(new ResultMapper<Notice>());
    }


    /**
     * 上传文件至云端
     *
     * @param file 待上传的文件
     * @return 去掉查询参数后的文件URL地址，无结果时为空字符串
     */
    public Single<String> uploadFile(File file) {
        // User parameters are built when uploadFile is called, so a missing session user fails
        // here synchronously rather than as a Single error.
        Map<String, RequestBody> params = userParams();
        // The part is named file and uses the file's own name as filename; the file content is
        // read when the request body is written, not here.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        return jtcService.uploadFile(params, filePart).map(new ResultMapper<String>())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) throws Exception {

                        if (url == null || url.isEmpty()) return "";

                        // Everything from the first question mark on is dropped: a/b.jpg?x=1&y=2
                        // has '?' at index 7 and becomes a/b.jpg, and an empty URL yields an empty
                        // string.
                        return url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
                    }
                });
    }

    public Single<List<ProcessInfo>> loadProcesses(String batch) {
        // The flag true is fixed; batch is the only per-call input.
        ProcessListRequest processListRequest = new ProcessListRequest(accountManager.getUserInfo(), batch, true);
        return jtcService.loadProcesses(processListRequest).map(new ResultMapper<List<ProcessInfo>>());
    }

    public Single<PagedResult<BatchInfo>> loadBatches(String date, int offset, int businessId) {
        // 1500 and true are fixed; only date, offset and business id vary per call.
        BatchListRequest batchListRequest = new BatchListRequest(accountManager.getUserInfo(), date, offset, 1500, true, businessId);
         return jtcService.loadBatches(batchListRequest).map(new ResultMapper<PagedResult<BatchInfo>>());
    }

    public Single<Boolean> submitProcessDetail(String batchId, ProcessInfo process) {
        // Only the process type id, type name and form elements are copied into the request, so
        // other ProcessInfo fields never reach the server; a null process throws before any call.
        SubmitProcessRequest req = new SubmitProcessRequest(accountManager.getUserInfo(), batchId, process.processTypeId, process.processTypeName, process.elements);
        return jtcService.submitProcessDetail(req).map(new ResultMapper<Boolean>());
    }

    public Single<PagedResult<ProcessResult>> loadDayWorkDetail(String date, String batch) {
        // The values 0 and 100 are fixed; only the date and batch vary per call.
        DayWorkRequest req = new DayWorkRequest(accountManager.getUserInfo(), date, batch, 0, 100);

        return jtcService.loadDayWorkDetail(req).map(new ResultMapper<PagedResult<ProcessResult>>());
    }

    public Single<Boolean> feedback(String content, List<String> urls) {
        FeedbackRequest req = new FeedbackRequest(accountManager.getUserInfo(), content, urls);

        return jtcService.feedback(req).map(new ResultMapper<Boolean>());
    }

    public Single<TraceAccountInfo> loadUserAccountInfo() {
        return jtcService.loadUserAccountInfo(new JtcRequest(accountManager.getUserInfo())).map(new ResultMapper<TraceAccountInfo>());
    }

    public Single<List<FormElement>> loadProcessDetail(long processTypeId) {
        // The request carries the session user and the process type id; the Single emits the form
        // elements for that type.
        ProcessRequest request = new ProcessRequest(accountManager.getUserInfo(), processTypeId);
        return jtcService
                .loadProcessDetail(request)
                .map(new ResultMapper<List<FormElement>>());
    }

    /**
     * 上传图片至云端
     *
     * @param imagePath 本地图片路径
     * @return 第一个上传结果的msg，无结果时为空字符串
     */
    public Single<String> uploadImage(String imagePath) {
        // userParams runs before the file check, so with no session user the NullPointerException
        // comes first.
        Map<String, RequestBody> params = userParams();

        File image = new File(imagePath);

        // This check throws from uploadImage itself, before any Single exists, so callers must
        // catch it around the call rather than in onError.
        if (!image.exists()) throw new IllegalArgumentException("image file not exist!");

        String fileName = image.getName();

        Timber.d("to upload image: %s", fileName);
        // Built the same way as in uploadFile: the part is named file, and the image's own name is
        // the filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), image));

        // The response data is unwrapped as a list of CloudImageInfo and then reduced to one
        // string.
        return jtcService.uploadImage(params, filePart).map(new ResultMapper<List<CloudImageInfo>>())
                .map(new Function<List<CloudImageInfo>, String>() {
                    @Override
                    public String apply(List<CloudImageInfo> cloudImageInfos) throws Exception {
                        // An empty list gives an empty string instead of an index error from
                        // get(0).
                        if (cloudImageInfos == null || cloudImageInfos.isEmpty()) return "";

                        // With several results, for example three images returned, only index 0 is
                        // read and the rest are dropped.
                        return cloudImageInfos.get(0).msg;
                    }
                });
    }

    /**
     * 获取未读公告数
     */
    public Single<Integer> noticeCount() {
        // Only the session user is sent; the unwrapped Result data is the count as an Integer.
        final JtcRequest request = new JtcRequest(accountManager.getUserInfo());
        return jtcService.noticeCount(request).map(new ResultMapper<Integer>());
    }

    interface JtcService {

        /**
         * <p>向服务器发送HTTP的Multipart格式请求，上传一个文件到云端，返回该文件的URL地址</p>
         *
         * @param params Body参数列表
         * @param filePart 待上传的文件
         * @return 包含文件的URL地址的请求结果
         */
        @Multipart
        @POST("upload.do")
        Single<Result<String>> uploadFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part filePart);

        /**
         * Same upload.do path as uploadFile, but the response data is read as a list of
         * CloudImageInfo instead of one URL string.
         */
        @Multipart
        @POST("upload.do")
        Single<Result<List<CloudImageInfo>>> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part filePart);


        /**
         * 向服务器发送HTTP的POST格式请求，检查是否有新版本的APP
         *
         * @return 包含新的APP版本信息的请求结果
         */
        @POST("versionCheck.do")
        Single<Result<UpdateInfo>> validateUpdate();

        @POST("getNumberOfUncompletedTasks.do")
        Single<Result<Long>> getNumberOfUncompletedTasks(@Body JtcRequest request);

        /**
         * 公告列表
         */
        @POST("noticeList.do")
        Single<Result<PagedResult<Notice>>> noticeList(@Body PagedRequest pagedRequest);

        /**
         * 公告未读数
         */
        @POST("noticeCount.do")
        Single<Result<Integer>> noticeCount(@Body JtcRequest request);

        /**
         * 公告详情
         */
        @POST("noticeInfo.do")
        Single<Result<Notice>> noticeInfo(@Body NoticeRequest request);

        @POST("getUserTraceAccount.do")
        Single<Result<TraceAccountInfo>> loadUserAccountInfo(@Body JtcRequest request);

        /**
         * <p>使用HTTP的POST格式请求，获取流程的业务表单元素列表</p>
         *
         * @param request body参数
         * @return 包含业务表单元素列表的请求结果
         */
        @POST("getProcessFormElementList.do")
        Single<Result<List<FormElement>>> loadProcessDetail(@Body ProcessRequest request);

        @POST("getProcessTypeList.do")
        Single<Result<List<ProcessInfo>>> loadProcesses(@Body ProcessListRequest request);

        @POST("getAllBatch.do")
        Single<Result<PagedResult<BatchInfo>>> loadBatches(@Body BatchListRequest request);

        /**
         * The splashType argument is sent as the channel query parameter of a GET request.
         */
        @GET("loadOpenAppLayout.do")
        Single<Result<List<KeyValueBase>>> loadAds(@Query("channel") String splashType);

        @POST("getDayWorkDetail.do")
        Single<Result<PagedResult<ProcessResult>>> loadDayWorkDetail(@Body DayWorkRequest request);

        @POST("saveProcessFormData.do")
        Single<Result<Boolean>> submitProcessDetail(@Body SubmitProcessRequest request);

        @POST("userFeedback.do")
        Single<Result<Boolean>> feedback(@Body FeedbackRequest request);

        /**
         * 消息状态设为已读
         */
        @POST("noticeReadStateChange.do")
        Single<Result<Boolean>> noticeReadStateChange(@Body JtcRequest request);
    }
}
