/*
 * Gson-mapped holder of six string fields, each written under a JSON key equal to its field name.
 * Every setter stores its argument as given, with no check on emptiness, length or format.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a translation, sent alone or inside CoinManagerInput.translaterItem.
 */
public class TranslaterInput {

    @SerializedName("name")
    private String name;

    @SerializedName("userId")
    private String userId;

    @SerializedName("targetName")
    private String targetName;

    /**
     * Nothing here limits the length of the text or rejects an empty string. A text that is left
     * null is dropped from the JSON by Gson's default settings.
     */
    @SerializedName("text")
    private String text;

    /**
     * Plain strings: neither language code is checked against any list of codes before sending.
     */
    @SerializedName("sourceLanguageCode")
    private String sourceLanguageCode;

    @SerializedName("targetLanguageCode")
    private String targetLanguageCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSourceLanguageCode() {
        return sourceLanguageCode;
    }

    public void setSourceLanguageCode(String sourceLanguageCode) {
        this.sourceLanguageCode = sourceLanguageCode;
    }

    public String getTargetLanguageCode() {
        return targetLanguageCode;
    }

    public void setTargetLanguageCode(String targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
    }
}
