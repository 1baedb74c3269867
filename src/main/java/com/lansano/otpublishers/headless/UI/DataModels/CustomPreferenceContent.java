/*
 * Plain mutable holder with public fields; options starts as an empty list, so options can be
 * appended without creating one first.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;

/** A custom preference of a purpose and its options. */
public final class CustomPreferenceContent {
    public String id;
    public String name;
    public String description;
    public String displayAs;
    public ArrayList<CustomPreferenceOption> options = new ArrayList<>();
}
