/*
 * Asks the user to confirm before the file on the current preview page is deleted. A click builds
 * an AlertDialog with yes and no buttons from string resources. The yes handler deletes the file
 * at activity.currentPosition from disk and tells the activity to drop that index through
 * removeFile. The no handler only cancels the dialog.
 */
package ads;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewDeleteClickListener implements View.OnClickListener {
    public final FullPreviewActivityView activity;

    @Override
    public final void onClick(View view) {
        // Both buttons are set on the same builder before create() is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        CharSequence buttonText = activity.getResources().getString(R.string.yes);
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The index is read when yes is pressed, so it is whatever the page-change
                // listener last stored; removeFile runs only if File.delete returned true,
                // otherwise the list is left untouched.
                if (activity.imageFiles.get(activity.currentPosition).delete()) {
                    activity.removeFile(activity.currentPosition);
                }

            }
        };
        builder.setPositiveButton(buttonText, deleteListener);
        buttonText = activity.getResources().getString(R.string.no);
        DeleteCancelListener cancelListener = new DeleteCancelListener();
        builder.setNegativeButton(buttonText, cancelListener);
        // The title is set on the created dialog, after both buttons were added to the builder.
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        alertDialog.show();
    }

    public FullPreviewDeleteClickListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    /**
     * Holds no state; cancel closes the dialog without touching any file or the activity's list.
     */
    public static final class DeleteCancelListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
