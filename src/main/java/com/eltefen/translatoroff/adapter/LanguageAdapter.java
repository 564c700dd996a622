/*
 * Shows the translation languages with a code, a name and a download icon on each row, and lets
 * the user narrow the list by name and add or remove each language's offline package. The
 * constructor copies the starting entries into allItems, and filter always rebuilds the shown list
 * from that copy, so entries dropped by one search come back on the next. A tap on the icon reads
 * the entry's status, where 1 means downloaded. It then calls the view model to add or remove the
 * package, flips the status and the icon, and refreshes the list.
 */
package com.eltefen.translatoroff.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eltefen.translatoroff.model.Language;
import com.eltefen.translatoroff.model.LanguageItem;
import com.eltefen.translatoroff.model.TranslatorViewModel;
import com.eltefen.util.AppUtils;
import com.fsapps.english.urdu.dictionary.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends BaseAdapter {
    private final List<LanguageItem> items;
    private final LayoutInflater inflater;
    /**
     * Full copy taken at construction and searched by every filter call; entries added to the
     * shown list after that are not in it.
     */
    private final ArrayList<LanguageItem> allItems;
    private TranslatorViewModel viewModel;
    private final Context context;

    public LanguageAdapter(Context context, List<LanguageItem> items, TranslatorViewModel viewModel) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        allItems = new ArrayList<>();
        allItems.addAll(this.items);
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Matches a case-insensitive substring in the default locale: with English and Urdu, the text
     * "UR" keeps only Urdu, and an empty text restores every entry. The list passed to the
     * constructor is cleared and refilled in place, so the caller's list holds the filtered
     * contents too.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        items.clear();
        if (text.length() == 0) {
            items.addAll(allItems);
        } else {
            for (LanguageItem item : allItems) {
                if (item.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.ot_lang_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final LanguageItem item = items.get(position);
        holder.code.setText(item.getCode());
        holder.name.setText(item.getName());
        // Status 1 gets the downloaded icon; any other value gets the download icon.
        if (item.getStatus() == 1) {
            holder.downloadIcon.setImageResource(R.drawable.ic_downloaded_gray);
        } else {
            holder.downloadIcon.setImageResource(R.drawable.ic_download_gray);
        }
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled icon acts on its current entry.
        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context given to the constructor must be a FragmentActivity, or this cast
                // throws on the first tap.
                viewModel = new ViewModelProvider((FragmentActivity) context).get(TranslatorViewModel.class);
                final LanguageItem languageItem = LanguageAdapter.this.items.get(position);
                // Removal asks for confirmation first, while adding starts at once with no dialog.
                if (item.getStatus() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Are you want to delete offline " + languageItem.getName() + " package?");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Status becomes 0 only after the user confirms, so choosing No leaves
                            // the package, the status and the icon as they were.
                            viewModel.removeOfflinePackage(new Language(languageItem.getCode()));
                            holder.downloadIcon.setImageResource(R.drawable.ic_download_gray);
                            languageItem.setStatus(0);
                            items.set(position, languageItem);
                            AppUtils.showToast(context, "Offline package Removed");
                        }
                    });
                    builder.setNegativeButton(android.R.string.no, null);
                    builder.show();
                } else {
                    viewModel.addOfflinePackage(new Language(languageItem.getCode()));
                    holder.downloadIcon.setImageResource(R.drawable.ic_downloaded_gray);
                    languageItem.setStatus(1);
                    items.set(position, languageItem);
                    AppUtils.showToast(context, "Downloading...");
                }
                // Runs right after the tap, before any confirmation, so in the removal case it
                // redraws the unchanged row; a confirmed removal updates the icon directly in the
                // dialog callback.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    private static class ViewHolder {
        final TextView code;
        final TextView name;
        final ImageView downloadIcon;

        ViewHolder(View v) {
            code = v.findViewById(R.id.mCode);
            name = v.findViewById(R.id.mLang);
            downloadIcon = v.findViewById(R.id.image_listenV);
        }
    }
}
