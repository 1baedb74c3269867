// Stand-in for the Braze SDK's StepData class (the SDK is not in this build).
package com.braze.ui.actions.brazeactions.steps;

import kotlin.ranges.IntRange;

public class StepData {
    public static String e(IntRange range, StepData stepData) {
        return "StepData.e " + range + " " + stepData;
    }
}
