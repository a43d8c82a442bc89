package com.prilania.tunerlite.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the bundled guitar.db into the app database directory once.
 */
public class DbUtils {

    private static final String TAG = "DbUtils";

    private static final String DB_NAME = "guitar.db"; //保存的数据库文件名

    private SQLiteDatabase myDatabase;

    /**
     *  文件不存在时将 assets 中的数据库复制到应用数据库目录
     *  @return  数据库文件路径
     */
    public static synchronized String copyDBFile(Context context) throws IOException {
        //存放数据库文件地址 data/data/<包名>/databases
        File dbDir = context.getDatabasePath(DB_NAME).getParentFile();
        if (!dbDir.exists() || !dbDir.isDirectory()){
            dbDir.mkdirs(); //创建目录
        }
        //创建数据库文件
        File dbFile = new File(dbDir ,DB_NAME);
        //如果没有该文件，将assets的写入文件
        if (!dbFile.exists()){
            InputStream is = null; //用于接收asset数据库

            OutputStream os = null; //将asset数据写入定义好的db文件中

            // The copy goes to a temporary file that becomes guitar.db only once it is complete,
            // so a failed or interrupted copy leaves no partial file for later calls to skip.
            File tmpFile = new File(dbDir, DB_NAME + ".tmp");
            try {
                tmpFile.createNewFile(); //创建文件

                ClassLoader classLoader = context.getClass().getClassLoader();
                is = classLoader.getResourceAsStream("assets/" + DB_NAME);
                os = new FileOutputStream(tmpFile);
                //读取并写到本地
                byte[] buffer = new byte[1024];
                while (true){
                    int length = is.read(buffer);
                    if (length == -1)break;
                    os.write(buffer, 0 ,length);
                }
                Log.d(TAG,"写入完成");
            }catch (IOException e){
                // Read and write errors reach the caller, which then opens no database.
                throw e;
            }finally {
                //关闭流
                if (os != null){
                    os.flush();
                    os.close();
                }
                if (is != null){
                    is.close();
                }
            }
            tmpFile.renameTo(dbFile);
        }
        return dbFile.getPath();
    }


}
