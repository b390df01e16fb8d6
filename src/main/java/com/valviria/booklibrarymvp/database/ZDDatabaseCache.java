/*
 * Keeps in-memory copies of reading records loaded through ZDDatabase and answers queries from
 * memory. The records are this month's suggested books, daily read logs, trial-read reports and
 * finish reports. One shared instance is built on the first getsInstance call, and its constructor
 * loads each list once. Writers call the matching ZDDatabase method and also change the cached
 * entry, so later lookups need no database read. Queries scan the lists linearly, matching book id
 * with month, day or read tags, and several derive reading goals in steps of 5 progress points
 * from submitted trial-read reports.
 */
package com.valviria.booklibrarymvp.database;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.database.model.DayReadLog;
import com.valviria.booklibrarymvp.database.model.FinishReadReport;
import com.valviria.booklibrarymvp.database.model.MonthSuggestBook;
import com.valviria.booklibrarymvp.database.model.TryReadReport;
import com.valviria.booklibrarymvp.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ZDDatabaseCache {

    private static ZDDatabaseCache sInstance = null;

    /**
     * The instance is created only on the first call, with that call's context and user id; every
     * later call returns the same object and ignores both arguments.
     */
    public static ZDDatabaseCache getsInstance(Context context, int userId) {
        if (sInstance == null) {
            sInstance = new ZDDatabaseCache(context, userId);
        }
        return sInstance;
    }

    private Context mContext = null;
    private List<MonthSuggestBook> mMonthSuggestBookList;
    /**
     * Month-begin time that the cached suggestion list belongs to; refreshMonthSuggest replaces
     * the list outright when the current month differs, and isMonthSuggestBook rejects any other
     * tag before scanning.
     */
    private long mMonthSuggestTag;
    private List<DayReadLog> mDayReadLogList;
    private long mDayReadLogMonthTag;
    private List<TryReadReport> mTryReadReportList;
    private List<FinishReadReport> mFinishReadList;
    private int mUserId;

    /**
     * mUserId is assigned before the loaders run because initTryReadReport reads it to choose
     * which user's trial reports to load; the suggestion, day-log and finish-report loaders take
     * no user id.
     */
    public ZDDatabaseCache(Context context, int userId) {
        mContext = context;
        mUserId = userId;
        initMonthSuggestFromDB();
        initTryReadReport();
        initDayReadLog();
        finishReadList();
    }

    private void finishReadList() {
        // GetFinishReadReport takes no user or month argument, so the cached finish reports are
        // filtered later only by book id and month tag.
        mFinishReadList = ZDDatabase.getsInstance(mContext).GetFinishReadReport();
    }

    //初始化月建议数据
    private void initMonthSuggestFromDB() {
        long monthTag = DateTimeUtils.getMonthBeginTime();
        mMonthSuggestBookList = ZDDatabase.getsInstance(mContext)
                .GetMonthSuggestBook(monthTag);
        if (mMonthSuggestBookList != null
                && mMonthSuggestBookList.size() > 0) {
            for (int i = 0; i < mMonthSuggestBookList.size(); i++) {
                Log.d("month", "in tag:" + monthTag + " bookid:" + mMonthSuggestBookList.get(i).BookId + " outtag:" + mMonthSuggestBookList.get(i).getMonthTimeTag());
            }
        }
        // The tag is stored even when the loaded list is empty, so a refresh in the same month
        // takes the comparison branch instead of the replace branch.
        mMonthSuggestTag = monthTag;
    }

    //刷新月建议数据,有变化时写入数据库
    public void refreshMonthSuggest(List<MonthSuggestBook> list) {
        long tag = DateTimeUtils.getMonthBeginTime();
        //产生了下一个月,或后台刷新，时间不同
        if (tag != mMonthSuggestTag) {
            // A new month means the cached list is simply swapped for the caller's list and
            // written, with no item comparison.
            mMonthSuggestTag = tag;
            mMonthSuggestBookList = list;
            ZDDatabase.getsInstance(mContext).UpdateMonthSuggestBooks(list);
        } else {
            Log.d("db", "list.size():" + list.size() + " mMonthSuggestBookList.size():" + mMonthSuggestBookList.size());
            //月建议应该没有变化
            boolean isChanged = false;
            //两者大小不等
            if (list.size() != mMonthSuggestBookList.size()) {
                isChanged = true;
            } else {//大小相等,判断记录是否有变化
                for (int i = 0; i < mMonthSuggestBookList.size(); i++) {
                    Log.d("db", "mMonthSuggestBookList item:" + mMonthSuggestBookList.get(i).BookId);
                    boolean isExist = false;
                    for (int j = 0; j < list.size(); j++) {
                        Log.d("db", "mMonthSuggestBookList item:" + mMonthSuggestBookList.get(i).BookId
                                + "  list.get(j).BookId:" + list.get(j).BookId);
                        // A partner must match on both book id and month tag; duplicates are not
                        // counted, so cached [1, 1] against new [1, 2] finds book 1 twice and
                        // reports no change.
                        if (mMonthSuggestBookList.get(i).BookId == list.get(j).BookId &&
                                mMonthSuggestBookList.get(i).MonthTimeTag == list.get(j).getMonthTimeTag()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        isChanged = true;
                        break;
                    }
                }
            }
            if (isChanged) {
                Log.d("db", "suggest books changed");
            } else {
                Log.d("db", "suggest books not changed");
            }
            // Only a changed list is written, and the cache then keeps the caller's list object
            // itself rather than a copy.
            if (isChanged) {
                ZDDatabase.getsInstance(mContext).UpdateMonthSuggestBooks(list);
                mMonthSuggestBookList = list;
            }
        }
    }

    //判断是否是月建议的书
    public boolean isMonthSuggestBook(int bookId, long monthTimeTag) {
        // A tag from another month returns false at once, even if the book id appears in the
        // cached list.
        if (mMonthSuggestTag != monthTimeTag) {
            Log.d("month", "TAG not equal");
            return false;
        }
        boolean isSuggest = false;
        for (int i = 0; i < mMonthSuggestBookList.size(); i++) {
            if (mMonthSuggestBookList.get(i).BookId == bookId &&
                    mMonthSuggestBookList.get(i).getMonthTimeTag() == monthTimeTag) {
                isSuggest = true;
                break;
            }
        }
        if (isSuggest) {
            Log.d("month", "month suggest book:" + bookId);
        } else {
            Log.d("month", "not month suggest book:" + bookId);
        }
        return isSuggest;
    }

    //初始化天阅读信息,只要读数据库来获取最近需要的信息
    private void initDayReadLog() {
        if (mDayReadLogList != null) {
            mDayReadLogList.clear();
        }
        // The month tag is taken at load time; getDayReadLogNeeded takes no date argument, so
        // which recent logs are loaded is decided inside ZDDatabase.
        mDayReadLogMonthTag = DateTimeUtils.getMonthBeginTime();
        //只获取最近需要的信息
        mDayReadLogList = ZDDatabase.getsInstance(mContext).getDayReadLogNeeded();
    }

    //增加当天阅读日志,只是本地,跟后台无关
    public void addDayReadLog(int bookId, int progress, long lastReadTime, long dayTimeTag, long monthTimeTag) {
        Log.d("db", "addDayReadLog, Progress:" + progress + " bookid:" + bookId + " DayTimeTag:" + dayTimeTag + " MonthTimeTag:" + monthTimeTag);
        boolean exist = false;
        for (int i = 0; i < mDayReadLogList.size(); i++) {
            DayReadLog dayReadLog = mDayReadLogList.get(i);
            // A log is keyed by month tag, book id and day tag together, so the same book read on
            // another day gets its own entry.
            if (dayReadLog.MonthTimeTag == monthTimeTag && dayReadLog.BookId == bookId && dayReadLog.DayTimeTag == dayTimeTag) {
                exist = true;
                //更新最后阅读的时间和进度值
                dayReadLog.setProgress(progress);
                dayReadLog.setLastReadTime(lastReadTime);
                break;
            }
        }
        Log.d("db", "find:" + exist + " bookid:" + bookId);
        // A new entry reaches memory only when AddDayReadLog returns true; an existing entry has
        // already been changed in memory before UpdateDayReadLog runs, whatever that call returns.
        if (!exist) {
            //插入数据库,天阅读日志
            boolean addSuccess = ZDDatabase.getsInstance(mContext).AddDayReadLog(bookId, monthTimeTag,
                    dayTimeTag, lastReadTime, progress);
            if (addSuccess) {
                DayReadLog dayReadLog = new DayReadLog();
                dayReadLog.setLastReadTime(lastReadTime);
                dayReadLog.setProgress(progress);
                dayReadLog.setBookId(bookId);
                dayReadLog.setMonthTimeTag(monthTimeTag);
                dayReadLog.setDayTimeTag(dayTimeTag);
                mDayReadLogList.add(dayReadLog);
            }
        } else {
            //更新数据库,天阅读日志
            ZDDatabase.getsInstance(mContext).UpdateDayReadLog(bookId, progress, lastReadTime,
                    dayTimeTag, monthTimeTag);
        }
    }

    //判断是否是这本书的今天第一次阅读
    public int isTodayFirstRead(int bookId, long dayTimeTag) {
        // Returns 1 when no log exists for this book on this day and 0 otherwise; the match uses
        // only day tag and book id, not the month tag.
        int isFirst = 1;
        for (int i = 0; i < mDayReadLogList.size(); i++) {
            DayReadLog dayReadLog = mDayReadLogList.get(i);
            if (dayReadLog.DayTimeTag == dayTimeTag && dayReadLog.BookId == bookId) {
                isFirst = 0;
                break;
            }
        }
        return isFirst;
    }

    //初始化试读报告信息
    private void initTryReadReport() {
        // Only mUserId's reports are loaded, while the queries below also compare a userId
        // argument against each cached report.
        mTryReadReportList = ZDDatabase.getsInstance(mContext).GetTryReadReportAll(mUserId);
    }

    //更新试读报告的上传标识
    public boolean updateTryReadRecord(int userId, int bookId, int progress, long monthTag, int isSubmit) {
        // The cached report is changed only when the database update returns true; the in-memory
        // match uses book id and ReadTag without comparing the user, and the progress argument is
        // not read.
        boolean isSuccess = ZDDatabase.getsInstance(mContext).UpdateTryReadRecordFinishSubmit(userId, bookId, monthTag, isSubmit);
        if (isSuccess) {
            //更新本地内存数据
            for (int i = 0; i < mTryReadReportList.size(); i++) {
                if (mTryReadReportList.get(i).BookId == bookId &&
                        mTryReadReportList.get(i).ReadTag == monthTag) {
                    //更新标识
                    mTryReadReportList.get(i).setFinishSubmit(isSubmit);
                    break;
                }
            }
        }
        return isSuccess;
    }

    //增加试读报告
    public boolean AddTryReadRecord(int userId, int bookId, int progress, long monthTag, long finishTime,
                                    String checksummd5, int finishSubmit, long suggestTag) {
        Log.d("db", " AddTryReadRecord: bookid-" + bookId + " ReadTag:" + monthTag + " Progress:" + progress);
        boolean exist = false;
        TryReadReport readReport = null;
        // A report is identified by user, book and ReadTag, where ReadTag holds the monthTag
        // argument.
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            if (mTryReadReportList.get(i).UserId == userId
                    && mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).ReadTag == monthTag) {
                exist = true;
                readReport = mTryReadReportList.get(i);
                break;
            }
        }
        // The insert result is not checked, so the item is cached either way; ReadTag takes
        // monthTag, MonthTag takes suggestTag, and checksummd5 goes to the database but is not
        // kept on the cached item.
        if (!exist) {
            //插入记录
            ZDDatabase.getsInstance(mContext).AddTryReadRecordInternal(userId, bookId, progress, monthTag,
                    finishTime, checksummd5, finishSubmit, suggestTag);
            Log.d("db", " add new try record: bookid-" + bookId + " ReadTag:" + monthTag);
            //同步到内存
            TryReadReport item = new TryReadReport();
            item.setUserId(userId);
            item.setBookId(bookId);
            item.setProgress(progress);
            item.setReadTag(monthTag);
            item.setFinishTime(finishTime);
            item.setFinishSubmit(finishSubmit);
            item.setMonthTag(suggestTag);
            mTryReadReportList.add(item);
        } else {
            Log.d("db", " exist new try record: bookid-" + bookId + " ReadTag:" + monthTag + " just ignore");
            //更新一下
            if (readReport != null && readReport.FinishSubmit != finishSubmit) {
                boolean success = ZDDatabase.getsInstance(mContext).UpdateTryReadRecordFinishSubmit(userId, bookId, monthTag, finishSubmit);
                if (success) {
                    readReport.setFinishSubmit(finishSubmit);
                }
            }
        }
        // Returns true on every path, including when the record already existed.
        return true;
    }

    //用户是否完成了试读,从内存中查询
    public boolean IsTryReadRecordSubmit(int userId, int bookId, long readTag) {
        // A report counts only when it is marked submitted (FinishSubmit 1) for exactly this user,
        // book and read tag; the test is the same as isTodayTryFinish.
        boolean isExist = false;
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            if (mTryReadReportList.get(i).UserId == userId && mTryReadReportList.get(i).BookId == bookId
                    && mTryReadReportList.get(i).ReadTag == readTag && mTryReadReportList.get(i).FinishSubmit == 1) {
                //已经完成了
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    //判断是否显示成就提示语
    //0:不显示提示，大于0为达到的目标进度
    public int IsShowAchieveTryReadRecord(int userId, int bookId, long readTag, int progress, long monthTag) {
        Log.d("zd", "IsShowAchieveTryReadRecord,Progress:" + progress + " MonthTag:" + monthTag + " ReadTag:" + readTag);
        // The goal starts at 0, so with no submitted report for this book in monthTag the first
        // goal becomes 5.
        int targetProgress = 0;
        boolean isFinish = false;
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            if (mTryReadReportList.get(i).UserId == userId
                    && mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).FinishSubmit == 1) {
                //找最大的
                if (mTryReadReportList.get(i).Progress >= targetProgress && mTryReadReportList.get(i).MonthTag == monthTag) {
                    targetProgress = mTryReadReportList.get(i).Progress;
                }
            }
            if (mTryReadReportList.get(i).UserId == userId
                    && mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).ReadTag == readTag
                    && mTryReadReportList.get(i).FinishSubmit == 1) {
                isFinish = true;
            }
        }
        Log.d("zd", "IsShowAchieveTryReadRecord,baseProgress:" + targetProgress);
        // Example: the best submitted progress this month is 40, so the next goal is 45; a current
        // progress of 47 with no submitted report for readTag returns 45, while 44 returns 0.
        targetProgress += 5;
        Log.d("zd", "IsShowAchieveTryReadRecord,next target:" + targetProgress);
        //无剩余
        if (targetProgress > 100) {
            return 0;
        }
        //已经显示过了
        if (isFinish) {
            return 0;
        }
        //大于等于目标值
        if (progress >= targetProgress) {
            return targetProgress;
        }
        if (targetProgress > 100 && (progress >= 98)) {
            return targetProgress;
        }
        return 0;
    }

    //判断当前试读是否已经完成
    public boolean isTodayTryFinish(int userId, int bookId, long readTag) {
        boolean isFinish = false;
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            if (mTryReadReportList.get(i).UserId == userId && mTryReadReportList.get(i).BookId == bookId &&
                    mTryReadReportList.get(i).ReadTag == readTag && mTryReadReportList.get(i).FinishSubmit == 1) {
                isFinish = true;
                break;
            }
        }
        return isFinish;
    }

    //获取今天开始的目标值,如果有,则减掉5
    public int getTodayBeginTarget(int userId, int bookId, long readTag, long monthTag) {
        // Uses the same two scans as IsShowAchieveTryReadRecord but returns the base value instead
        // of the next goal.
        boolean isFinish = false;
        int targetProgress = 0;
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            if (mTryReadReportList.get(i).UserId == userId
                    && mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).FinishSubmit == 1) {
                //找最大的
                if (mTryReadReportList.get(i).Progress >= targetProgress && mTryReadReportList.get(i).MonthTag == monthTag) {
                    targetProgress = mTryReadReportList.get(i).Progress;
                }
            }
            if (mTryReadReportList.get(i).UserId == userId
                    && mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).ReadTag == readTag
                    && mTryReadReportList.get(i).FinishSubmit == 1) {
                isFinish = true;
            }
        }
        //如果有完成的,才可能有减5的
        if (isFinish) {
            // Example: the best submitted progress this month is 45 and a submitted report exists
            // for readTag, so the result is 40; without that report the result stays 45, and with
            // no matching reports it is 0.
            targetProgress -= 5;
        }
        return targetProgress;
    }

    //从内存中获取所有未上传完成的数据
    public List<TryReadReport> getUnsubmitTryReadRecord(int userId) {
        // The returned list is new, but its elements are the cached report objects, so changing
        // them changes the cache.
        List<TryReadReport> list = new ArrayList<>();
        for (int i = 0; i < mTryReadReportList.size(); i++) {
            //未上传的
            if (mTryReadReportList.get(i).UserId == userId && mTryReadReportList.get(i).FinishSubmit == 0) {
                list.add(mTryReadReportList.get(i));
            }
        }
        return list;
    }


    //完成报告,已存在时只更新上传标识
    public boolean AddFinishRead(int bookId, int totalWords, long tag, String checksummd5, int isSubmit) {
        boolean isExist = false;
        FinishReadReport finishReadReport = null;
        // Finish reports are matched by book id and month tag only; no user is compared.
        for (int i = 0; i < mFinishReadList.size(); i++) {
            if (mFinishReadList.get(i).BookId == bookId && mFinishReadList.get(i).MonthTimeTag == tag) {
                isExist = true;
                finishReadReport = mFinishReadList.get(i);
                break;
            }
        }
        // The insert result is not checked, so the item is cached either way; totalWords is kept
        // on the cached item through setDays.
        if (!isExist) {
            //插入记录
            ZDDatabase.getsInstance(mContext).AddFinishReadLog(bookId, tag, totalWords, isSubmit);
            Log.d("db", " add finish read record: bookid-" + bookId + " MonthTimeTag:" + tag);
            //同步到内存
            FinishReadReport item = new FinishReadReport();
            item.setBookId(bookId);
            item.setDays(totalWords);
            item.setMonthTimeTag(tag);
            item.setFinishSubmit(isSubmit);
            mFinishReadList.add(item);
        } else {
            Log.d("db", " exist new finish record: bookid-" + bookId + " MonthTimeTag:" + tag + " just ignore");
            //更新一下
            if (finishReadReport != null && finishReadReport.FinishSubmit != isSubmit) {
                boolean success = ZDDatabase.getsInstance(mContext).UpdateFinishReportFinishSubmit(bookId, tag, isSubmit);
                if (success) {
                    finishReadReport.setFinishSubmit(isSubmit);
                }
            }
        }
        // Returns true on every path.
        return true;
    }

    //判断是否月读完
    public boolean isFinishMonthReadNew(int bookId, long monthTag) {
        // Counts every cached trial report for this book whose MonthTag equals monthTag, from any
        // submit state, and tracks the highest progress among them.
        int days = 0;
        int maxProgress = 0;
        Log.d("month", "check finish,monthTag:" + monthTag + " BookId:" + bookId);
        if (mTryReadReportList != null) {
            for (int i = 0; i < mTryReadReportList.size(); i++) {
                Log.d("month", "item: bookid-" + mTryReadReportList.get(i).BookId +
                        " MonthTag=" + mTryReadReportList.get(i).MonthTag + " Progress=" + mTryReadReportList.get(i).Progress);
                if (mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).MonthTag == monthTag) {
                    if (mTryReadReportList.get(i).Progress > maxProgress) {
                        maxProgress = mTryReadReportList.get(i).Progress;
                    }
                }
                if (mTryReadReportList.get(i).BookId == bookId && mTryReadReportList.get(i).MonthTag == monthTag) {
                    days++;
                }
            }
        }
        Log.d("month", "count:" + days + " maxProgress:" + maxProgress);
        // Both thresholds must hold: 22 matching reports with a best progress of 99 give true,
        // while 19 reports, or any count with a best of 97, give false.
        if (days >= 20 && maxProgress >= 98) {
            return true;
        }
        return false;
    }

    //判断是否结束报告完成
    public boolean isFinishReportSubmit(int bookId, long monthTimeTag) {
        // Returns true only when a cached finish report for this book and month is marked
        // submitted; a null list or no match gives false.
        boolean isFinish = false;
        //从内存中查找
        if (mFinishReadList != null) {
            for (int i = 0; i < mFinishReadList.size(); i++) {
                if (mFinishReadList.get(i).BookId == bookId && mFinishReadList.get(i).MonthTimeTag ==
                        monthTimeTag) {
                    if (mFinishReadList.get(i).FinishSubmit == 1) {
                        isFinish = true;
                        break;
                    }
                }
            }
        }
        Log.d("month", "isFinishReportSubmit: BookId-" + bookId + " MonthTimeTag-" + monthTimeTag + " submit:" + isFinish);
        return isFinish;
    }

}
