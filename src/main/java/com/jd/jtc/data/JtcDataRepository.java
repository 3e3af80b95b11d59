/*
 * Caches and fetches notices, batches per date, process infos per batch, process results for one
 * day and update info, with every network call going through JtcApi. Most reads return RxJava
 * Singles. Batch, notice and result lists are kept in concurrent collections, and the same list
 * objects are handed to callers and filled in place, so later loads show up in lists that callers
 * already hold. getProcessInfo only finds processes loaded earlier by loadProcessInfos, and
 * getBatch only finds batches loaded earlier by loadBatches or loadBatchesFromParams. A confirmed
 * saveProcessInfo feeds completeProcess, which decrements counts and posts the changed objects on
 * the RxBus, while resetRepository empties the batch, process and update caches.
 */
package com.jd.jtc.data;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.payload.Payload;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.Feedback;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.Notice;
import com.jd.jtc.data.model.PagedResult;
import com.jd.jtc.data.model.ProcessInfo;
import com.jd.jtc.data.model.ProcessItem;
import com.jd.jtc.data.model.ProcessResult;
import com.jd.jtc.data.model.TraceAccountInfo;
import com.jd.jtc.data.model.UpdateInfo;
import com.jd.jtc.data.web.JtcApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import timber.log.Timber;

public class JtcDataRepository {
    private final RxBus rxBus;
    private final LoginSession traceAccountStore;
    private final Scheduler scheduler;
    private final Payload dataSource;
    private final JtcApi api;
    /**
     * Shared notice list, appended by loadNotices and replaced by refreshNotices; callers receive
     * this same instance.
     */
    private List<Notice> notices;
    /**
     * Batch lists per date for any businessId other than 1, filled only by loadBatches.
     */
    private Map<String, List<BatchInfo>> batchesByDateAlt;
    /**
     * Batch lists per date for businessId 1; findBatch, getBatch and loadBatchesFromParams read
     * only this map.
     */
    private Map<String, List<BatchInfo>> batchesByDate;
    /**
     * Process infos per batch id, written only by loadProcessInfos and searched by getProcessInfo.
     */
    private Map<String, List<ProcessInfo>> processInfosByBatch;
    /**
     * Results per batch id, all for the single day held in cachedResultDate; getProcessResults
     * clears the map when that day changes.
     */
    private Map<String, List<ProcessResult>> processResultsByBatch;
    /**
     * Formatted once at construction and never refreshed, so it keeps the day the repository was
     * built on.
     */
    private String currentDate;
    /**
     * The date of the results in processResultsByBatch, set when getProcessResults stores them.
     * completeProcess appends a new ProcessResult only when this equals currentDate.
     */
    private String cachedResultDate;
    /**
     * Cached result of validateUpdate; null means it has not been fetched yet or was reset.
     */
    private UpdateInfo updateInfo;

    public JtcDataRepository(RxBus rxBus,
                             LoginSession traceAccountStore, Scheduler scheduler,
                             Payload dataSource, JtcApi api) {
        this.notices = new CopyOnWriteArrayList<Notice>();
        this.batchesByDateAlt = new ConcurrentHashMap<String, List<BatchInfo>>();
        this.batchesByDate = new ConcurrentHashMap<String, List<BatchInfo>>();
        this.processInfosByBatch = new ConcurrentHashMap<String, List<ProcessInfo>>();
        this.processResultsByBatch = new ConcurrentHashMap<String, List<ProcessResult>>();
        this.currentDate = DataFormats.Formatters.dateFormat.format(new Date());
        this.cachedResultDate = null;
        this.updateInfo = null;
        this.rxBus = rxBus;
        this.traceAccountStore = traceAccountStore;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
        this.api = api;
    }

    /**
     * Looks up a batch in the businessId 1 cache for the date and returns null if none matches. A
     * date with no cache gets an empty list registered as a side effect of the lookup, and null
     * arguments throw IllegalArgumentException.
     */
    private BatchInfo findBatch(final String date, final String batchId) {
        if (date == null) {
            throw new IllegalArgumentException();
        }

        if (batchId == null) {
            throw new IllegalArgumentException();
        }

        final List<BatchInfo> batches = this.getBatchCache(date, 1);

        for (BatchInfo batch : batches) {
            if (batch.batch.equals(batchId)) {
                return batch;
            }
        }

        return null;
    }

    /**
     * Runs after the server confirms a save. Example: unCompletedWorkNumber 3 becomes 2 and the
     * process info is posted. When it goes from 1 to 0, the batch also loses one pending entry.
     * Every save is also a result of the day, as the server keeps it.
     */
    private void completeProcess(String batchId, ProcessInfo processInfo) {
        processInfo.unCompletedWorkNumber--;
        this.rxBus.post(processInfo);

        // Only the batch cached under currentDate is adjusted, and only when this process has no
        // work left. If no cached batch matches, the count update is skipped but result handling
        // continues.
        final BatchInfo batch = this.findBatch(this.currentDate, batchId);

        if (batch != null && processInfo.unCompletedWorkNumber == 0) {
            batch.unCompletedNumber--;
            this.rxBus.post(batch);
        }

        // Results are only appended when the cached results are for today; otherwise the cache
        // holds another day or nothing, and the next getProcessResults fetches from the server.
        if (!this.currentDate.equals(this.cachedResultDate)) {
            return;
        }

        final ProcessResult results = new ProcessResult();

        results.processTypeId = Long.toString(processInfo.processTypeId);
        results.processTypeCode = processInfo.processCode;
        results.processTypeName = processInfo.processTypeName;
        results.date = System.currentTimeMillis();

        // Each form element becomes an item carrying its attribute name, show type and values as
        // an array; when elements is null the result has no items.
        if (processInfo.elements != null) {
            results.items = new ArrayList<ProcessItem>(processInfo.elements.size());

            for (FormElement element : processInfo.elements) {
                final ProcessItem item = new ProcessItem();
                item.name = element.attrName;
                item.type = element.elementShowType;
                item.values = element.elementValue.toArray(new String[0]);
                results.items.add(item);
            }
        }

        List<ProcessResult> result;

        // Only a batch whose results are cached gets the new one; a batch not loaded yet is asked
        // of the server, which has this result too, so the new list is not stored.
        if (!this.processResultsByBatch.containsKey(batchId)) {
            result = new ArrayList<ProcessResult>();
        } else {
            result = this.processResultsByBatch.get(batchId);
        }

        // When the batch is cached, result is the cached list itself, so this in-place add lets
        // the next getProcessResults return the new result without a request.
        result.add(results);
        this.rxBus.post(results);
    }

    /**
     * Returns the live cache list for a date: businessId 1 uses batchesByDate and any other value
     * uses batchesByDateAlt. On a miss an empty CopyOnWriteArrayList is stored and returned, so a
     * caller holding it sees entries that a later load adds to that same list.
     */
    private List<BatchInfo> getBatchCache(final String date, final int businessId) {
        if (businessId == 1) {
            if (this.batchesByDate.containsKey(date)) {
                return this.batchesByDate.get(date);
            }

            final CopyOnWriteArrayList<BatchInfo> batches = new CopyOnWriteArrayList<BatchInfo>();
            this.batchesByDate.put(date, batches);
            return batches;
        }

        if (this.batchesByDateAlt.containsKey(date)) {
            return this.batchesByDateAlt.get(date);
        }

        final CopyOnWriteArrayList<BatchInfo> batches = new CopyOnWriteArrayList<BatchInfo>();
        this.batchesByDateAlt.put(date, batches);
        return batches;
    }

    /**
     * Nothing is cleared until the Completable is subscribed. Notices, cachedResultDate and
     * currentDate are left as they are; because processResultsByBatch is empty afterwards, the
     * next getProcessResults still goes to the server.
     */
    public Completable resetRepository() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                Timber.d("to reset jtc repository ...");

                JtcDataRepository.this.batchesByDateAlt.clear();
                JtcDataRepository.this.batchesByDate.clear();
                JtcDataRepository.this.processInfosByBatch.clear();
                JtcDataRepository.this.processResultsByBatch.clear();
                JtcDataRepository.this.updateInfo = null;

                emitter.onComplete();
            }
        });
    }

    /**
     * Serves the cache when more than offset + 1500 notices are held, e.g. offset 0 with 1501
     * cached. Otherwise the request starts at the larger of offset and the cached count, so offset
     * 20 with 50 cached asks from 50 onward, and the page is appended to the shared list.
     */
    public Single<List<Notice>> loadNotices(final int offset) {
        final int cachedCount = this.notices.size();

        if (cachedCount > offset + 1500) {
            return Single.just(this.notices);
        }

        return this.api.noticeList(offset < cachedCount ? cachedCount : offset)
                .map(new Function<PagedResult<Notice>, List<Notice>>() {
                    @Override
                    public List<Notice> apply(PagedResult<Notice> page) {
                        if (!page.dataList.isEmpty()) {
                            JtcDataRepository.this.notices.addAll(page.dataList);
                        }

                        return JtcDataRepository.this.notices;
                    }
                });
    }

    /**
     * Each uri in feedback.uris goes to uploadImage. Empty strings from the upload are rejected
     * before feedback is sent with the description.
     */
    public Single<Boolean> submitFeedback(final Feedback feedback) {
        // Uploads are merged through flatMapSingle, so the returned urls may arrive in a different
        // order than feedback.uris, and any failed upload fails the whole Single. An empty uris
        // list still sends the feedback, with an empty list.
        return Observable.fromIterable(feedback.uris)
                .flatMapSingle(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String uri) {
                        return JtcDataRepository.this.api.uploadImage(uri);
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String uri) {
                        return !uri.isEmpty();
                    }
                })
                .toList()
                .flatMap(new Function<List<String>, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(List<String> uris) {
                        return JtcDataRepository.this.api.feedback(feedback.description, uris);
                    }
                });
    }

    public Single<String> uploadFile(File file) {
        return this.api.uploadFile(file);
    }

    public Single<Notice> getNotice(Long id) {
        return this.api.noticeInfo(id);
    }

    /**
     * The response is cached as a copy, and only when it is non-empty, so an empty answer keeps
     * any earlier entry for the batch.
     */
    public Single<List<ProcessInfo>> loadProcessInfos(final String batch) {
        return this.api.loadProcesses(batch).doOnSuccess(new Consumer<List<ProcessInfo>>() {
            @Override
            public void accept(List<ProcessInfo> processInfos) {
                if (!processInfos.isEmpty()) {
                    JtcDataRepository.this.processInfosByBatch.put(batch, new CopyOnWriteArrayList<ProcessInfo>(processInfos));
                }
            }
        });
    }

    /**
     * The cache list is taken at call time and, on success, refilled in place from offset 0,
     * keeping its identity for holders such as getBatch. A failed request leaves the old entries.
     */
    public Single<List<BatchInfo>> loadBatches(final String date, final int businessId) {
        final List<BatchInfo> batches = this.getBatchCache(date, businessId);

        return this.api.loadBatches(date, 0, businessId)
                .map(new Function<PagedResult<BatchInfo>, List<BatchInfo>>() {
                    @Override
                    public List<BatchInfo> apply(PagedResult<BatchInfo> page) {
                        batches.clear();
                        batches.addAll(page.dataList);
                        return batches;
                    }
                });
    }

    public Single<List<BatchInfo>> loadBatchesFromParams(final Map<String, Object> params) {
        // The casts need a String date and an Integer offset and businessId, or a
        // ClassCastException is thrown. A null date throws here, before any Single exists.
        final String date = (String) params.get("date");

        if (date == null) {
            throw new IllegalArgumentException();
        }

        // The requested offset is read, but paging always starts from the cached size.
        Integer offset = (Integer) params.get("offset");
        Integer startOffset = 0;

        Integer businessId = (Integer) params.get("businessId");

        if (businessId == null) {
            businessId = 1;
        }

        List<BatchInfo> cachedBatches;

        // Only businessId 1 pages into the cache; other ids get a fresh empty list, so they always
        // start at offset 0 and nothing is kept.
        if (businessId == 1) {
            cachedBatches = this.getBatchCache(date, businessId);
        } else {
            cachedBatches = new CopyOnWriteArrayList<BatchInfo>();
        }

        final int cachedCount = cachedBatches.size();

        // Example: businessId 1 with 30 cached batches requests from offset 30 and appends the
        // page to the cached list; with more than 1500 cached, the cache is returned without a
        // request.
        if (cachedCount > startOffset + 1500) {
            return Single.just(cachedBatches);
        }

        startOffset = startOffset < cachedCount ? cachedCount : startOffset;
        final List<BatchInfo> batches = cachedBatches;

        return this.api.loadBatches(date, startOffset, businessId)
                .map(new Function<PagedResult<BatchInfo>, List<BatchInfo>>() {
                    @Override
                    public List<BatchInfo> apply(PagedResult<BatchInfo> page) {
                        if (!page.dataList.isEmpty()) {
                            batches.addAll(page.dataList);
                        }

                        return batches;
                    }
                });
    }

    /**
     * The first successful response is kept until resetRepository clears it; calls made before it
     * arrives each go to the server.
     */
    public Single<UpdateInfo> getUpdateInfo() {
        if (this.updateInfo != null) {
            return Single.just(this.updateInfo);
        }

        return this.api.validateUpdate()
                .doOnSuccess(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(UpdateInfo info) {
                        Timber.d("loaded update info: %s", info);
                        JtcDataRepository.this.updateInfo = info;
                    }
                });
    }

    public Single<List<FormElement>> getFormElements(final Long processTypeId) {
        return this.api.loadProcessDetail(processTypeId)
                .map(new Function<List<FormElement>, List<FormElement>>() {
                    @Override
                    public List<FormElement> apply(List<FormElement> formElements) throws Exception {
                        List<FormElement> filterElements = new CopyOnWriteArrayList<FormElement>();

                        for (FormElement formElement : formElements) {
                            // Elements whose show type is weather, position, longitude or latitude
                            // are dropped. A null show type is kept, since equals is called on the
                            // literals.
                            if (!"weather".equals(formElement.elementShowType)
                                    && !"position".equals(formElement.elementShowType)
                                    && !"longitude".equals(formElement.elementShowType)
                                    && !"latitude".equals(formElement.elementShowType)) {
                                filterElements.add(formElement);
                            }
                        }

                        return filterElements;
                    }
                }).doOnSuccess(new Consumer<List<FormElement>>() {
                    @Override
                    public void accept(List<FormElement> formElements) {

                    }
                });
    }

    public Single<String> uploadImage(final String uri) {
        return this.api.uploadImage(uri);
    }

    /**
     * Arguments are checked at call time, but the search runs on subscription against the
     * businessId 1 list taken now, so it sees batches loaded into that list in between. A date
     * with no cache gets an empty list, and the Single then fails with DataNotFoundException.
     */
    public Single<BatchInfo> getBatch(final Map<String, Object> params) {
        final String date = (String) params.get("date");

        if (date == null) {
            throw new IllegalArgumentException();
        }

        final String batch = (String) params.get("batch");

        if (batch == null) {
            throw new IllegalArgumentException();
        }

        final List<BatchInfo> batches = this.getBatchCache(date, 1);

        return Single.create(new SingleOnSubscribe<BatchInfo>() {
            @Override
            public void subscribe(SingleEmitter<BatchInfo> emitter) {
                for (BatchInfo batchInfo : batches) {
                    if (batchInfo.batch.equals(batch)) {
                        emitter.onSuccess(batchInfo);
                        return;
                    }
                }

                Timber.e("can not find the batch info of id: %s!", batch);
                emitter.onError(new DataNotFoundException(String.format("can not find the batch info of id: %s!", batch)));
            }
        });
    }

    /**
     * On success the account info is stored in the LoginSession and then dropped, leaving only
     * completion or the error.
     */
    public Completable syncTraceAccount() {
        return this.api.loadUserAccountInfo()
                .doOnSuccess(new Consumer<TraceAccountInfo>() {
                    @Override
                    public void accept(TraceAccountInfo traceAccountInfo) {
                        Timber.d("validate trace account info success.");
                        JtcDataRepository.this.traceAccountStore.setTraceAccountInfo(traceAccountInfo);
                    }
                })
                .ignoreElement();
    }

    public Single<ProcessInfo> getProcessInfo(final Map<String, Object> params) {
        final String batch = (String) params.get("batch");

        if (batch == null) {
            throw new IllegalArgumentException();
        }

        // processTypeId must be boxed as a Long or the cast throws; the match below compares long
        // values, not Long identity.
        final Long processTypeId = (Long) params.get("processTypeId");

        if (processTypeId == null) {
            throw new IllegalArgumentException();
        }

        return Single.create(new SingleOnSubscribe<ProcessInfo>() {
            @Override
            public void subscribe(SingleEmitter<ProcessInfo> emitter) {
                // A batch never loaded through loadProcessInfos, or a process type missing from
                // it, ends in DataNotFoundException.
                if (JtcDataRepository.this.processInfosByBatch.containsKey(batch)) {
                    for (ProcessInfo info : JtcDataRepository.this.processInfosByBatch.get(batch)) {
                        if (info.processTypeId.longValue() == processTypeId.longValue()) {
                            emitter.onSuccess(info);
                            return;
                        }
                    }
                }

                Timber.e("can not find the process info of batch=%s/processTypeId=%d!", batch, processTypeId);
                emitter.onError(new DataNotFoundException(String.format("can not find the process info of batch=%s/processTypeId=%d!", batch, processTypeId)));
            }
        });
    }

    public Single<TraceAccountInfo> getTraceAccount() {
        // The store is read when this method is called, not at subscription, since Single.just
        // takes a ready value.
        return Single.just(this.traceAccountStore.getTraceAccountInfo());
    }

    public Single<Boolean> saveProcessInfo(final Map<String, Object> params) {
        final String batch = (String) params.get("batch");

        if (batch == null) {
            throw new IllegalArgumentException();
        }

        // Read under the key process_info; completeProcess later changes this same object.
        final ProcessInfo processInfo = (ProcessInfo) params.get("process_info");

        if (processInfo == null) {
            throw new IllegalArgumentException();
        }

        return this.api.submitProcessDetail(batch, processInfo)
                .doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) {
                        // A false answer is passed through with no local change; only true
                        // triggers the count and result updates.
                        if (saved) {
                            JtcDataRepository.this.completeProcess(batch, processInfo);
                        }
                    }
                });
    }

    public Single<Integer> getNoticeCount() {
        return this.api.noticeCount();
    }

    public Single<List<ProcessResult>> getProcessResults(final Map<String, Object> params) {
        final String date = (String) params.get("date");

        if (date == null) {
            throw new IllegalArgumentException();
        }

        final String batch = (String) params.get("batch");

        if (batch == null) {
            throw new IllegalArgumentException();
        }

        // The cache serves a batch only for the day held in cachedResultDate, so asking for any
        // other date always fetches.
        if (date.equals(this.cachedResultDate)
                && this.processResultsByBatch.containsKey(batch)) {
            return Single.just(this.processResultsByBatch.get(batch));
        }

        return this.api.loadDayWorkDetail(date, batch)
                .map(new Function<PagedResult<ProcessResult>, List<ProcessResult>>() {
                    @Override
                    public List<ProcessResult> apply(PagedResult<ProcessResult> page) {
                        // A different day replaces all cached batches, so the map only ever holds
                        // one day's results.
                        if (!date.equals(JtcDataRepository.this.cachedResultDate)) {
                            if (!JtcDataRepository.this.processResultsByBatch.isEmpty()) {
                                JtcDataRepository.this.processResultsByBatch.clear();
                            }
                        }

                        JtcDataRepository.this.cachedResultDate = date;
                        // The page list itself is stored and returned, so completeProcess later
                        // appends to the list the caller already received.
                        JtcDataRepository.this.processResultsByBatch.put(batch, page.dataList);
                        return page.dataList;
                    }
                });
    }

    public Single<List<Notice>> refreshNotices() {
        // Requests from offset 0 and replaces the shared list's contents in place, so holders of
        // the list from loadNotices see the refreshed page.
        return this.api.noticeList(0)
                .map(new Function<PagedResult<Notice>, List<Notice>>() {
                    @Override
                    public List<Notice> apply(PagedResult<Notice> page) {
                        JtcDataRepository.this.notices.clear();
                        JtcDataRepository.this.notices.addAll(page.dataList);
                        return JtcDataRepository.this.notices;
                    }
                });
    }
}
