/*
 * Four kinds of exercise factor, with no attached values.
 */
package com.talvelix.smallcoup.business.fit;

public enum ExerciseFactorType {
    CARDIO,
    DIFFICULTY,
    MOBILITY,
    STRENGTH
}
