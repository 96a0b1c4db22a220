/*
 * Shares images in two ways. saveImage writes a bitmap as a PNG in the app cache directory and
 * returns a Uri for it. That Uri is a FileProvider content Uri on Android 7.0 (N) and later, and a
 * plain file Uri on earlier versions. copyFile streams an existing file into an output stream the
 * caller supplies. The two methods share no state.
 */
package org.vv.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.vv.brainTwister.Constants;

public class ShareImage {

    private static final String TAG = "ShareImage";

    public Uri saveImage(Context context, Bitmap bm) {
        // The file name is fixed, so each call overwrites the image from the previous call.
        File imagePath = new File(context.getCacheDir(), "shareImage.png");
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // PNG is lossless, so the quality value of 100 is ignored. If writing fails, the
            // exception is printed and a Uri is still returned.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri imageUri;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            imageUri = FileProvider.getUriForFile(context,Constants.FILE_CONTENT_FILEPROVIDER,imagePath);
            // 给目标应用一个临时授权
            context.grantUriPermission(context.getPackageName(), imageUri,Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }else {
            imageUri = Uri.fromFile(imagePath);
        }
        return imageUri;
    }

    /**
     * A missing source file is silently skipped. The stream is flushed but not closed, so the
     * caller keeps ownership of it.
     */
    public void copyFile(File sourceFile, OutputStream outputStream) {
        try {
            if (sourceFile.exists()) {
                InputStream inputStream = new FileInputStream(sourceFile);
                // Reads in 8 KB chunks and writes only byteRead bytes each time, since the last
                // read may fill part of the buffer.
                byte[] buffer = new byte[8192];
                int count = 0;
                int byteRead ;
                while ((byteRead = inputStream.read(buffer)) != -1) {
                    count += byteRead;
                    // Prints the running total of bytes copied after each chunk.
                    System.out.println(count);
                    outputStream.write(buffer, 0, byteRead);

                }
                inputStream.close();
                outputStream.flush();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
    }

}
