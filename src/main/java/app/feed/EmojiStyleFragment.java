/*
 * Displays one styled text passed in through arguments and wires three buttons: copy to the
 * clipboard, send to one app, or share through the system chooser. onCreateView builds an
 * EmojiStyleHolder that looks up the views once and stores it as the root view's tag. The click
 * listeners capture the final style string, so every button acts on the text read at creation.
 */
package app.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.apputils.TabView;

/**
 * Shows one styled text from the "style" argument, with a count under "getCount". The buttons copy
 * it, send it to WhatsApp or open a share chooser.
 */
public class EmojiStyleFragment extends Fragment {


    public EmojiStyleFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_emojistyle, container, false);
        EmojiStyleHolder holder=new EmojiStyleHolder(view);
        // The holder is kept as the root view's tag; nothing in this class reads it back.
        view.setTag(holder);
        // The fragment must be created with an arguments Bundle, since getArguments returns null
        // otherwise; both keys are read with getString, which returns null for a value stored
        // under another type.
        final String style=getArguments().getString("style");
        String count=getArguments().getString("getCount");
        holder.styleView.setText(style);
        holder.countView.setText(count);
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "text" is only the clip's label; the copied content is the style string as plain
                // text.
                ClipData clip = ClipData.newPlainText("text", style);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(requireActivity(), "Copy..", Toast.LENGTH_SHORT).show();
            }
        });
        holder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true sends to a single package; the share button below passes false to open the
                // chooser.
                shareStatus(true,style);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStatus(false,style);
            }
        });
        return view;
    }

    /**
     * When toWhatsApp is true the share targets the WhatsApp package. When false the system chooser opens.
     */
    public void shareStatus(boolean toWhatsApp,String style) {
        // One plain-text ACTION_SEND carrying the style as EXTRA_TEXT serves both branches.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, style);
        if(toWhatsApp) {
            try {
                // Restricting to one package makes startActivity throw ActivityNotFoundException
                // when that app is absent or disabled, which the catch turns into a toast.
                whatsappIntent.setPackage("com.whatsapp");
                requireActivity().startActivity(whatsappIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(requireActivity(), "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
            }
        }else {
            // The chooser lets the user pick any app that handles text/plain.
            requireActivity().startActivity(Intent.createChooser(whatsappIntent, "share via"));
        }

    }
    /**
     * Keeps the views from one inflated fragment_emojistyle; styleView is a TabView and takes
     * setText like a TextView.
     */
    public class EmojiStyleHolder{
        public TabView styleView;
        public TextView countView;
        public LinearLayout copyButton,whatsAppButton,shareButton;
        public EmojiStyleHolder(View view) {
            this.styleView=view.findViewById(R.id.txtEmojiStyleId);
            this.countView=view.findViewById(R.id.txtEmojiCountId);
            this.copyButton=view.findViewById(R.id.copyStyleId);
            this.whatsAppButton=view.findViewById(R.id.whatsAppStyleId);
            this.shareButton=view.findViewById(R.id.moreShareStyleId);
        }
    }
}
