/*
 * Inflates one layout and asks styledText for the string to show, built from the fragment's
 * arguments. The copy, WhatsApp and share buttons are all wired to that same string. Subclasses
 * change only styledText, while view building, the clipboard copy and shareText stay here, so
 * every page of this kind behaves alike on its own text.
 */
package fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.apputils.TabView;

/**
 * One page of DetailArtStyleActivityView: the text art of the "style" argument (a R.array.art_style
 * entry) as it is, with copy, WhatsApp and share buttons. The text and name style pages are the
 * same page with their own styledText.
 */
public class ArtStyleFragment extends Fragment {

    /**
     * The framework re-creates fragments through a public no-argument constructor, so all input
     * comes from the arguments bundle rather than from constructor parameters.
     */
    public ArtStyleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artstyle, container, false);
        TabView styleView = rootView.findViewById(R.id.txtArtStyleId);
        LinearLayout copyButton = rootView.findViewById(R.id.copyStyleId);
        LinearLayout whatsAppButton = rootView.findViewById(R.id.whatsAppStyleId);
        LinearLayout moreButton = rootView.findViewById(R.id.moreShareStyleId);

        // Worked out once per view and captured as a final string by all three listeners, so they
        // copy and share exactly what the page shows.
        final String styledText = styledText(getArguments());
        styleView.setText(styledText);

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "text" is only the clip's label; the clip's content is styledText.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", styledText));
                Toast.makeText(requireActivity(), "Copy..", Toast.LENGTH_SHORT).show();
            }
        });
        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareText(true, styledText);
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareText(false, styledText);
            }
        });
        return rootView;
    }

    /** The text the page shows, copies and shares. */
    protected String styledText(Bundle args) {
        // getString gives null when the bundle has no "style" key, and that null is then what the
        // buttons copy and share.
        return args.getString("style");
    }

    /**
     * WhatsApp is targeted by package name, with a toast if it is missing; otherwise a chooser
     * opens.
     */
    public final void shareText(boolean shareWithWhatsApp, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (shareWithWhatsApp) {
            try {
                // With a package set, startActivity throws ActivityNotFoundException when WhatsApp
                // is absent or cannot take the intent, and the catch turns that into a toast.
                intent.setPackage("com.whatsapp");
                requireActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireActivity(), "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        requireActivity().startActivity(Intent.createChooser(intent, "share via"));
    }
}
