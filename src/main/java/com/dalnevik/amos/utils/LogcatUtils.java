/*
 * Dumps this process's logcat buffer into a file on a new background thread, then clears that
 * buffer. The shared instance from get holds no state, so concurrent logcat calls each run their
 * own thread and processes. The listener hears the outcome on that worker thread, not on the
 * caller's thread.
 */
package com.dalnevik.amos.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LogcatUtils {
    public static LogcatUtils instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LogcatUtils get() {
        if (instance == null) {
            instance = new LogcatUtils();
        }
        return instance;
    }

    public void logcat(File file, OnLogcatListener listener) {
        new Thread(() -> {
            BufferedReader reader = null;
            InputStream io = null;
            InputStreamReader ir = null;
            FileOutputStream fos = null;
            Process proc = null;
            try {
                // The -d flag makes logcat print the current buffer and exit, so the read loop
                // below ends once that output is used up.
                proc = Runtime.getRuntime().exec("logcat -d --pid=" + android.os.Process.myPid());//仅获取当前应用的
                // Opening the stream replaces any earlier contents of the file.
                fos = new FileOutputStream(file);
                io = proc.getInputStream();
                ir = new InputStreamReader(io);
                reader = new BufferedReader(ir);
                String debug;
                StringBuilder sb = new StringBuilder();
                while ((debug = reader.readLine()) != null) {
                    sb.append(debug + "\n");
                    fos.write((debug + "\n").getBytes());
                }
                listener.onSuccess();
                // The buffer is cleared only after a successful dump. Lines logged between the
                // dump and this clear are not in the file. The clear is waited for, then released.
                Process clear = Runtime.getRuntime().exec("logcat -c --pid=" + android.os.Process.myPid());
                clear.waitFor();
                clear.destroy();
            } catch (IOException | InterruptedException e) {
                listener.onFail(e.getMessage());
                e.printStackTrace();
            } finally {
                if (proc != null) {
                    proc.destroy();
                }
                try {
                    if (null != fos) {
                        fos.close();
                    }
                    if (null != io) {
                        io.close();
                    }
                } catch (IOException e) {
                }
                if (ir != null) {
                    try {
                        ir.close();
                    } catch (IOException e) {
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }).start();
    }

    public interface OnLogcatListener {
        void onSuccess();

        void onFail(String error);
    }
}
