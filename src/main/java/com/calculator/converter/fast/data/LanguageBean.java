/*
 * Plain mutable holder of a language name and a checked flag; unlike the other data classes it
 * accepts a null name and is not Serializable.
 */
package com.calculator.converter.fast.data;

public class LanguageBean {
    private String languageName;

    private boolean isChecked;

    public String getLanguageName() {
        return this.languageName;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
