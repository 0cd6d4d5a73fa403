// Stand-in for CountryCodePicker (com.rilixtech), not served here: a Spinner of countries with their calling codes,
// both from the served libphonenumber, the names from Locale.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {

    // Hint enabled (the library's mIsHintEnabled).
    public boolean isHintEnabled = true;

    private final List<String> callingCodes = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private TextView registeredView;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<String[]> rows = new ArrayList<>();
        for (String iso : phoneNumbers.getSupportedRegions()) {
            rows.add(new String[] {new Locale("", iso).getDisplayCountry(), iso, String.valueOf(phoneNumbers.getCountryCodeForRegion(iso))});
        }
        rows.sort((x, y) -> x[0].compareToIgnoreCase(y[0]));
        int selected = 0;
        String deviceCountry = Locale.getDefault().getCountry();
        for (String[] row : rows) {
            if (row[1].equalsIgnoreCase(deviceCountry)) {
                selected = labels.size();
            }
            labels.add(row[0] + " (+" + row[2] + ")");
            callingCodes.add(row[2]);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        if (!labels.isEmpty()) {
            setSelection(selected);
        }
    }

    public void setRegisteredPhoneNumberTextView(TextView textView) {
        registeredView = textView;
    }

    // Sets the registered view's hint to the chosen country and its code.
    public void setPhoneNumberHint() {
        int i = selectedIndex();
        if (registeredView != null && i >= 0) {
            // The hint here is the picker's label, such as "Germany (+49)"; the library sets an
            // example phone number of the chosen country, taken from libphonenumber, as the hint.
            registeredView.setHint(labels.get(i));
        }
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (isHintEnabled) {
            setPhoneNumberHint();
        }
    }

    private String selectedCode() {
        int i = selectedIndex();
        return i < 0 ? "" : callingCodes.get(i);
    }

    public String getFullNumberWithPlus() {
        String number = registeredView == null ? "" : registeredView.getText().toString();
        return "+" + selectedCode() + number.replaceAll("[^0-9]", "");
    }

    private int selectedIndex() {
        if (callingCodes.isEmpty()) {
            return -1;
        }
        int i = getSelectedItemPosition();
        return i < 0 || i >= callingCodes.size() ? 0 : i;
    }
}
