// Stand-in for NetEase's picturechoose CompressClient, which no registry serves. Only what
// utils/ImageCompress.java calls. Each loaded item (an android.net.Uri, a path String or a File)
// is copied into the cache directory and compressed there by the Luban stand-in
// (top.zibin.luban.Luban.Builder.get), on a background thread; the listener is called on the
// main thread.
package com.netease.yunxin.kit.common.picturechoose.compress;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.Luban;

/**
 * launch queues each loaded item on one shared daemon thread, so items are compressed one after
 * another. For each item, onStart and then onSuccess or onError are posted to the main looper,
 * with the item as a string for source. compress copies the item into the cache folder
 * compress_client, hands the copy to Luban, and deletes it when Luban returns another file.
 */
public class CompressClient {

  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "compress-client");
    t.setDaemon(true);
    return t;
  });

  private CompressClient() {
  }

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static class Builder {

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private int ignoreBy = 100;
    private OnNewCompressListener listener;

    Builder(Context context) {
      this.context = context;
    }

    public <T> Builder load(List<T> list) {
      sources.addAll(list);
      return this;
    }

    public Builder ignoreBy(int size) {
      ignoreBy = size;
      return this;
    }

    public Builder setCompressListener(OnNewCompressListener listener) {
      this.listener = listener;
      return this;
    }

    public void launch() {
      final Handler main = new Handler(Looper.getMainLooper());
      final OnNewCompressListener l = listener;
      for (final Object item : new ArrayList<>(sources)) {
        final String source = String.valueOf(item);
        EXECUTOR.execute(() -> {
          if (l != null) {
            main.post(l::onStart);
          }
          try {
            final File result = compress(item);
            if (l != null) {
              main.post(() -> l.onSuccess(source, result));
            }
          } catch (final Throwable e) {
            if (l != null) {
              main.post(() -> l.onError(source, e));
            }
          }
        });
      }
    }

    private File compress(Object item) throws IOException {
      File dir = new File(context.getCacheDir(), "compress_client");
      if (!dir.isDirectory() && !dir.mkdirs()) {
        throw new IOException("Cannot create " + dir);
      }
      File copy = new File(dir, "src_" + System.nanoTime() + ".img");
      try (InputStream in = open(item); OutputStream out = new FileOutputStream(copy)) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
          out.write(buffer, 0, n);
        }
      }
      File result = Luban.with(context).ignoreBy(ignoreBy).setTargetDir(dir.getPath()).get(copy.getPath());
      if (!result.equals(copy)) {
        copy.delete();
      }
      return result;
    }

    private InputStream open(Object item) throws IOException {
      if (item instanceof Uri) {
        InputStream in = context.getContentResolver().openInputStream((Uri) item);
        if (in == null) {
          throw new IOException("Cannot open " + item);
        }
        return in;
      }
      if (item instanceof File) {
        return new FileInputStream((File) item);
      }
      return new FileInputStream(String.valueOf(item));
    }
  }
}
