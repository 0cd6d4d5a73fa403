/*
 * Shows a number rewritten in a chosen style and lets the user copy or share the result.
 * onCreateView reads the "text" and "style" arguments, builds the styled string once and shows it.
 * It then wires three buttons to it: copy to clipboard, send straight to WhatsApp, or share
 * through the system chooser. Both share buttons go through shareText, which differs only in
 * whether the target package is fixed.
 */
package app.feed;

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

public class NumberStyleFragment extends Fragment {

    /**
     * Looks up the four views once so onCreateView can wire them without repeated findViewById
     * calls.
     */
    public final class ViewHolder {
        public TabView numberView;
        public LinearLayout copyButton;
        public LinearLayout whatsAppButton;
        public LinearLayout moreButton;

        public ViewHolder(View view) {
            numberView = view.findViewById(R.id.txtNumberStyleId);
            copyButton = view.findViewById(R.id.copyStyleId);
            whatsAppButton = view.findViewById(R.id.whatsAppStyleId);
            moreButton = view.findViewById(R.id.moreShareStyleId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_numberstyle, viewGroup, false);
        ViewHolder holder = new ViewHolder(rootView);
        // The holder is stored as the root view's tag, so it can be fetched from the view later.
        rootView.setTag(holder);

        // Both arguments must be present: getArguments() returns null when none were set, and a
        // missing key gives null here, which text.length() and style.split then cannot take.
        String text = getArguments().getString("text");
        String style = getArguments().getString("style");
        // Final because the three click listeners below read it when clicked, each getting the
        // same finished string.
        final StringBuilder styledText = new StringBuilder();

        // each digit of the text picks the matching entry of the space-separated style
        String[] styleParts = style.split(" ");
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // A character that is not a digit below the number of parts is skipped, so style needs
            // ten parts to cover 0 to 9. With style "a b c d e f g h i j", the text "205" becomes
            // "caf".
            int digit = Character.digit(ch, 10);
            if (digit >= 0 && digit < styleParts.length) styledText.append(styleParts[digit]);
        }

        holder.numberView.setText(styledText.toString());

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String textToCopy = styledText.toString();
                // Copies the styled string, not the original digits, under the clip label "text".
                ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", textToCopy));
                Toast.makeText(requireActivity(), "Copy..", Toast.LENGTH_SHORT).show();
            }
        });

        holder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareText(true, styledText.toString());
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareText(false, styledText.toString());
            }
        });

        return rootView;
    }

    public final void shareText(boolean shareWithWhatsApp, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (shareWithWhatsApp) {
            try {
                // setPackage limits the intent to WhatsApp; if no matching app can take it,
                // startActivity throws ActivityNotFoundException, which becomes a toast.
                intent.setPackage("com.whatsapp");
                requireActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireActivity(), "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
            }
            // Returns so a WhatsApp share never also opens the chooser.
            return;
        }
        // Any other share goes through the system chooser titled "share via".
        requireActivity().startActivity(Intent.createChooser(intent, "share via"));
    }
}
