/*
 * Stores report payload strings in one SQLite table, data, with an automatic integer id, an insert
 * time, the payload and a reserve column, and keeps a cached row count beside it. A single shared
 * instance comes from getInstance. Its constructor seeds the cache from queryCount, insertRecords
 * adds rows that were inserted and refuses a batch once the cache reaches 10000, and deleteRecords
 * subtracts the rows it removed. queryRecords returns rows oldest first by time, and deleteRecords
 * later removes a batch by its id range.
 */
package com.jd.report.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.jd.report.model.ReportItem;
import com.jd.report.util.ReportLog;

import java.util.ArrayList;
import java.util.List;

public class ReportDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance, which is synchronized on the class so only one instance is
     * built.
     */
    private static ReportDatabaseHelper instance;

    /**
     * Cached row count; a negative value makes getCount query again, but queryCount returns 0
     * rather than a negative value when its query fails.
     */
    private long count = -1;

    /**
     * Calling queryCount here opens the database, so on first use onCreate builds the table before
     * it is counted.
     */
    protected ReportDatabaseHelper(Context context) {
        super(context, "jd_reportsdk.db", null, 1);
        count = queryCount();
        ReportLog.logDebug("数据库初始化成功 当前数据量为 ："+count);
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public synchronized static ReportDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * The limit is inclusive, so 9999 passes and 10000 is over.
     */
    private boolean isOverLimit(long value) {
        if (10000 <= value) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes ids from firstId through lastId, both inclusive, and treats firstId greater than
     * lastId as a range that wraps past the largest id; sendItems is only checked for emptiness.
     */
    public synchronized int deleteRecords(ArrayList<ReportItem> sendItems,
                                          long firstId, long lastId) {
        if (sendItems.size() == 0) {
            return 0;
        }
        int count = 0;
        try {
            // Plain range, for example firstId 5 and lastId 9 deletes ids 5, 6, 7, 8 and 9.
            if (firstId <= lastId) {
                count = count
                        + getWritableDatabase().delete(
                        "data",
                        "id>=? and id<=?",
                        new String[]{"" + firstId,
                                "" + lastId});

            } else {

                // Wrapped range: with firstId 90, lastId 3 and a largest id of 100, the two
                // deletes below remove 90 to 100 and then 0 to 3; maxid stays null if the max
                // query fails.
                String maxid = null;
                Cursor cursor = null;
                try {
                    String[] columns = {"max(id)"};
                    cursor = getReadableDatabase().query("data", columns, null, null, null, null, null);
                    cursor.moveToFirst();
                    maxid = cursor.getString(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                count = count
                        + getWritableDatabase().delete(
                        "data",
                        "id>=? and id<=?",
                        new String[]{"" + firstId,
                                maxid});

                count = count
                        + getWritableDatabase().delete(
                        "data",
                        "id>=? and id<=?",
                        new String[]{"0",
                                "" + lastId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The cache drops by whatever was deleted before any exception, so a partial delete is
        // still counted.
        this.count -= count;
        ReportLog.logDebug("数据库批量删除 firstId :" + firstId + "lastId :" + lastId + "删除总量 :" + count + "删除后数据库量 :" + this.count);
        return count;
    }

    /**
     * Not synchronized, and it queries again only while the cache is negative.
     */
    public long getCount() {
        if (count < 0) {
            count = queryCount();
        }
        return count;
    }

    /**
     * A max of 0 returns an empty list, a positive max becomes the LIMIT, and a negative max reads
     * every row; only id and data are copied into each item.
     */
    public synchronized ArrayList<ReportItem> queryRecords(Long max) {
        ArrayList<ReportItem> itemList = new ArrayList<>();
        if (max==0) {
            return itemList;
        }
        Cursor cursor = null;
        try {
            String table = "data";
            String[] columns = {
                    "id", "time", "data", "reserve"
            };
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            String orderBy = "time asc";
            if (max>0) {
                cursor = getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, max+"");
            } else {
                cursor = getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            }

            // On an empty result isAfterLast is already true, so the loop does not run.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ReportItem ri = new ReportItem();
                ri.setId(cursor.getString(0));
                ri.setData(cursor.getString(2));
                itemList.add(ri);
                cursor.moveToNext();
            }

        } catch (StackOverflowError e){
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        ReportLog.logDebug("需要从数据库读取"+max+"条数据"+",实际得到数据量为"+itemList.size());
        return itemList;
    }

    /**
     * The limit is checked once against the cache before the batch, so a batch can pass it: a
     * count of 9990 plus 50 inserted items gives 10040.
     */
    public synchronized void insertRecords(List<String> itemList) {
        if (isOverLimit(count)) {
            return;
        }
        if (itemList != null && itemList.size() > 0) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                SQLiteStatement statement = db
                        .compileStatement("insert into data(time,data,reserve)values(?,?,?)");
                // All rows commit together; if the loop throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the batch back.
                db.beginTransaction(); // 手动设置开始事务
                int flag = 0;
                try {
                    for (String item : itemList) {
                        // Time is stored as millisecond text, which sorts in numeric order while
                        // the digit count stays the same.
                        statement.bindString(1, String.valueOf(System.currentTimeMillis()));
                        statement.bindString(2, item);
                        statement.bindString(3, "");
                        long insertflag = statement.executeInsert();
                        // executeInsert returns -1 for a row that was not inserted, so only
                        // inserted rows are counted.
                        if (insertflag != -1) {
                            flag++;
                        }
                    }
                    db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
                } finally {
                    db.endTransaction(); // 处理完成
                    statement.close();
                }
                // Reached only after the commit; when an exception is thrown the catch skips this,
                // so the cache is unchanged.
                count += flag;
                ReportLog.logDebug("批量插入数据成功,总量:"+itemList.size()+"成功量:"+flag);
            }catch (Exception e){
                ReportLog.logError("批量插入数据失败");
               e.printStackTrace();
            };
        }
    }

    /**
     * Returns 0 when the query fails as well as when the table is empty.
     */
    public synchronized long queryCount() {
        long counts = 0;
        Cursor cursor = null;
        try {
            String table = "data";
            String[] columns = {
                    "count(*)"
            };
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = getReadableDatabase().query(table, columns, selection,
                    selectionArgs, groupBy, having, orderBy);

            cursor.moveToFirst();
            counts = cursor.getInt(0);
            ReportLog.logDebug("数据库数据量实时查询 结果为："+counts);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return counts;
    }

    @Override
    public synchronized void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY id is the rowid, so SQLite fills it in on insert; the time index
        // serves the ordering in queryRecords.
        db.execSQL("CREATE TABLE data (id INTEGER PRIMARY KEY, time TEXT, data TEXT, reserve TEXT);");
        db.execSQL("create index if not exists timeindex on data(time)");
    }

    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored row and then rebuilds an empty table.
        db.execSQL("DROP TABLE IF EXISTS data");
        onCreate(db);
    }

}
