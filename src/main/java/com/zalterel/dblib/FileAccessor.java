/*
 * Holds the app's storage paths under one folder at the external storage root, plus small file
 * helpers. The path constants are built once when the class loads. initFileAccess creates the
 * directories, and clearCacheFile deletes the whole tree and then recreates them. The remaining
 * methods build paths, or read, rename or delete files inside or next to that tree.
 */
package com.zalterel.dblib;

import android.os.Environment;
import android.text.TextUtils;

import com.twitter.sdk.android.core.models.AppHelper;
import app.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class FileAccessor {
	public static final String TAG = FileAccessor.class.getName();
	public final static String BRIVIREL_FILE_PATH = "/BriviRel";
	/**
	 * Computed at class load from getExternalStorePath; because isExistExternalStore returns true,
	 * this is the external storage path followed by /BriviRel.
	 */
	public static final String APPS_ROOT_DIR = getExternalStorePath() + BRIVIREL_FILE_PATH;
	public static final String IMESSAGE_VOICE = APPS_ROOT_DIR + "/voice";
	public static final String IMESSAGE_IMAGE = APPS_ROOT_DIR + "/image";
	public static final String IMESSAGE_AVATAR = APPS_ROOT_DIR + "/avatar";
	public static final String IMESSAGE_FILE = APPS_ROOT_DIR + "/file";
	public static final String OBLATIX_TEMP_PIC_DIR = APPS_ROOT_DIR + "/.temp";// 临时图片目录
	public static final String SAVE_OBLATIX_COURSEVIDEO_DIR = APPS_ROOT_DIR + "/CourseVideo";// 课程视频下载
	public static final String PATH_XLOG = APPS_ROOT_DIR + "/xlog";
	
	public static boolean isExistExternalStore() {
		return true;
	}

	/**
	 * 获取外部存储路径
	 * 
	 * @return String
	 */
	public static String getExternalStorePath() {
		if (isExistExternalStore()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * 初始化目录
	 */
	public static void initFileAccess() {

		// The root must be created first: mkdir creates only the last path component, so each
		// subdirectory below would fail while its parent is missing.
		File root = new File(APPS_ROOT_DIR);
		if (!root.exists())
			root.mkdir();

		File imessagevoiceDir = new File(IMESSAGE_VOICE);
		if (!imessagevoiceDir.exists())
			imessagevoiceDir.mkdir();

		File imessageImageDir = new File(IMESSAGE_IMAGE);
		if (!imessageImageDir.exists())
			imessageImageDir.mkdir();

		File imessageFileDir = new File(IMESSAGE_FILE);
		if (!imessageFileDir.exists())
			imessageFileDir.mkdir();

		File imessageAvatarDir = new File(IMESSAGE_AVATAR);
		if (!imessageAvatarDir.exists())
			imessageAvatarDir.mkdir();

		File kdmSaveRootDir = new File(APPS_ROOT_DIR);
		if (!kdmSaveRootDir.exists())
			kdmSaveRootDir.mkdir();

		File kdmAudioListDir = new File(SAVE_OBLATIX_COURSEVIDEO_DIR);
		if (!kdmAudioListDir.exists())
			kdmAudioListDir.mkdir();

		File headViewDir = new File(OBLATIX_TEMP_PIC_DIR);
		if (!headViewDir.exists()) {
			headViewDir.mkdir();
		}

		File xlogDir = new File(PATH_XLOG);
		if (!xlogDir.exists()) {
			xlogDir.mkdir();
		}

	}

	/**
	 * 清除缓存目录
	 * 
	 */
	public static void clearCacheFile() {
		// Deletes the root with everything under it, then rebuilds the empty directory layout so
		// later writes find their folders.
		FileUtils.deleteRecursively(new File(APPS_ROOT_DIR));
		initFileAccess();
	}

	/**
	 * 读取文件内容
	 * @return String
	 * */
	public static String readContentByFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return null;
		}
		
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		String tempString  = null;
		try {
			reader = new BufferedReader(new FileReader(file));

			// Each line is trimmed and appended with no separator, so a file holding " ab " and "
			// cd " on two lines yields abcd. A missing file or a read error returns null.
			while ((tempString = reader.readLine()) != null) {
				sb.append(tempString.trim());
			}
			return sb.toString().trim();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取文件名
	 */
	public static String getFileName(String filePath) {
		// Returns the text after the last slash: /x/y/a.jpg gives a.jpg, a trailing slash gives an
		// empty string, and a name without slashes comes back unchanged.
		int unPos = filePath.lastIndexOf("/");
		if (-1 != unPos) {
			return filePath.substring(unPos + 1, filePath.length());
		}
		return filePath;
	}
	
	/**
	 * 获取文件url
	 * 
	 * @param fileName
	 * @return String
	 */
	public static String getFileUrlByFileName(String fileName) {
		// The image is stored two levels down, keyed by its own name: abcdef.jpg maps to
		// IMESSAGE_IMAGE/ab/cd/abcdef.jpg.
		return IMESSAGE_IMAGE + File.separator + getSecondLevelDirectory(fileName) + File.separator + fileName;
	}

	/**
	 * 删除一组文件
	 * 
	 * @param fileList
	 * @return void
	 */
	public static void delFiles(ArrayList<String> fileList) {
		for (String fullPath : fileList) {
			// Null or empty entries are skipped, and a failed deletion is not reported to the
			// caller.
			if (!TextUtils.isEmpty(fullPath)) {
				delFile(fullPath);
			}
		}
	}

	/**
	 * 删除一个文件
	 * 
	 * @param filePath
	 * @return boolean
	 */
	public static boolean delFile(String filePath) {
		File file = new File(filePath);
		// A file that is already missing counts as deleted.
		if (!file.exists()) {
			return true;
		}
		return file.delete();
	}

	/**
	 * 获取二级文件路径
	 * 
	 * @param fileName
	 * @return String
	 */
	public static String getSecondLevelDirectory(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}
		// Names under four characters have no second level; for example, abc returns null.
		if (fileName.length() < 4) {
			return null;
		}
		String first = fileName.substring(0, 2);
		String second = fileName.substring(2, 4);
		return first + File.separator + second;
	}

	/**
	 * 文件重命名
	 * 
	 * @param filePath
	 * @param oldName
	 * @param newName
	 * @return void
	 */
	public static void renameTo(String filePath, String oldName, String newName) {
		if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(oldName) || TextUtils.isEmpty(newName)) {
			return;
		}
		// The names are appended directly to filePath, so filePath must end with a separator, as
		// in /dir/ plus a.jpg. Nothing happens when the old file is missing, and the result of the
		// rename is ignored.
		File oldFile = new File(filePath + oldName);
		File newFile = new File(filePath + newName);
		if (oldFile.exists()) {
			oldFile.renameTo(newFile);
		}
	}
	
    /**
     * 签名图片路径
     *
     * @return 文件
     */
    public static File getSignaturePicFilePath() {
        File headFile = new File(FileAccessor.OBLATIX_TEMP_PIC_DIR, "sig" + ".jpg");
        // The parent directory is created on demand; if that fails the method returns null, so
        // callers must check the result.
        if (!headFile.getParentFile().exists()) {
            if (!headFile.getParentFile().mkdirs()) {
                headFile = null;
                AppHelper.logE("hhe", "SD卡不存在");
            }
        }
        return headFile;
    }
	
	/**
	 * 获取头像剪切文件保存路径
	 * 
	 * @param account
	 * @return
	 */
	public static File getCutHeadPicPath(String account) {
		// The account is placed directly in front of head.jpg, so account u1 gives u1head.jpg in
		// the temp directory; null is returned if the directory cannot be created.
		File headFile = new File(FileAccessor.OBLATIX_TEMP_PIC_DIR, account + "head" + ".jpg");
		if (!headFile.getParentFile().exists()) {
			if (!headFile.getParentFile().mkdirs()) {
				AppHelper.logE(TAG, "SD卡不存在");
				headFile = null;
			}
		}
		return headFile;
	}

	public static String getWorkCompressPicPath(int index) {
		// Index 3 gives .temp/3_upload.jpg under the root folder.
		return OBLATIX_TEMP_PIC_DIR + "/" + index + "_upload" + ".jpg";
	}

	public static String getOrderWorkCompressPicPath() {
		return OBLATIX_TEMP_PIC_DIR + "/order_work_upload" + ".jpg";
	}

	public static String getOrderCaseCompressPicPath(int index) {
		// No separator follows the index here: index 2 gives 2order_case_upload.jpg.
		return OBLATIX_TEMP_PIC_DIR + "/" + index + "order_case_upload" + ".jpg";
	}

    /**
     * 获取营业执照图片保存路径
     *
     * @return
     */
    public static String getEnterpriseCompressPicPath() {
        return OBLATIX_TEMP_PIC_DIR + "/businessLicenseFile" + ".jpg";
    }

	public static String getPrintBillPicPath() {
		// The current time in milliseconds gives calls made in different milliseconds different
		// file names.
		return OBLATIX_TEMP_PIC_DIR + "/" + System.currentTimeMillis() + "_billprint.png";
	}
}
