/*
 * Converts an integer resource value into a level that carries a float factor.
 */
package com.talvelix.smallcoup.business.fit;

public enum ExerciseFactor {
    HIGH(0.0f),
    INVALID(-1.0f),
    LOW(0.1f),
    MEDIUM(0.5f);

    public float factor;

    ExerciseFactor(float factor) {
        this.factor = factor;
    }

    public static ExerciseFactor getFromResourceValue(int i) {
        // 1 gives LOW, 2 gives MEDIUM, 3 gives HIGH, and anything else gives INVALID.
        return i != 1 ? i != 2 ? i != 3 ? INVALID : HIGH : MEDIUM : LOW;
    }

    public float getFactor() {
        return this.factor;
    }
}
