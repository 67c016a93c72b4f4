/*
 * Persists the state of single downloads as JSON in hidden side files and reads it back. Each info
 * file lives in mSaveDir and is named ".<name>.info" after the last segment of the item's save
 * path. That lets writeDownloadingInfo, fillDownloadInfoFromCache and both deleteInfo variants
 * find the same file from the same AliyunDownloadMediaInfo. Writes replace the file with a
 * one-element JSON list. Reads accept any list and either restore progress and status into a fresh
 * item or collect every unfinished item in the directory.
 */
package com.aliyun.vodplayer.core.downloader;

import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存list信息的
 * 
 */
public class InfoSaveHelper {

  private static final String TAG = "InfoSaveHelper";

  /**
   * Directory holding the info files; only the file name of each save path is used, so the media
   * itself may live in another directory.
   */
  private String mSaveDir;

  public InfoSaveHelper(String dir) {
    this.mSaveDir = dir;
  }

  /**
   * Removes the info file for srcInfo from saveDir; a null info, an empty save path, a missing
   * file or a directory of that name just log and return. Example: save path /data/v/abc.mp4 maps
   * to .abc.mp4.info under saveDir.
   */
  public static void deleteInfo(AliyunDownloadMediaInfo srcInfo, String saveDir) {
    VcPlayerLog.d(TAG, "delete Info = " + srcInfo  + " , saveDir ="  + saveDir);
    if (srcInfo == null) {
      VcPlayerLog.e(TAG, "delete Info = null ...return ");
      return;
    }
    String saveFilePath = srcInfo.getSavePath();
    if (TextUtils.isEmpty(saveFilePath)) {
      VcPlayerLog.e(TAG, "delete Info savePath = null...return  ");
      return;
    }
    File file = new File(saveFilePath);
    String name = file.getName();
    name = getInfoFileName(name);
    File infoFile = new File(saveDir, name);

    if (!infoFile.exists() || infoFile.isDirectory()) {
      VcPlayerLog.e(TAG, "delete Info not exits...return  ");
      return;
    }
    boolean delete = infoFile.delete();
    VcPlayerLog.d(TAG, "delete Info result = " + delete);
  }

  /**
   * The leading dot hides the file on Unix-like systems, and the .info suffix is what
   * getUnfinishDownloads looks for.
   */
  private static String getInfoFileName(String originName) {
    return "." + originName + ".info";
  }

  /**
   * Joins all lines with their separators dropped, so the trailing newline from writeStringToFile
   * disappears; any IOException, including a missing file, is logged and the text read so far is
   * returned, often an empty string.
   */
  private String readStringFromFile(File file) {
    StringBuilder sb = new StringBuilder();
    FileReader reader = null;
    BufferedReader br = null;
    try {
      reader = new FileReader(file);
      br = new BufferedReader(reader);
      String line = null;
      while ((line = br.readLine()) != null) {
        sb.append(line);

      }

    } catch (IOException e) {
      VcPlayerLog.d(TAG, e.getMessage());
    } finally {
        // Both readers are closed on their own and close failures are ignored, so cleanup never
        // throws.
        if (br != null) {
            try {
                br.close();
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
    return sb.toString();
  }

  /**
   * Overwrites the file, since FileOutputStream opens without append, and ends the content with a
   * line separator; a file that cannot be opened is only logged.
   */
  private void writeStringToFile(File file, String content) {

    FileOutputStream outStream = null;
    PrintStream stream = null;
    try {
      outStream = new FileOutputStream(file);

      stream = new PrintStream(outStream);
      stream.println(content);
      stream.flush();

    } catch (FileNotFoundException e) {
      VcPlayerLog.d(TAG, e.getMessage());
    } finally {
      if (stream != null) {
        stream.close();
      }
      if (outStream != null) {
        try {
          outStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void deleteInfo(AliyunDownloadMediaInfo info) {
    deleteInfo(info, mSaveDir);
  }

  /**
   * 根据保存信息的文件从缓存目录中将已下载的进度信息进行填充
   * @param srcInfo
   */
  public void fillDownloadInfoFromCache(AliyunDownloadMediaInfo srcInfo) {
    // Nothing is restored when the item has no save path, because the info file name is derived
    // from it.
    String saveFilePath = srcInfo.getSavePath();

    if (TextUtils.isEmpty(saveFilePath)) {
      return;
    }
    File file = new File(saveFilePath);
    String name = file.getName();
    name = getInfoFileName(name);
    File infoFile = new File(mSaveDir, name);
    // A missing info file reads as an empty string; srcInfo changes only when parsing yields a
    // non-null, non-empty list.
    String json = readStringFromFile(infoFile);


    List<AliyunDownloadMediaInfo> infos = AliyunDownloadMediaInfo
      .getInfosFromJson(json);
    if (infos != null && !infos.isEmpty()) {

      // Each stored entry overwrites index, progress and save path, so with several entries the
      // last one wins; writeDownloadingInfo produces a single entry.
      for (AliyunDownloadMediaInfo info : infos) {
          srcInfo.setDownloadIndex(info.getDownloadIndex());
          srcInfo.setProgress(info.getProgress());
          AliyunDownloadMediaInfo.Status status = info.getStatus();
          // Complete is kept only if the media file still exists as a regular file; otherwise the
          // item restarts at Prepare with progress and index 0. Other stored statuses are not
          // copied, so srcInfo keeps its own.
          if (status == AliyunDownloadMediaInfo.Status.Complete) {
              File saveFile = new File(info.getSavePath());
              if (saveFile.exists() && saveFile.isFile()) {
                  srcInfo.setStatus(status);
              } else {
                  srcInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                  srcInfo.setProgress(0);
                  srcInfo.setDownloadIndex(0);
              }
          }

          srcInfo.setSavePath(info.getSavePath());

        // The larger size is kept, e.g. 1,000 on the item and 1,200 in the cache gives 1,200.
        srcInfo.setSize(Math.max(srcInfo.getSize(), info.getSize()));

      }
    }
  }

  /**
   * 扫描指定目录，获取所有未完成的下载信息
   * @return
   */
  public List<AliyunDownloadMediaInfo> getUnfinishDownloads() {
    // Returns null when the directory is missing, is not a directory or cannot be listed, and a
    // possibly empty list otherwise.
    File dirFile = new File(mSaveDir);
    if (!dirFile.exists()) {

      return null;
    }

    if (!dirFile.isDirectory()) {
      return null;
    }
    File[] files = dirFile.listFiles();
    if (files == null) {
      return null;
    }
    List<AliyunDownloadMediaInfo> result = new ArrayList<AliyunDownloadMediaInfo>();
    for (File file : files) {
      String path = file.getAbsolutePath();

      // Only files whose path ends in .info are parsed; the test is on the suffix alone, so the
      // leading dot is not required.
      if (!path.endsWith(".info")) {
        continue;
      }
      String json = readStringFromFile(file);
      List<AliyunDownloadMediaInfo> infos = AliyunDownloadMediaInfo
        .getInfosFromJson(json);

      if (infos != null && !infos.isEmpty()) {
        for (AliyunDownloadMediaInfo info : infos) {
          // An entry saved mid-download comes back as Prepare, so it shows as an unfinished item
          // ready to restart; Complete entries are left out.
          if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
          }
          if (info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
            result.add(info);
          }
        }
      }

    }

    return result;
  }

  /**
   * 将下载信息写到本地, 本地文件格式 ".filename.info"
   * @param info
   */
  public void writeDownloadingInfo(AliyunDownloadMediaInfo info) {

    // Without a save path there is no info file name, so nothing is written.
    String saveFilePath = info.getSavePath();

    if (TextUtils.isEmpty(saveFilePath)) {
      return;
    }
    File file = new File(saveFilePath);
    VcPlayerLog.d("Downloader", "save file path :" + saveFilePath);
    VcPlayerLog.d("Downloader", "save info path dir :" + mSaveDir);
    VcPlayerLog.d("Downloader", "save info path  :"
      + getInfoFileName(file.getName()));
    File infoFile = new File(mSaveDir, getInfoFileName(file.getName()));
    // Creates the file if absent; a creation failure is only logged, and the exists check below
    // then skips the write.
    if (!infoFile.exists() || infoFile.isDirectory()) {
      try {

        infoFile.createNewFile();
      } catch (IOException e) {
          VcPlayerLog.e(TAG, "info 文件创建失败");
      }
    }
    // The file always holds a one-element list, replacing any earlier content.
    List<AliyunDownloadMediaInfo> list = new ArrayList<AliyunDownloadMediaInfo>();
    list.add(info);
    if (infoFile.exists()) {
      String content = AliyunDownloadMediaInfo.getJsonFromInfos(list);
      VcPlayerLog.d("Downloader", "save content  :" + content);
      writeStringToFile(infoFile, content);
    }

  }

}
