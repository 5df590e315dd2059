/*
 * The language screen's two buttons. Kind 0 (header) goes back. Kind 1 (done) saves the selected
 * language, makes it the app's locale and goes on to the home screen: on the first run with the
 * uri the app was opened with, later from the settings as a fresh task so that every screen
 * shows the new language.
 */
package app.language;

import android.content.Intent;
import android.view.View;

import app.model.LanguageContent;

import com.google.android.gms.internal.measurement.AppContextHolder;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.language.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (activity.adapter == null) {
            return;
        }
        for (Object item : activity.adapter.items) {
            LanguageContent language = (LanguageContent) item;
            if (language.isSelected) {
                activity.getSharedPref().setLocale(language.locale);
                App.instance.locale = language.locale;
                AppContextHolder.locale = language.locale;
                break;
            }
        }
        Intent intent = new Intent(activity, MainDocumentActivity.class);
        intent.setData(activity.getIntent().getData());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (intent.getData() != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
