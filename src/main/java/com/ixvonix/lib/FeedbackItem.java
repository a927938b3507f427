/*
 * Holds one feedback reason: a string resource id used as the check box text, and a flag saying
 * whether the reason needs detail. Instances compare by identity.
 */
package com.ixvonix.lib;

/** One reason offered on the feedback screen: its label and whether it asks for more detail. */
public class FeedbackItem {

    public final int labelRes;
    public final boolean needDetail;

    public FeedbackItem(int labelRes, boolean needDetail) {
        this.labelRes = labelRes;
        this.needDetail = needDetail;
    }
}
