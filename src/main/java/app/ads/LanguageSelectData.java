package app.ads;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.data.LanguageBean;

import app.adapter.LanguageAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Groups the language list with its activity and adapter. items is the list passed in, not a copy.
 * A tap on a row ticks that language alone and makes it the activity's choice.
 */
public final class LanguageSelectData implements Function1<LanguageBean, Unit> {
    public final List items;
    public final LanguageSelectActivity activity;
    public final LanguageAdapter adapter;

    public LanguageSelectData(List arrayList, LanguageSelectActivity languageSelectActivity, LanguageAdapter languageAdapter) {
        this.items = arrayList;
        this.activity = languageSelectActivity;
        this.adapter = languageAdapter;
    }

    @Override
    public final Unit invoke(LanguageBean bean) {
        for (Object item : this.items) {
            ((LanguageBean) item).setChecked(false);
        }
        bean.setChecked(true);
        // The stored value is the name MainActivity.attachBaseContext maps to a locale; the
        // other languages store their shown name, which keeps the device locale.
        String name = bean.getLanguageName();
        switch (name) {
            case "Indonesia":
                this.activity.currentLanguage = "indonisia";
                break;
            case "Português":
                this.activity.currentLanguage = "Portugues";
                break;
            case "Türkçe":
                this.activity.currentLanguage = "Turkçe";
                break;
            case "Français":
                this.activity.currentLanguage = "francais";
                break;
            case "Español":
                this.activity.currentLanguage = "Espanol";
                break;
            case "Italiano":
                this.activity.currentLanguage = "itali";
                break;
            case "हिंदी":
                this.activity.currentLanguage = "hindi";
                break;
            default:
                this.activity.currentLanguage = name;
                break;
        }
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
