/*
 * Shows a dialog for picking a source and a target language among the offline packages the view
 * model reports, preselecting the pair saved in preferences. The spinners store their picks as
 * positions into that package list. Done maps those positions back through the full language list
 * to get codes and mic codes, saves all four, asks the view model to add both packages and
 * restarts the activity. Exit only stores the showDialog flag, and so does Done without the
 * checkbox or both picks. Because the dialog is not cancelable, one of the two buttons has to
 * close it.
 */
package com.eltefen.translatoroff.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltefen.translatoroff.model.Language;
import com.eltefen.translatoroff.model.LanguageItem;
import com.eltefen.translatoroff.model.TranslatorViewModel;
import com.eltefen.util.AppUtils;
import com.eltefen.util.PreferenceStore;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * One-time language chooser. Spinners list only the offline packages; on Done the chosen packages'
 * codes are looked up in the languages list.
 */
public class LanguagePickerDialog implements View.OnClickListener {
    private final Activity activity;
    /**
     * Positions into offlinePackages, not into languages; -1 means that spinner has reported no
     * selection yet.
     */
    private int sourcePosition = -1;
    private int targetPosition = -1;
    private final List<LanguageItem> languages;
    private final TranslatorViewModel viewModel;
    private final List<Language> offlinePackages;
    private String targetLangCode;
    private String sourceLangCode;
    private final Dialog dialog;
    private final CheckBox keyboardSwitch;

    public LanguagePickerDialog(Activity activity, List<LanguageItem> languages, TranslatorViewModel viewModel) {
        this.activity = activity;
        this.languages = languages;
        this.viewModel = viewModel;
        // Read once here; both spinners and the Done handler index this same list, so stored
        // positions stay aligned with it.
        offlinePackages = viewModel.getOfflinePackages();
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ot_offline_saved);

        final Spinner translateFromSp = dialog.findViewById(R.id.translateFromSp);
        final Spinner translateToSp = dialog.findViewById(R.id.translateToSp);

        // A single adapter serves both spinners because both list the same packages.
        SpinnerAdapter sp = new SpinnerAdapter(activity);
        translateFromSp.setAdapter(sp);
        translateToSp.setAdapter(sp);
        // Must run before the two setSelection calls, which need the saved codes.
        loadLanguageCodes();
        // findPosition gives -1 when the saved code matches no offline package.
        translateFromSp.setSelection(sp.findPosition(new Language(sourceLangCode)));
        translateToSp.setSelection(sp.findPosition(new Language(targetLangCode)));

        // Limit the dropdown height through the spinner's private popup field
        try {
            // A missing field or a popup of another type throws here, and the catch leaves the
            // default height; setHeight takes pixels.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            ListPopupWindow fromPopup = (ListPopupWindow) popup.get(translateFromSp);
            ListPopupWindow toPopup = (ListPopupWindow) popup.get(translateToSp);
            if (fromPopup != null)
                fromPopup.setHeight(800);
            if (toPopup != null)
                toPopup.setHeight(800);
        } catch (Exception ignored) {
        }

        translateFromSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stays -1 until the spinner reports a selection, as with no offline package;
                // Done then saves nothing.
                sourcePosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        translateToSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                targetPosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        keyboardSwitch = dialog.findViewById(R.id.cusKbSwitch);
        Typeface typeface = AppUtils.getRobotTypeface(activity);
        TextView exit = dialog.findViewById(R.id.otExit);
        exit.setOnClickListener(this);
        TextView done = dialog.findViewById(R.id.otDone);
        done.setOnClickListener(this);
        exit.setTypeface(typeface);
        done.setTypeface(typeface);
    }


    private void loadLanguageCodes() {
        final PreferenceStore preferenceStore = new PreferenceStore(activity);
        // Falls back to en and ur when no codes have been saved yet.
        sourceLangCode = preferenceStore.getStringOrDefault("src_code", "en");
        targetLangCode = preferenceStore.getStringOrDefault("tar_code", "ur");
    }

    public void show() {
        dialog.show();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.otDone:
                final PreferenceStore store;
                // Saving languages happens only with the checkbox on and both languages chosen;
                // otherwise Done acts like Exit and just sets the flag.
                if (keyboardSwitch.isChecked() && sourcePosition >= 0 && targetPosition >= 0) {
                    // Each picked package is matched by code in the full language list to get its
                    // mic code.
                    final LanguageItem source = findItem(offlinePackages.get(sourcePosition));
                    final LanguageItem target = findItem(offlinePackages.get(targetPosition));
                    targetLangCode = target.getCode();
                    sourceLangCode = source.getCode();
                    // Preferences are written before the restart below, so the new activity
                    // instance starts with them saved.
                    saveLanguages(source.getMicCode(), target.getMicCode(), sourceLangCode, targetLangCode);
                    viewModel.addOfflinePackage(new Language(sourceLangCode));
                    viewModel.addOfflinePackage(new Language(targetLangCode));
                    dialog.dismiss();
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                    AppUtils.showToast(activity, "Downloading...");
                } else {
                    store = new PreferenceStore(activity);
                    // Only this flag is written here; the language preferences keep their earlier
                    // values.
                    store.putFlag("showDialog", true);
                }
                dialog.dismiss();
                break;
            case R.id.otExit:
                store = new PreferenceStore(activity);
                store.putFlag("showDialog", true);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan by code that returns the first match, or null when no language has the package's
     * code.
     */
    private LanguageItem findItem(Language language) {
        for (LanguageItem item : languages) {
            if (item.getCode().equals(language.getCode())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Saves under src_code and tar_code, the keys loadLanguageCodes reads back, plus the two
     * mic-code keys.
     */
    private void saveLanguages(String srcMicCode, String tarMicCode, String srcCode, String tarCode) {
        final PreferenceStore preferenceStore = new PreferenceStore(activity);
        preferenceStore.putStringPref("src_mic_code", srcMicCode);
        preferenceStore.putStringPref("tar_mic_code", tarMicCode);
        preferenceStore.putStringPref("src_code", srcCode);
        preferenceStore.putStringPref("tar_code", tarCode);
    }

    /**
     * Non-static, so it reads the dialog's offlinePackages directly, and its positions are the
     * ones the selection listeners store.
     */
    private class SpinnerAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        SpinnerAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * indexOf compares with Language.equals and returns -1 when the list has no equal entry.
         */
        int findPosition(Language language) {
            return offlinePackages.indexOf(language);
        }

        @Override
        public int getCount() {
            return offlinePackages.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.ot_spinner_style, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Shows the name of the package at position i.
            holder.label.setText(offlinePackages.get(i).getName());
            return view;
        }
    }

    /**
     * Caches the single label view of an ot_spinner_style row.
     */
    private static class ViewHolder {
        final TextView label;

        ViewHolder(View v) {
            label = v.findViewById(R.id.fontTextView);
        }
    }
}
