/*
 * Plain mutable holder of one public field, which starts null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** An item of a consent screen's list or filter: a is its id. */
public final class ListItem {
    public String a;
}
