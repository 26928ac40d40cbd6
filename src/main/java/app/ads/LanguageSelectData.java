package app.ads;

import com.calculator.converter.fast.LanguageSelectActivity;

import app.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the language list with its activity and adapter. items is the list passed in, not a copy.
 */
public final class LanguageSelectData {
    public final List items;
    public final LanguageSelectActivity activity;
    public final LanguageAdapter callback;

    public LanguageSelectData(ArrayList arrayList, LanguageSelectActivity languageSelectActivity, LanguageAdapter languageAdapter) {
        this.items = arrayList;
        this.activity = languageSelectActivity;
        this.callback = languageAdapter;
    }
}
