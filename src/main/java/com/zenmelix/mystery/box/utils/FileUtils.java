package com.zenmelix.mystery.box.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies an asset into the app's files directory only on first use; an existing file is
     * returned as is and never overwritten. A failed copy leaves no file, so the next call tries again.
     */
    public static File copyResources(Context context, String source, String dest) {
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(context.getFilesDir(), dest);
            if (!file.exists()) {
                file.createNewFile();
                is = context.getAssets().open(source);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int length;
                // read returns -1 only at end of stream; write uses length because the last chunk
                // can be shorter than 4096 bytes.
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "error", e);
            if (file != null) {
                file.delete();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(TAG, "error", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "error", e);
                }
            }

        }
        Log.d(TAG, file.getAbsolutePath());
        return file;
    }

}
