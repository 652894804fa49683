// Stand-in for etsyblur's BlurConfig: the overlay colour, blur radius and async policy of a
// BlurDialogFragment, made with BlurConfig.Builder.
package com.ms_square.etsyblur;

import android.graphics.Color;

public final class BlurConfig {

    private final int overlayColor;
    private final int radius;
    private final AsyncPolicy asyncPolicy;

    private BlurConfig(int overlayColor, int radius, AsyncPolicy asyncPolicy) {
        this.overlayColor = overlayColor;
        this.radius = radius;
        this.asyncPolicy = asyncPolicy;
    }

    public int overlayColor() {
        return overlayColor;
    }

    public int radius() {
        return radius;
    }

    public AsyncPolicy asyncPolicy() {
        return asyncPolicy;
    }

    public static class Builder {
        private int overlayColor = Color.TRANSPARENT;
        private int radius = 10;
        private AsyncPolicy asyncPolicy;

        public Builder overlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder asyncPolicy(AsyncPolicy asyncPolicy) {
            this.asyncPolicy = asyncPolicy;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(overlayColor, radius, asyncPolicy);
        }
    }
}
