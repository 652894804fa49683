package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson result of a translation. translatedText is null when nothing was translated.
 */
public class TranslaterOutput {

    @SerializedName("translatedText")
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }
}
