package com.eltefen.util;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * this class helps to download font file from net
 * and store it in application's data directory with name 'JNNFont.ttf'
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("Download Service");
    }

     /**
      * stores downloaded font file in application's data directory
      * @param body is the downloaded file
      * @throws Exception in case of any error
      */
    private void saveFontStream(ResponseBody body) throws Exception {
        // Bytes are copied in 4 KB chunks from an 8 KB buffered network stream, so the whole font
        // is never held in memory.
        byte[] buffer = new byte[4096];
        int count;
        InputStream input = new BufferedInputStream(body.byteStream(), 8192);
        String dir = getApplicationInfo().dataDir + "/";
        File f = new File(dir);
        // The data directory normally exists already. If it is missing and cannot be created,
        // nothing is written and the flag stays unset.
        if (f.exists() || f.mkdirs()) {
            File fontFile = new File(dir, "JNNFont.ttf");
            OutputStream output = new FileOutputStream(fontFile);
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // The downloaded flag is set only after the read loop reaches end of stream, so an
            // exception during the copy leaves it unset.
            markFontDownloaded();
            output.flush();
            output.close();
            input.close();
        }

    }

    /**
     * download font file from web server in the DataDir
     */
    private void downloadFont() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://fonts.example/")
                .build();
        FontApi fontService = retrofit.create(FontApi.class);
        // execute() is synchronous. That is acceptable here only because onHandleIntent runs on
        // the service's worker thread.
        Response<ResponseBody> response = fontService.fetchFont().execute();
        saveFontStream(response.body());
    }

    /**
     * maintains flag in preference regarding font download
     */
    private void markFontDownloaded(){
        PreferenceStore store = new PreferenceStore(this);
        store.putBoolean("font_download", true);
    }

    /**
     * Intents are handled one at a time off the main thread. Any failure is only printed, with no
     * retry and no flag change.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            downloadFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

    }
}
