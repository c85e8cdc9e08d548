/*
 * Builds the app's storage paths once, when the class is first loaded, and creates their folders
 * on demand. appRootDir depends on the Android version and most folders hang off it, while tempDir
 * sits under internal app storage. getHeadFile and generateUploadPath make tempDir themselves;
 * createAppDirs makes the rest. An app context must be reachable through AppConfigUtils before any
 * member here is touched.
 */
package app.util;

import android.os.Build;
import android.os.Environment;

import app.config.AppConfigUtils;
import app.logging.MarsLogger;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.util.UUID;

public final class AppDirs
{
    /**
     * Static finals are set in source order, so appRootDir is ready before the fields built from
     * it.
     */
    public static final String appRootDir = getAppRootDir();
    public static final String voiceDir = appRootDir + "/voice";
    public static final String imageDir = appRootDir + "/image";
    public static final String avatarDir = appRootDir + "/avatar";
    public static final String fileDir = appRootDir + "/file";
    public static final String tempDir = getTempDir() + "/.temp";
    public static final String courseVideoDir = appRootDir + "/CourseVideo";
    public static final String xlogDir = appRootDir + "/xlog";

    private static String getTempDir()
    {
        String path = null;
        if (AppConfigUtils.getContext().getFilesDir() != null)
        {
            path = AppConfigUtils.getContext().getFilesDir().getAbsolutePath();
        }
        else
        {
            MarsLogger.error(AppDirs.class.getName(), "getFilesDir return null");
        }
        return path;
    }

    /**
     * On API 30 and up the root is the app's own external files folder; below that it is the root
     * of shared external storage. "/ExampleApp" is appended in both cases.
     */
    private static String getAppRootDir()
    {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (AppConfigUtils.getContext().getExternalFilesDir(null) != null)
            {
                path = AppConfigUtils.getContext().getExternalFilesDir(null).getAbsolutePath();
            }
            else
            {
                path = null;
            }
        }
        else
        {
            path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return path + "/ExampleApp";
    }

    /**
     * For username "bob" the path is tempDir/bobhead.jpg. Only the path is returned; the file
     * itself is not created. Returns null when the folder is missing and mkdirs fails.
     */
    public static File getHeadFile(String username)
    {
        File file = new File(tempDir, username + "head" + ".jpg");
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs())
        {
            AppHelper.logE("a9.i", "SD卡不存在");
            return null;
        }
        return file;
    }

    public static String generateUploadPath()
    {
        // A random name keeps concurrent uploads from overwriting each other, unlike
        // getUploadPath, which reuses one name per index. Its folder is made here, as getHeadFile
        // makes its own: the picture views write a PNG's JPEG copy to such a path first.
        new File(tempDir).mkdirs();
        String uuid = UUID.randomUUID().toString();
        return tempDir + "/" + uuid + "_upload.jpg";
    }

    /**
     * mkdir creates only one level, so appRootDir has to exist before its subdirectories. tempDir
     * is made where a path in it is handed out (getHeadFile, generateUploadPath).
     */
    public static void createAppDirs()
    {
        // Each folder is made only if absent, so repeated calls leave existing folders untouched.
        File file = new File(appRootDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(voiceDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(imageDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(fileDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(avatarDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(appRootDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(courseVideoDir);
        if (!file.exists())
        {
            file.mkdir();
        }

        file = new File(xlogDir);
        if (!file.exists())
        {
            file.mkdir();
        }
    }

    /**
     * Index 3 gives tempDir + "/3_upload.jpg". Unlike generateUploadPath, this does not create
     * tempDir.
     */
    public static String getUploadPath(int index)
    {
        return tempDir + "/" + index + "_upload.jpg";
    }
}
