/*
 * Wraps a TaskAwardPackage together with a current coin amount, an int ratio and a list of
 * TaskAwardRevenueItem entries. Gson decodes all of them from JSON into nested objects.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskAwardRevenue {
    public TaskAwardRevenue(){

    }

    @SerializedName("taskAwardPackage")
    private TaskAwardPackage taskAwardPackage;

    @SerializedName("currentRevenueCoin")
    private int currentRevenueCoin;

    @SerializedName("ratio")
    private int ratio;

    /**
     * The annotation string must match the JSON key listTaskAwardReveue character for character.
     * Changing it here alone would leave the list null.
     */
    @SerializedName("listTaskAwardReveue")
    private List<TaskAwardRevenueItem> listTaskAwardReveue;

    public TaskAwardPackage getTaskAwardPackage() {
        return taskAwardPackage;
    }

    public void setTaskAwardPackage(TaskAwardPackage taskAwardPackage) {
        this.taskAwardPackage = taskAwardPackage;
    }

    public int getCurrentRevenueCoin() {
        return currentRevenueCoin;
    }

    public void setCurrentRevenueCoin(int currentRevenueCoin) {
        this.currentRevenueCoin = currentRevenueCoin;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object. It is null
     * when the key was absent.
     */
    public List<TaskAwardRevenueItem> getListTaskAwardReveue() {
        return listTaskAwardReveue;
    }

    public void setListTaskAwardReveue(List<TaskAwardRevenueItem> listTaskAwardReveue) {
        this.listTaskAwardReveue = listTaskAwardReveue;
    }
}
