/*
 * Holds fixed folder locations under external storage's Download/GB Version and wraps platform
 * intents for launching other apps, sharing images and videos, and queueing downloads. The File
 * and path fields are built once in the static block when the class loads; createFolders makes the
 * directories, and downloadFile saves into the same tree when given one of the path strings. Most
 * helpers are static and take a Context on each call, while isNetworkConnected reads appContext,
 * which only the constructor sets, so an instance must exist before it is used. Several helpers
 * catch start-up failures and report them in toasts.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;

public final class DownloadHelper {
    /**
     * Shared by all instances; each new DownloadHelper overwrites it with its own context.
     */
    public static Context appContext;
    public static File facebookDir;
    /**
     * Relative to the public Downloads folder, with a leading and a trailing '/', which is the
     * form downloadFile expects: downloadFile(url, facebookPath, ctx, "a.mp4") saves Download/GB
     * Version/Facebook/a.mp4, which lies inside facebookDir.
     */
    public static String facebookPath;
    public static File instaDir;
    public static String instaPath;
    public static final File mojDir;
    public static File roposoDir;
    public static File tiktokDir;
    public static File trendingDir;
    public static File twitterDir;
    public static File whatsappDir;
    public static String whatsappPath;
    /**
     * Acts on any real download id. A missing extra reads as -1 and is ignored, and the receiver
     * then stays registered.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (-1L != downloadId) {
                Toast.makeText(context,"Download completed", Toast.LENGTH_SHORT).show();
                context.unregisterReceiver(downloadReceiver);
            }
        }
    };

    static {
        // Every location is resolved against getExternalStorageDirectory once, at class load, so
        // the values stay fixed for the life of the process.
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Chingari");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Facebook1");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Josh");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Mitron");
        mojDir = new File(
                Environment.getExternalStorageDirectory() + "/Download/GB Version/Moj");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Mxtakatak");
        facebookPath = "/GB Version/Facebook/";
        facebookDir = new File(
                Environment.getExternalStorageDirectory() + "/Download/GB Version/Facebook");
        instaPath = "/GB Version/Insta/";
        instaDir = new File(Environment.getExternalStorageDirectory()
                + "/Download/GB Version/Insta");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Insta1");
        roposoDir = new File(
                Environment.getExternalStorageDirectory() + "/Download/GB Version/Roposo");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/ShareChat");
        new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/SnackVideo");
        tiktokDir = new File(
                Environment.getExternalStorageDirectory() + "/Download/GB Version/Tiktok");
        trendingDir =
                new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/Trending");
        twitterDir = new File(
                Environment.getExternalStorageDirectory() + "/Download/GB Version/Twitter");
        whatsappPath = "/GB Version/Whatsapp/";
        whatsappDir = new File(Environment.getExternalStorageDirectory()
                + "/Download/GB Version/Whatsapp");
    }

    public DownloadHelper(Context context) {
        appContext = context;
    }



    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * entry, which leads to the not-available toast instead of an exception.
     */
    public static void openApp(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            showToast(context, context.getResources()
                    .getString(R.string.app_not_available));
        }
    }

    /**
     * Creates each of the eight folders that is missing; mkdirs also makes the shared GB Version
     * parent on the first one, and its result is not checked, so a failed creation goes
     * unreported.
     */
    public static void createFolders() {
        if (!facebookDir.exists()) {
            facebookDir.mkdirs();
        }
        if (!instaDir.exists()) {
            instaDir.mkdirs();
        }
        if (!tiktokDir.exists()) {
            tiktokDir.mkdirs();
        }
        if (!twitterDir.exists()) {
            twitterDir.mkdirs();
        }
        if (!whatsappDir.exists()) {
            whatsappDir.mkdirs();
        }
        if (!trendingDir.exists()) {
            trendingDir.mkdirs();
        }
        if (!roposoDir.exists()) {
            roposoDir.mkdirs();
        }
        File file = mojDir;
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Writes Hide to standard output only; nothing on screen changes.
     */
    public static void logHide() {
        System.out.println("Hide");
    }

    /**
     * Treats null, empty, and the texts null and 0 in any letter case as empty: NULL and 0 give
     * true, while 00 and a single space give false.
     */
    public static boolean isEmptyValue(String value) {
        return value == null || value.length() == 0 || value.equalsIgnoreCase("null")
                || value.equalsIgnoreCase("0");
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centred on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Inserts the image at imagePath into MediaStore and shares the returned content URI. Every call
     * adds another media entry. Any exception is printed and told in a toast; no chooser appears.
     */
    public static void shareImage(Context context, String imagePath) {
        Intent chooser;
        try {
            // The share text from share_txt travels with the image as EXTRA_TEXT.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources()
                    .getString(R.string.share_txt));
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), imagePath, "", null)));
            shareIntent.setType("image/*");
            // The chooser lets the user pick the receiving app each time.
            chooser = Intent.createChooser(shareIntent, context.getResources()
                    .getString(R.string.share_image_via));
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "Could not share this image");
        }
    }


    public static void shareToWhatsapp(Context context, String path, boolean isVideo) {
        // A plain file path (FullPreview) becomes a file URI; URI strings are parsed as they are.
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // setPackage limits the intent to that one app; if it is absent, startActivity throws, and
        // the catch below turns that into the not-installed toast.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // isVideo selects the video MIME type; otherwise the stream is shared as an image.
        intent.setType(isVideo ? "video/*" : "image/*");
        // So WhatsApp can read a content URI it does not own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, context.getResources()
                    .getString(R.string.whatsapp_not_installed));
        }
    }



    public static void shareVideo(Context context, String path) {
        // The caller passes a file path, so it is shared as a file URI.
        Uri uri = Uri.fromFile(new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type is always video/mp4, whatever the file's real format.
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Only ActivityNotFoundException is caught here; its toast is long and uncentred, unlike
        // showToast.
        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getResources()
                    .getString(R.string.no_app_installed), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * path must be relative to the public Downloads folder and end with '/'; title becomes the
     * file name. The start toast appears before enqueue, and the download id is not kept.
     */
    public static void downloadFile(String url, String path, Context context, String title) {
        showToast(context, context.getResources()
                .getString(R.string.download_started));

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The flags are ORed, so the download may run over Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The notification stays visible while downloading and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Appending an empty string turns a null title into the text null, which would then also
        // be the file name.
        request.setTitle(title + "");
        request.setVisibleInDownloadsUi(true);
        // With path /GB Version/Insta/ and title x.jpg, the file lands at Download/GB
        // Version/Insta/x.jpg in shared storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path + title);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);

        try {
            // The scan path is rebuilt the same way as the destination, as the public Downloads
            // folder plus path plus title, and the scan is requested right after enqueue rather
            // than on completion.
            MediaScannerConnection.scanFile(
                    context, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + path + title)
                            .getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {


                        // Completion is ignored; the listener only satisfies the call.
                        @Override
                        public final void onScanCompleted(String path, android.net.Uri uri) {
                        }
                    });

        } catch (Exception e) {
            // Scanning errors are printed and do not undo the queued download.
            e.printStackTrace();
        }

    }



    /**
     * activeNetworkInfo is null when there is no default network, giving false; a network that
     * exists but is still connecting also gives false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
