// Stand-in for SuperToasts' Style: the constants the app passes and the look of one toast.
package com.github.johnpersano.supertoasts.library;

public class Style {

    public static final int TYPE_STANDARD = 1;
    /** Milliseconds, like every toast duration here (callers also pass 1500 directly). */
    public static final int DURATION_VERY_SHORT = 1500;
    /** Callers also pass this frame as the literal 3. */
    public static final int FRAME_LOLLIPOP = 3;
    public static final int ANIMATIONS_POP = 4;

    public int type = TYPE_STANDARD;
    public int duration = DURATION_VERY_SHORT;
    public int frame = FRAME_LOLLIPOP;
    public int color;
    public int messageTextColor;
    public int animations = ANIMATIONS_POP;
}
