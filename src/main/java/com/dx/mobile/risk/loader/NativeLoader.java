/*
 * Loads a native library by name, falling back from System.loadLibrary to copies found on disk or
 * extracted from the installed APK. loadLibrary drives the search: first the app's
 * nativeLibraryDir, then the class loader's findLibrary path, then each ABI from getAbiCandidates
 * through findLibInApk. extractLib copies a zip entry into a per-ABI folder under the data dir's
 * code_cache and names the file with an eight-digit hex hash. A file already at that name is
 * reused, and other copies for the same library are deleted. If every route fails, the original
 * LinkageError from System.loadLibrary is rethrown.
 */
package com.dx.mobile.risk.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {
    public static final String TAG = "DXRisk";
    /**
     * ELF e_machine codes that detectAbi compares against the header byte of the running process's
     * executable.
     */
    public static final int ELF_MACHINE_ARM = 40;
    public static final int ELF_MACHINE_X86 = 3;
    public static final int ELF_MACHINE_X86_64 = 62;
    public static final int ELF_MACHINE_AARCH64 = 183;



    /**
     * Hashes UTF-8 bytes with HashUtils.hash32, whereas HashUtils.hash32String hashes two bytes
     * per char, so the two give different values for the same string. On
     * UnsupportedEncodingException it returns the fixed value 666.
     */
    public static int hashString(String input) {
        try {
            byte[] bytes = input.getBytes("UTF-8");
            return HashUtils.hash32(bytes, bytes.length);
        } catch (UnsupportedEncodingException e) {
            return 666;
        }
    }

    /**
     * Opens apkFile as a zip archive and extracts through extractLib into the app's data dir. When
     * loadFromFile runs from loadLibrary's on-disk branch, abi is null and goes into the cache
     * directory name as "null".
     */
    public static File resolveCachedLib(Context context, File apkFile, String soName, String abi) {
        String dataDir = context.getApplicationInfo().dataDir;
        File result = extractLib(apkFile, String.format("", soName), new File(dataDir), "", abi, soName);
        return result;
    }

    /**
     * For example, abi arm64-v8a and soName foo give the entry lib/arm64-v8a/libfoo.so inside the
     * APK at sourceDir. Returns null when that entry is absent.
     */
    public static File findLibInApk(Context context, String soName, String abi) {
        String dataDir = context.getApplicationInfo().dataDir;
        File result = extractLib(new File(context.getApplicationInfo().sourceDir), String.format("lib/%s/lib%s.so", abi, soName),
                new File(dataDir), "", abi, soName);
        return result;
    }

    /**
     * Returns null if the entry is missing, otherwise the cached file, whether existing or freshly
     * copied. Any IOException from opening, copying or closing is rethrown unchecked, so callers
     * see it even though no throws clause is declared.
     */
    public static File extractLib(File apk, String entryPath, File dataRoot, String flag, String abi, String soName) {
        try {
            ZipFile zip = null;
            File result = null;
            try {
                zip = new ZipFile(apk);
                ZipEntry entry = zip.getEntry(entryPath);
                if (entry == null) {
                    return null;
                }

                int entryHash = hashString(String.format("", "", Long.valueOf(entry.getTime()), Long.valueOf(entry.getCrc()), Long.valueOf(entry.getSize())));

                // %08x prints the int as eight lowercase hex digits, using two's complement for
                // negatives: 0x1a2b gives lib<soName>_00001a2b.so, and -1 gives ffffffff.
                File cacheFile = new File(dataRoot, String.format("code_cache/lib_risk_%s_%s/lib%s_%08x.so", flag, abi, soName, Integer.valueOf(entryHash)));
                // Only the name is checked, not the contents, so a file already at this path is
                // reused as it is.
                if (cacheFile.exists()) {
                    result = cacheFile;
                    return result;
                }

                File cacheDir = cacheFile.getParentFile();
                cacheDir.mkdirs();
                // Copying into a temp file in the same directory and renaming afterwards means a
                // partly written file never carries cacheFile's name, which the exists check above
                // would accept.
                File tempFile = File.createTempFile("tmp_risk", "", cacheDir);
                copyEntry(zip, entry, tempFile);
                tempFile.renameTo(cacheFile);

                // Runs after the rename so the new copy, passed as keepName, survives; cleanup
                // errors are swallowed because the extracted file is already usable.
                try {
                    deleteStaleLibs(cacheDir, soName, cacheFile.getName());
                } catch (Exception e) {
                    // ignore cleanup errors
                }
                result = cacheFile;
                return result;
            } finally {
                if (zip != null) {
                    zip.close();
                }
            }
        } catch (IOException e) {
            // The throw keyword lets the compiler treat this path as ended; rethrow itself throws
            // e unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Offset 18 is where e_machine starts in an ELF header; reading one byte covers the four codes
     * below, all of which are under 256, in a little-endian file.
     */
    public static String detectAbi() {
        String abi = "";
        File selfElf = new File("/proc/self/exe");
        try {
            RandomAccessFile raf = new RandomAccessFile(selfElf, "");
            raf.seek(18);
            // read returns -1 at end of file, which lands in the default branch; on any exception
            // or unknown code, abi keeps its initial value and only a log line records the
            // failure.
            int machine = raf.read();
            raf.close();
            switch (machine) {
                case ELF_MACHINE_X86:
                    abi = "";
                    break;
                case ELF_MACHINE_ARM:
                    abi = "";
                    break;
                case ELF_MACHINE_X86_64:
                    abi = "";
                    break;
                case ELF_MACHINE_AARCH64:
                    abi = "";
                    break;
                default:
                    Log.e("DXRisk", "get machine abi error, try arm");
                    break;
            }
        } catch (Exception e) {
            Log.e("DXRisk", "get machine abi error, try arm", e);
        }
        return abi;
    }

    /**
     * Requires a non-null ctx and a bare name without '/', because the name is inserted into
     * lib%s.so file and entry paths; either violation throws UnsatisfiedLinkError before any load
     * attempt.
     */
    public static void loadLibrary(Context ctx, String soName) {
        if (ctx == null) {
            throw new UnsatisfiedLinkError("context is null");
        }
        if (soName.contains("/")) {
            throw new UnsatisfiedLinkError("libName is not validate " + soName);
        }
        try {
            System.loadLibrary(soName);
        } catch (LinkageError loadError) {
            // System.loadLibrary has failed, so look first in nativeLibraryDir; for example, foo
            // maps to <nativeLibraryDir>/libfoo.so.
            File libFile = new File(ctx.getApplicationInfo().nativeLibraryDir, String.format("lib%s.so", soName));
            if (!libFile.exists()) {
                try {
                    // A failing cast or call is ignored. A path containing "!/" points inside an
                    // archive, not at a standalone file, so it is skipped.
                    ClassLoader appLoader = NativeLoader.class.getClassLoader();
                    String path = ((BaseDexClassLoader) appLoader).findLibrary(soName);
                    if (path != null && !path.contains("!/")) {
                        libFile = new File(path);
                    }
                } catch (Exception e) {
                    // fall through
                }
            }
            // A file found on disk gets a single loadFromFile attempt with a null abi; if that
            // attempt fails, the ABI loop is skipped and loadError is thrown.
            if (libFile.exists()) {
                try {
                    loadFromFile(ctx, soName, libFile, null);
                    return;
                } catch (LinkageError e) {
                    // fall through to the original error
                }
            } else {
                // Candidate ABIs are tried in order. Exceptions for one ABI are logged and a
                // LinkageError skips to the next, so one bad ABI does not end the search.
                List<String> abis = getAbiCandidates();
                Iterator<String> it = abis.iterator();
                while (it.hasNext()) {
                    String abi = it.next();
                    try {
                        libFile = findLibInApk(ctx, soName, abi);
                        if (libFile != null && libFile.exists()) {
                            try {
                                loadFromFile(ctx, soName, libFile, abi);
                                return;
                            } catch (LinkageError e) {
                                // try the next abi
                            }
                        }
                    } catch (Exception e) {
                        Log.e("DXRisk", "fail load ", e);
                    }
                }
            }
            // Reports the original System.loadLibrary failure rather than any fallback's error.
            throw loadError;
        }
    }

    /**
     * On API 23 and later it first tries System.load directly, then falls back to extracting
     * through resolveCachedLib. Extraction exceptions are logged and end in the
     * UnsatisfiedLinkError below. A LinkageError from loading the cached copy propagates instead,
     * and loadLibrary catches both kinds as LinkageError.
     */
    public static void loadFromFile(Context ctx, String soName, File libFile, String abi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String fullPath = String.format("", libFile.getAbsolutePath(), soName);
            try {
                System.load(fullPath);
                return;
            } catch (LinkageError e) {
                // fall through
            }
        }
        try {
            File cached = resolveCachedLib(ctx, libFile, soName, abi);
            if (cached != null) {
                System.load(cached.getAbsolutePath());
                return;
            }
        } catch (Exception e) {
            Log.w("DXRisk", "fail to extract m4", e);
        } catch (LinkageError e) {
            throw e;
        }
        // Nothing was loaded: callers treat a LinkageError as this file failing to load.
        throw new UnsatisfiedLinkError("fail to load " + libFile);
    }

    /**
     * Deletes only regular files whose names start with lib<soName>_ and differ from keepName,
     * subject also to the suffix test, so other libraries' copies stay. listFiles returns null for
     * a missing or unreadable directory, which makes the call a no-op.
     */
    public static void deleteStaleLibs(File cacheDir, String soName, String keepName) {
        String prefix = "lib" + soName + "_";
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    String name = f.getName();
                    if (!name.equals(keepName) && name.endsWith("") && name.startsWith(prefix)) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Keeps insertion order and skips duplicates. An incoming armeabi is rewritten before the
     * duplicate check, and each newly added armeabi-v7a is followed by armeabi as its fallback.
     */
    public static void addAbi(List<String> list, String abi) {
        if (abi.equals("armeabi")) {
            abi = "";
        }
        if (list.contains(abi)) {
            return;
        }
        list.add(abi);
        if (abi.equals("armeabi-v7a")) {
            list.add("armeabi");
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns 0 or -1; out is closed before in, and both
     * close even if a read or write throws.
     */
    public static void copyEntry(ZipFile zipFile, ZipEntry entry, File dst) throws IOException {
        InputStream in = zipFile.getInputStream(entry);
        try {
            FileOutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[4096];
                while (true) {
                    int len = in.read(buf);
                    if (len > 0) {
                        out.write(buf, 0, len);
                    } else {
                        break;
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * The ABI detected from the running executable goes first, then the device's ABIs in platform
     * order. For example, device ABIs arm64-v8a and armeabi-v7a contribute arm64-v8a, armeabi-v7a
     * and armeabi.
     */
    public static List<String> getAbiCandidates() {
        List<String> candidates = new ArrayList<>();
        addAbi(candidates, detectAbi());
        String[] supported = getDeviceAbis();
        for (String abi : supported) {
            addAbi(candidates, abi);
        }
        return candidates;
    }

    /**
     * Before Lollipop, or when SUPPORTED_ABIS is empty, it falls back to CPU_ABI, adding CPU_ABI2
     * only when that is non-empty.
     */
    public static String[] getDeviceAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[]{Build.CPU_ABI};
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves as its own type; at the call
        // site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
