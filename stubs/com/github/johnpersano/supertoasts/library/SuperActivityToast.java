// Stand-in for SuperToasts' SuperActivityToast: show() posts the text as a plain android.widget.Toast
// (the system draws text toasts itself since API 30, so colour, frame and animation stay in the Style).
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.widget.Toast;

public class SuperActivityToast {

    private final Context context;
    private final Style style;
    private String text = "";

    private SuperActivityToast(Context context, Style style) {
        this.context = context;
        this.style = style;
    }

    public static SuperActivityToast create(Context context, Style style, int type) {
        style.type = type;
        return new SuperActivityToast(context, style);
    }

    public SuperActivityToast setText(String text) {
        this.text = text;
        return this;
    }

    public SuperActivityToast setDuration(int duration) {
        style.duration = duration;
        return this;
    }

    public SuperActivityToast setFrame(int frame) {
        style.frame = frame;
        return this;
    }

    public SuperActivityToast setColor(int color) {
        style.color = color;
        return this;
    }

    public SuperActivityToast setTextColor(int textColor) {
        style.messageTextColor = textColor;
        return this;
    }

    public SuperActivityToast setAnimations(int animations) {
        style.animations = animations;
        return this;
    }

    public void show() {
        // Toast.LENGTH_SHORT lasts 2 s: longer durations get LENGTH_LONG.
        Toast.makeText(context, text, style.duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
