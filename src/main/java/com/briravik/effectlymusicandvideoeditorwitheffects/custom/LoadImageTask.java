/*
 * Downloads an image from a URL string on a background thread and decodes it into a Bitmap. The
 * result is then handed to the listener on the UI thread. A decoded bitmap goes to onImageLoaded,
 * and a null result goes to onError.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LoadImageTask extends AsyncTask {

    private Listener mListener;

    @Override
    public Object doInBackground(Object[] params) {
        // Only the first URL is used; any further parameters are ignored.
        String[] urls = (String[]) params;
        Bitmap bitmap = null;
        try (InputStream stream = (InputStream) new URL(urls[0]).getContent()) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Object bitmap) {
        // A null bitmap covers both an IOException during download and data that BitmapFactory
        // could not decode.
        if (bitmap != null) mListener.onImageLoaded((Bitmap) bitmap);
        else mListener.onError();
    }

    public LoadImageTask(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onImageLoaded(Bitmap bitmap);

        void onError();
    }
}
