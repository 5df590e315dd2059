/*
 * The settings screen's language picker: a dialog over SettingActivity with every supported
 * language (SupportedLanguages.ALL_LANGUAGES), the current one marked. OK saves the chosen one,
 * makes it the app's locale and starts the home screen again as a fresh task, so that every
 * screen shows the new language (as LanguageClickListener does after the first-run choice).
 */
package com.zalvifen.fileviewer.documentreader.feature.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ToolOptionsAdapter;
import app.model.LanguageContent;

import com.google.android.gms.internal.measurement.AppContextHolder;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;

import document.files.SupportedLanguages;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageContentFragment extends DialogFragment {
    public ToolOptionsAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Locale current = App.instance.getLocale();
        ArrayList languages = new ArrayList(SupportedLanguages.ALL_LANGUAGES);
        for (Object item : languages) {
            LanguageContent language = (LanguageContent) item;
            language.isSelected = language.locale.getLanguage().equals(current.getLanguage());
        }
        adapter = new ToolOptionsAdapter(3, 2);
        adapter.setItems(languages);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AlertDialog.Builder(requireContext())
                .setView(list)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> applySelected())
                .create();
    }

    /** Saves and applies the marked language; nothing happens when it is the current one. */
    public void applySelected() {
        for (Object item : adapter.items) {
            LanguageContent language = (LanguageContent) item;
            if (language.isSelected) {
                if (language.locale.getLanguage().equals(App.instance.getLocale().getLanguage())) {
                    return;
                }
                App.instance.getSharedPref().setLocale(language.locale);
                App.instance.setLocale(language.locale);
                AppContextHolder.locale = language.locale;
                Intent intent = new Intent(requireActivity(), MainDocumentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                requireActivity().startActivity(intent);
                requireActivity().finish();
                return;
            }
        }
    }
}
