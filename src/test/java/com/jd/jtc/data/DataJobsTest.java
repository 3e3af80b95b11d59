/*
 * Drives the app's data use cases end to end over HTTP against a StubServer started on a free port
 * for each test. setUp sets the jtc, bind and auth base URL properties to paths on that server
 * before calling any AppModule provider, then builds JtcApi, AuthApi and BindDataApi on one OkHttp
 * client made with the shared LoginSession, so credentials set in a test change what the later
 * requests of that test send. JtcDataRepository posts changes on the shared RxBus, which
 * ClassUseCase subscribers observe. Every use case gets the trampoline scheduler for both sides,
 * so blockingGet and test() see results synchronously.
 */
package com.jd.jtc.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.jd.jtc.app.AppModule;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.interactor.GetBatchUseCase;
import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.BindDataUseCase;
import com.jd.jtc.data.interactor.BindListInteractor;
import com.jd.jtc.data.interactor.StopLocatingUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.NoticeCountUseCase;
import com.jd.jtc.data.interactor.StartLocatingUseCase;
import com.jd.jtc.data.interactor.FeedbackSubmitInteractor;
import com.jd.jtc.data.interactor.FileUploadInteractor;
import com.jd.jtc.data.interactor.GetFormElementsUseCase;
import com.jd.jtc.data.interactor.LocationUseCase;
import com.jd.jtc.data.interactor.SaveProcessInfoUseCase;
import com.jd.jtc.data.interactor.NoticeDetailUseCase;
import com.jd.jtc.data.interactor.LoadMoreNoticesUseCase;
import com.jd.jtc.data.interactor.NoticeUseCase;
import com.jd.jtc.data.interactor.GetProcessInfoUseCase;
import com.jd.jtc.data.interactor.ProcessInfoUseCase;
import com.jd.jtc.data.interactor.GetProcessResultsUseCase;
import com.jd.jtc.data.interactor.QueryRuleUseCase;
import com.jd.jtc.data.interactor.SkuItemUseCase;
import com.jd.jtc.data.interactor.UploadImageUseCase;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.location.LocationRepository;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.Feedback;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.Notice;
import com.jd.jtc.data.model.ProcessInfo;
import com.jd.jtc.data.model.ProcessResult;
import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.UpdateInfo;
import com.jd.jtc.data.payload.Payload;
import com.jd.jtc.data.web.ApiException;
import com.jd.jtc.data.web.AuthApi;
import com.jd.jtc.data.web.BindDataApi;
import com.jd.jtc.data.web.JtcApi;
import com.jd.jtc.data.web.request.BindDataRequest;
import com.jd.jtc.data.web.request.QueryBindListRequest;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Application;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.server.StubServer;

/**
 * The data jobs (gaps/data.md §1) through the Retrofit/OkHttp client that AppModule builds, against
 * the stand-in server. Schedulers are trampoline, so each call runs on the test thread. Robolectric,
 * because Retrofit picks its Android platform when it sees android.os.Build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataJobsTest {
    /**
     * A fresh folder per test, removed afterwards; file() writes the upload sources into it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs each scheduled action at once on the calling thread, so no blocking call below waits on
     * another thread.
     */
    private final Scheduler t = Schedulers.trampoline();
    private final String today = DataFormats.Formatters.dateFormat.format(new Date());
    private StubServer server;
    private LoginSession session;
    private RxBus bus;
    private JtcApi api;
    private AuthApi authApi;
    private JtcDataRepository repo;
    private BindDataRepository bindRepo;

    @Before
    public void setUp() {
        // Port 0 lets the server choose a free port; baseUrl() carries that port, which is why the
        // URL properties are set only after start.
        server = StubServer.start(0);
        System.setProperty("jtc.api.url", server.baseUrl() + "jtc/");
        System.setProperty("jtc.bind.url", server.baseUrl() + "bindData/v1/");
        System.setProperty("jtc.auth.url", server.baseUrl() + "auth/");
        session = new LoginSession("com.jd.jdsourcetrace", "test");
        bus = new RxBus();
        // One client and one Gson serve all three APIs, and the client is built with the same
        // session the tests change.
        OkHttpClient client = AppModule.provideOkHttpClient(session);
        Gson gson = AppModule.provideGson();
        api = new JtcApi(session, AppModule.provideRetrofitBuilder(client, gson), AppModule.provideJtcApiUrl(), "test");
        authApi = new AuthApi(AppModule.provideRetrofitBuilder(client, gson), AppModule.provideAuthUrl());
        bindRepo = new BindDataRepository(new BindDataApi(session, AppModule.provideRetrofitBuilder(client, gson), AppModule.provideBindDataUrl()));
        repo = new JtcDataRepository(bus, session, t, new Payload(), api);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Turns alternating key and value arguments into a map, e.g. params("batch", "B0001",
     * "processTypeId", 102L) gives {batch=B0001, processTypeId=102}. Keys must be Strings at even
     * positions; an odd count throws ArrayIndexOutOfBoundsException on the last key, and a
     * repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Creates the named file in the temporary folder holding "content of " plus the name in UTF-8,
     * so an upload can later be compared byte for byte; asking twice for one name in a test fails,
     * as newFile refuses an existing file.
     */
    private File file(String name) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), ("content of " + name).getBytes("UTF-8"));
        return f;
    }

    /** Jobs 1 and 5: token login sends the session's pin and a2; the trace account lands in the session. */
    @Test
    public void tokenLoginAndTraceAccount() {
        // No credentials are set yet, so the login is refused with code 40001.
        TestObserver<?> refused = authApi.login().test();
        refused.assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 40001);
        // a pin that the backend has no trace account for signs nobody in
        session.setCredentials("stranger", "a2-token");
        authApi.login().test().assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 40001);
        // With no auth code set, the trace account sync fails with 40004 and the session stays
        // unauthenticated.
        repo.syncTraceAccount().test().assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 40004);
        assertFalse(session.isAuthenticated());

        session.setCredentials("demo_grower", "a2-token");
        // The access token of a successful login is kept in the shared session as its auth code;
        // the session is still not authenticated at this point.
        session.setAuthCode(authApi.login().blockingGet().accessToken);
        assertFalse(session.getAuthCode().isEmpty());
        assertFalse(session.isAuthenticated());
        // Only after this sync does isAuthenticated turn true, and the user info then holds trace
        // account TA10001.
        repo.syncTraceAccount().blockingAwait();
        assertTrue(session.isAuthenticated());
        assertEquals("TA10001", session.getUserInfo().traceAccount);
        assertEquals("Li Ming", new TraceAccountInfoUseCase(t, t, repo).execute(null).blockingGet().userName);
        session.reset(); // sign-out: the user of later requests is nobody
        // Concatenating pin and trace account checks both in one assert: a leftover in either
        // would make the result non-empty.
        assertEquals("", session.getUserInfo().pin + session.getUserInfo().traceAccount);
    }

    /** Jobs 6, 7, 8: the work tab's batches of a day, the report tab's, one batch from the cache. */
    @Test
    public void batches() {
        // Loading the day's batches fills the repository's cache that GetBatchUseCase reads next.
        List<BatchInfo> work = new BatchInfoUseCase(t, t, repo).execute(today).blockingGet();
        assertEquals(3, work.size());
        BatchInfo pear = new GetBatchUseCase(t, t, repo).fetchBatchInfo(params("date", today, "batch", "B0002")).blockingGet();
        assertEquals("Pear", pear.categoryName);
        // A batch the day does not hold comes back as DataNotFoundException, not as an empty
        // result.
        new GetBatchUseCase(t, t, repo).fetchBatchInfo(params("date", today, "batch", "B9999")).test()
                .assertError(DataNotFoundException.class);

        // With offset 0 and businessId 2, the report tab's list holds only B0001.
        List<BatchInfo> report = new LoadMoreBatchesUseCase(t, t, repo)
                .fetchBatchInfoList(params("date", today, "offset", 0, "businessId", 2)).blockingGet();
        assertEquals(1, report.size());
        assertEquals("B0001", report.get(0).batch);
    }

    /** Jobs 9, 10, 11, 12, 19: processes, one from the cache, its form; a submit lowers the counts and posts them. */
    @Test
    public void submitProcessForm() {
        // Loads the day's batches first; the BatchInfo the save posts later must show B0001 with
        // its count lowered to 1.
        new BatchInfoUseCase(t, t, repo).execute(today).blockingGet();
        assertEquals(2, new ProcessInfoUseCase(t, t, repo).execute("B0001").blockingGet().size());
        // Taken from the process list loaded on the line before, picked by batch and processTypeId
        // 102.
        ProcessInfo fert = new GetProcessInfoUseCase(t, t, repo).fetchProcessInfo(params("batch", "B0001", "processTypeId", 102L)).blockingGet();
        List<FormElement> form = new GetFormElementsUseCase(t, t, repo).fetchFormElements(102L).blockingGet();
        assertEquals(3, form.size()); // the weather field is dropped
        // Gives every field a one-value answer built from its attrCode, e.g. attrCode fertilizer
        // gets ["v-fertilizer"], so later checks can tell which field a value came from.
        for (FormElement e : form) e.elementValue = Collections.singletonList("v-" + e.attrCode);
        fert.elements = form;

        // Subscribed before the save, so each observer must see exactly the one object the save
        // posts on the bus for its class.
        TestObserver<ProcessInfo> processes = new ClassUseCase<ProcessInfo>(t, t, bus).execute(ProcessInfo.class).test();
        TestObserver<BatchInfo> batches = new ClassUseCase<BatchInfo>(t, t, bus).execute(BatchInfo.class).test();
        assertTrue(new SaveProcessInfoUseCase(t, t, repo).execute(params("batch", "B0001", "process_info", fert)).blockingGet());

        // The saved process has no uncompleted work left, and its batch's uncompleted count drops
        // to 1.
        processes.assertValue(p -> p.unCompletedWorkNumber == 0);
        batches.assertValue(b -> b.batch.equals("B0001") && b.unCompletedNumber == 1);
        // Asks the api directly, past the repository and its cache, to show the lowered count was
        // stored on the server too.
        assertEquals(1, api.loadBatches(today, 0, 1).blockingGet().dataList.get(0).unCompletedNumber);
    }

    /** Job 13 and the result cache: after a submit, cached results agree with the server. */
    @Test
    public void processResultsAcrossSubmit() {
        GetProcessResultsUseCase results = new GetProcessResultsUseCase(t, t, repo);
        // B0002 has no results before any submit.
        assertEquals(0, results.fetchProcessResults(params("date", today, "batch", "B0002")).blockingGet().size());
        TestObserver<ProcessResult> posted = new ClassUseCase<ProcessResult>(t, t, bus).execute(ProcessResult.class).test();

        submit("B0002", 102L); // 2 to do, 1 left: a save that does not finish the process is a result too
        List<ProcessResult> b2 = results.fetchProcessResults(params("date", today, "batch", "B0002")).blockingGet();
        // The cached results must match the server's own list for that day and batch, here one
        // entry.
        assertEquals(api.loadDayWorkDetail(today, "B0002").blockingGet().dataList.size(), b2.size());
        assertEquals(1, b2.size());
        // The posted result has one item per form field in form order; the first holds the
        // fertilizer field's value.
        posted.assertValue(r -> r.items.size() == 3 && r.items.get(0).values[0].equals("v-fertilizer"));

        submit("B0001", 101L); // its results were never loaded: the next load asks the server
        assertEquals(2, results.fetchProcessResults(params("date", today, "batch", "B0001")).blockingGet().size());
    }

    /**
     * Runs the whole form path for one batch and process type: loads the batch's processes so
     * GetProcessInfoUseCase can pick the one wanted, fetches its form, fills each field with "v-"
     * plus its attrCode and saves, failing the test unless the save reports true.
     */
    private void submit(String batch, long processTypeId) {
        new ProcessInfoUseCase(t, t, repo).execute(batch).blockingGet();
        ProcessInfo info = new GetProcessInfoUseCase(t, t, repo).fetchProcessInfo(params("batch", batch, "processTypeId", processTypeId)).blockingGet();
        info.elements = new GetFormElementsUseCase(t, t, repo).fetchFormElements(processTypeId).blockingGet();
        for (FormElement e : info.elements) e.elementValue = Collections.singletonList("v-" + e.attrCode);
        assertTrue(new SaveProcessInfoUseCase(t, t, repo).execute(params("batch", batch, "process_info", info)).blockingGet());
    }

    /** Jobs 14a, 14b, 15: photo and video uploads (served back by path) and feedback with photos. */
    @Test
    public void uploadsAndFeedback() throws Exception {
        session.setCredentials("demo_grower", "a2-token"); // uploads carry the signed-in user
        repo.syncTraceAccount().blockingAwait();
        // The returned value is the server path of the upload: it starts with upload/ and ends
        // with the original file name.
        String photo = new UploadImageUseCase(t, t, repo).uploadImage(file("a.jpg").getPath()).blockingGet();
        assertTrue(photo, photo.startsWith("upload/") && photo.endsWith("a.jpg"));
        // Reading that path back from the server must give exactly the bytes file() wrote.
        try (InputStream in = new URL(server.baseUrl() + photo).openStream()) {
            assertArrayEquals("content of a.jpg".getBytes("UTF-8"), readAll(in));
        }
        // Videos go through FileUploadInteractor with the File itself rather than its path.
        String video = new FileUploadInteractor(t, t, repo).uploadFile(file("v.mp4")).blockingGet();
        assertTrue(video, video.endsWith("v.mp4"));

        // Two photo paths go with the text; the server keeps the submitted JSON, whose images
        // array must have one entry per photo.
        Feedback feedback = new Feedback("too slow", Arrays.asList(file("b.jpg").getPath(), file("c.jpg").getPath()));
        assertTrue(new FeedbackSubmitInteractor(t, t, repo).submitFeedback(feedback).blockingGet());
        assertEquals("too slow", server.feedback().get(0).get("description").getAsString());
        assertEquals(2, server.feedback().get(0).getAsJsonArray("images").size());
    }

    /**
     * Reads the stream to its end one byte at a time; read() returns -1 at the end, which stops
     * the loop. The caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }

    /** Job 16 and paging: refresh, next page from the cached count, detail marks read, unread count, error code. */
    @Test
    public void notices() {
        // A refresh loads four notices, two of them unread.
        List<Notice> list = new NoticeUseCase(t, t, repo).execute(null).blockingGet();
        assertEquals(4, list.size());
        assertEquals(2, (int) new NoticeCountUseCase(t, t, repo).execute(null).blockingGet());
        // offset 2 is below the 4 already held: the page is asked from 4, so nothing is repeated
        assertEquals(4, new LoadMoreNoticesUseCase(t, t, repo).fetchNotices(2).blockingGet().size());

        NoticeDetailUseCase detail = new NoticeDetailUseCase(t, t, repo);
        // Opening notice 3 returns it marked read, and the unread count falls from 2 to 1.
        assertEquals(1, detail.fetchNotice(3L).blockingGet().readState);
        assertEquals(1, (int) new NoticeCountUseCase(t, t, repo).execute(null).blockingGet());
        // An id the server does not know fails with code 40004.
        detail.fetchNotice(99L).test().assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == 40004);
    }

    /** Job 17: the update info is loaded once and then served from memory. */
    @Test
    public void updateInfo() {
        UpdateInfoInteractor interactor = new UpdateInfoInteractor(t, t, repo);
        UpdateInfo info = interactor.fetchUpdateInfo(null).blockingGet();
        assertEquals(UpdateInfo.IGNORE, info.forceUpgrade);
        assertTrue(info.downloadUrl.startsWith(server.baseUrl()));
        // assertSame: the second call returns the very object of the first, so no new load took
        // place.
        assertSame(info, interactor.fetchUpdateInfo(null).blockingGet());
        // a load chained after a reset is the one then served from memory
        UpdateInfo reloaded = repo.resetRepository().andThen(Single.defer(repo::getUpdateInfo)).blockingGet();
        assertSame(reloaded, interactor.fetchUpdateInfo(null).blockingGet());
    }

    /** Job 18: locating starts, fixes stream in, a late subscriber gets the last one. */
    @Test
    public void location() {
        // Comma-separated values that the asserts below find back as latitude 31.5 and address
        // Test field.
        System.setProperty("stub.location", "31.5,121.25,Test field");
        LocationRepository locations = new LocationRepository(new LocationClient(null), t);
        // Subscribed before locating starts, so the first location reaches it as it streams in.
        TestSubscriber<BDLocation> fixes = new LocationUseCase(t, t, locations).execute(null).test();
        new StartLocatingUseCase(t, t, locations).execute(null).blockingAwait();
        // Blocks until at least one location has arrived, and only then stops locating.
        fixes.awaitCount(1);
        new StopLocatingUseCase(t, t, locations).execute(null).blockingAwait();
        assertEquals(31.5, fixes.values().get(0).getLatitude(), 0);
        // A fresh subscription after stopping still receives the last location at once, which
        // blockingFirst needs to return.
        assertEquals("Test field", new LocationUseCase(t, t, locations).execute(null).blockingFirst().getAddrStr());
    }

    /** Job 21: SKUs, the rule, a bind (once per code), the history, the own trace account. */
    @Test
    public void barcodeBinding() {
        assertEquals(3, new SkuItemUseCase(t, t, bindRepo).execute("").blockingGet().size());
        // The rule is compiled before match sorts scanned codes, OP000123 as an operation number
        // and BX12345678 as a batch code.
        QueryRule rule = new QueryRuleUseCase(t, t, bindRepo).execute("").blockingGet();
        rule.compile();
        assertEquals(QueryRule.OPERATIONNUMBER, rule.match("OP000123"));
        assertEquals(QueryRule.BATCHCODE, rule.match("BX12345678"));

        BindDataRequest bind = new BindDataRequest("S002", "Pear 5 kg box", "TC00000000000B", "1", "BX00000002", "OP000002", "ST0002", "test", "app");
        BindDataUseCase binder = new BindDataUseCase(t, t, bindRepo);
        // The first bind of a code returns the string "true"; sending the same request again
        // returns "false".
        assertEquals("true", binder.execute(bind).blockingGet());
        assertEquals("false", binder.execute(bind).blockingGet());

        BindListInteractor history = new BindListInteractor(t, t, bindRepo);
        // The request (0, 1) returns the code just bound as its first entry, and (1, 1) returns
        // TC000000000001.
        assertEquals("TC00000000000B", history.queryBindList(new QueryBindListRequest(0, 1)).blockingGet().getDataList().get(0).getCodeId());
        assertEquals("TC000000000001", history.queryBindList(new QueryBindListRequest(1, 1)).blockingGet().getDataList().get(0).getCodeId());
        session.setCredentials("demo_grower", "a2-token"); // the trace account of the signed-in pin
        assertEquals("TA10001", bindRepo.fetchTraceAccount().blockingGet());
    }
}
