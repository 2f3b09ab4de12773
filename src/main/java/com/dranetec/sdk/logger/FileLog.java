/*
 * Mirrors logcat calls into a text file when the logging_to_file_enabled resource flag is true.
 * open must run first: it creates the file, rotates it if oversized and opens an appending writer.
 * Each level method then writes a timestamped line, flushes it and forwards the message to
 * android.util.Log. Rotation renames a file larger than FILE_SIZE_LIMIT bytes to the path plus
 * .old, replacing any earlier copy, and starts an empty file. All state is static and shared by
 * every caller.
 */
package com.dranetec.sdk.logger;

import android.content.Context;
import android.util.Log;

import com.dranetec.sdk.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class FileLog {

    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String MSG_FORMAT = "%s: %s - %s";
    private static final int FILE_SIZE_LIMIT = 1000000;
    private static File sTheLogFile;
    private static int sCurrentPriority;
    private static BufferedWriter sBufferedWriter;
    private static String sLogFilePath;
    /**
     * Read on every write; when false, only logcat receives messages.
     */
    private static boolean mShouldWriteToFile;
    /**
     * Set only after the writer opens; the three-argument writeToFile skips file output until
     * then.
     */
    private static boolean isFileCreated;


    static void open(String logfilePath, Context context) {
        mShouldWriteToFile = context.getResources().getBoolean(R.bool.logging_to_file_enabled);

        if (!mShouldWriteToFile) {
            return;
        }

        isFileCreated = false;

        sLogFilePath = logfilePath;

        // VERBOSE is the lowest level, so every priority passes the filter in writeToFile.
        sCurrentPriority = Log.VERBOSE;

        sTheLogFile  = new File(sLogFilePath);
        if (!sTheLogFile.exists()) {
            try {
                sTheLogFile.createNewFile();
            } catch (IOException e) {
                Log.e("FileLog", Log.getStackTraceString(e));
            }
        }

        // Rotation runs before the writer opens so the writer targets the fresh file, not the
        // renamed one.
        checkFileSize();

        try {
            sBufferedWriter  = new BufferedWriter(new FileWriter(sTheLogFile, true));
            isFileCreated = true;
        } catch (IOException e) {
            Log.e("FileLog", Log.getStackTraceString(e));
        }
    }

    /**
     * Returns true only when it rotated, telling the caller to reopen its writer; a 1,000,001-byte
     * file rotates, a 1,000,000-byte one does not.
     */
    private static boolean checkFileSize(){
        boolean rotated = false;
        try {
            long size = sTheLogFile.length();

            if(size > FILE_SIZE_LIMIT) {
                final File newLogFile = new File(sLogFilePath + ".old");

                if (newLogFile.exists()) {
                    newLogFile.delete();
                }

                // After the rename the original path is free, so a new File object and an empty
                // file are made for it.
                sTheLogFile.renameTo(newLogFile);
                sTheLogFile = new File(sLogFilePath);
                sTheLogFile.createNewFile();
                rotated = true;
            }
        }catch (IOException e){
            Log.e("FileLog", Log.getStackTraceString(e));
        }

        return rotated;
    }

    public static int d(String tag, String msg) {
        writeToFile(Log.DEBUG, tag, msg);
        return Log.d(tag, msg);
    }

    private static String formatMsg(String tag, String msg) {
        return String.format(MSG_FORMAT, getCurrentTimeStamp(), tag, msg);
    }

    private static String getCurrentTimeStamp() {
        // Stays null if formatting throws, so the logged line then starts with the text null.
        String currentTimeStamp = null;

        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault());
            currentTimeStamp     = dateFormat.format(new Date());
        } catch (Exception e) {
            Log.e("FileLog", Log.getStackTraceString(e));
        }
        return currentTimeStamp;
    }

    public static void e(String tag, String msg) {
        writeToFile(Log.ERROR, tag, msg);
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        writeToFile(Log.ERROR, tag, msg, throwable);
        Log.e(tag, msg, throwable);
    }

    public static void i(String tag, String msg) {
        writeToFile(Log.INFO, tag, msg);
        Log.i(tag, msg);
    }

    static int verbose(String tag, String msg) {
        writeToFile(Log.VERBOSE, tag, msg);
        return Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        writeToFile(Log.WARN, tag, msg);
        Log.w(tag, msg);
    }

    /**
     * Besides the three-argument overload, e with a throwable calls this directly and so bypasses
     * the isFileCreated check; with a null writer the write is skipped and only a logcat message
     * is printed.
     */
    private static void writeToFile(int priority, String tag, String msg, Throwable throwable) {
        if (!mShouldWriteToFile) {
            return;
        }
        if (priority >= sCurrentPriority && sBufferedWriter!= null) {
            try {
                // A rotation swapped in a new file, so the writer still pointing at the renamed
                // file is replaced with one on the new file.
                if(checkFileSize()) {
                    sBufferedWriter = new BufferedWriter(new FileWriter(sTheLogFile, true));
                }

                sBufferedWriter.write(formatMsg(tag, msg));
                sBufferedWriter.newLine();

                if (throwable != null) {
                    sBufferedWriter.write(Log.getStackTraceString(throwable));
                    sBufferedWriter.newLine();
                }

                // Flushing each entry puts it on disk at once rather than leaving it in the
                // buffer.
                sBufferedWriter.flush();

            } catch (IOException e) {
                Log.e("FileLog", Log.getStackTraceString(e));
            }
        }
        if (sBufferedWriter == null){
            Log.e("FileLog",  "You have to call FileLog.open(...) before starting to log");
        }
    }

    private static void writeToFile(int priority, String tag, String msg) {
        if (!mShouldWriteToFile) {
            return;
        }
        if (isFileCreated){
            writeToFile(priority, tag, msg, null);
        }
    }
}
