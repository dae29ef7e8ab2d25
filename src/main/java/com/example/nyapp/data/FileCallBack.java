/*
 * Downloads an OkHttp response body into a file and reports back on the main thread. onResponse
 * checks the status, then saveFile streams the body into destFileDir/destFileName and posts
 * inProgress after each chunk. Once the copy finishes, onSuccess is posted with the file. Any
 * IOException goes through onFailure, which posts onError, so subclasses get all three callbacks
 * on the main looper.
 */
package com.example.nyapp.data;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class FileCallBack implements Callback {

    private String destFileDir;
    private String destFileName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The whole body is written on OkHttp's worker thread. An error status, a dropped
        // connection or a failed write is reported through onError instead of onSuccess.
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("request failed, response code: " + response.code());
            }
            final File file = saveFile(response);
            // Posted only after saveFile returns, and the Handler runs posts in order, so
            // onSuccess always follows every inProgress already queued for this download.
            mHandler.post(() -> onSuccess(file));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mHandler.post(() -> onError(call, e));
    }

    /**
     * Creates any missing directories and overwrites an existing file of the same name. It returns
     * the file once the whole body is written, and a read or write failure propagates after the
     * streams are closed.
     */
    public File saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // The copy is needed because the lambda may only capture an effectively final
                // value. For example, after 1024 of 4096 bytes it posts 0.25 with total 4096.
                final long finalSum = sum;
                mHandler.post(() -> inProgress(finalSum * 1.0f / total, total));
            }
            fos.flush();
            return file;

        } finally {
            // Close errors are swallowed so they neither replace the returned file nor hide the
            // exception that ended the copy.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    public abstract void inProgress(float progress, long total);

    public abstract void onError(Call call, Exception e);

    public abstract void onSuccess(File file);
}
