// Stand-in for the B4A runtime: File, files in the app's folders and its assets (asset names looked up in lower case).
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul))
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName.toLowerCase(BA.cul));
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    // Names of the files in dir (an empty list for a missing folder).
    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        String[] names = dir.equals(ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        if (names != null)
            l.getObject().addAll(Arrays.asList(names));
        return l;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = open(dirSource, fileSource);
        OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } finally {
            in.close();
            out.close();
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = open(dir, fileName);
        try {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                b.write(buf, 0, n);
            return b.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
