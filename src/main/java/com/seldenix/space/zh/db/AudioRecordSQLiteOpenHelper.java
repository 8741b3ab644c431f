/*
 * Stores audio recording details in the sound_recording table of a local SQLite file and reads
 * them back for the logged-in organization user. The insert, delete and query methods all open the
 * database through the static mHelper, so getInstance must have been called first; otherwise they
 * fail with a NullPointerException. Each insert and delete closes the database when done, while a
 * query leaves it open until closeDb runs. Every row is tagged with the current organization user
 * code, and queryAll returns that user's rows plus any rows with no user code.
 */
package com.seldenix.space.zh.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * The same file name as SQLiteConstant.DB_NAME, but kept as its own copy.
     */
    private static final String name = "temp.db";//数据库名称
    /**
     * Raising this number makes SQLite run onUpgrade on existing installs with the stored older
     * version.
     */
    private static final Integer version = 2;//数据库版本

    /**
     * The handle most recently opened by an insert, delete or query, shared between them so that
     * closeDb can close it.
     */
    private SQLiteDatabase mDB=null;
    private static AudioRecordSQLiteOpenHelper mHelper=null;
    public AudioRecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * 创建数据表
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // New installs get the version 2 schema, usercode column included, here; onUpgrade is not
        // called for them.
        db.execSQL("create table sound_recording(id integer primary key autoincrement,title varchar(200) , create_time varchar(200), audio_duration integer, file_path varchar(200),audio_size varchar(200) ,usercode varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No break follows the case, so any later case added here runs after it, letting an
        // install at version 1 apply each step in turn.
        switch (oldVersion) {
            case 1:
                // Rows that existed before this column was added keep a null usercode, which is
                // why queryAll also matches usercode is null.
                db.execSQL("alter table sound_recording add usercode varchar(200)");
        }
    }


    /**
     * Creates the shared helper lazily on first use and keeps the first context passed in; later
     * calls return that same helper whatever context they pass.
     */
    public static AudioRecordSQLiteOpenHelper getInstance(Context context) {

        if (null == mHelper) {
            mHelper = new AudioRecordSQLiteOpenHelper(context);
        }
        return mHelper;
    }

    /**
     * 录音表插入一条数据
     *
     */
    public void insertData(StoreSaleAudioBean storeSaleAudioBean){
        // Goes through mHelper rather than this object, so the singleton must already exist.
        mDB=mHelper.getWritableDatabase();
        String user = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        // String.valueOf turns a null user code into the text "null", so such rows never match the
        // usercode is null test in queryAll.
        mDB.execSQL("insert into sound_recording(title,create_time,audio_duration,file_path,audio_size,usercode) " +
                "values(?,?,?,?,?,?)",
                new Object[]{String.valueOf(storeSaleAudioBean.getTitle()), String.valueOf(storeSaleAudioBean.getCreateDate()),
                        storeSaleAudioBean.getAudioDuration(), String.valueOf(storeSaleAudioBean.getAudioPath()),
                        String.valueOf(storeSaleAudioBean.getAudioSize()), String.valueOf(user)});
        // Closed right after the write, so the shared handle is already closed when this returns.
        mDB.close();
    }

    /**
     * 根据path删除数据
     * @param path
     */
    public void deleteFileData(String path){
        mDB=mHelper.getWritableDatabase();
        mDB.execSQL("delete from sound_recording  where file_path=?", new Object[]{String.valueOf(path)});
        mDB.close();
    }

    /**
     * 查询所有的录音数据
     * @return List<StoreSaleAudioBean> list
     */
    public List<StoreSaleAudioBean> queryAll(){
        // Rows with a null usercode, for example those kept from version 1, are returned for every
        // user.
        String selectAllSql = "select id,  title,create_time,audio_duration,file_path,audio_size from sound_recording where usercode=? or usercode is null ";
        mDB=mHelper.getWritableDatabase();
        // A null user code becomes the query argument "null" and matches rows inserted with a null
        // user code.
        Cursor cursor = mDB.rawQuery(selectAllSql, new String[]{String.valueOf(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode())});
        //遍历查询到的游标，将每一条数据保存到集合中
        List<StoreSaleAudioBean> list = new ArrayList<StoreSaleAudioBean>();
        while (cursor.moveToNext()) {
            StoreSaleAudioBean mStoreSaleAudio = new StoreSaleAudioBean();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String createDate = cursor.getString(cursor.getColumnIndex("create_time"));
            int audioDuration = cursor.getInt(cursor.getColumnIndex("audio_duration"));
            String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
            String audioSize = cursor.getString(cursor.getColumnIndex("audio_size"));
            mStoreSaleAudio.setAudioId(String.valueOf(id));
            mStoreSaleAudio.setTitle(title);
            mStoreSaleAudio.setCreateDate(createDate);
            mStoreSaleAudio.setAudioDuration(audioDuration);
            mStoreSaleAudio.setAudioPath(filePath);
            // Sizes are stored as text; a stored "null" or any non-numeric size makes
            // Long.parseLong throw a NumberFormatException and ends the whole query.
            mStoreSaleAudio.setAudioSize(Long.parseLong(audioSize));
            list.add(mStoreSaleAudio);
        }
        // Only the cursor is closed; the database stays open in mDB until closeDb is called.
        cursor.close();
        return list;
    }

    /**
     * 关闭数据库
     */
    public void closeDb(){
        // The check lets closeDb be called more than once or before any open: once mDB is closed
        // and set to null, later calls do nothing.
        if (null != mDB && mDB.isOpen()) {
            mDB.close();
            mDB = null;
        }

    }



}
