/*
 * Builds a success response as a JSON string for every requested item, using the item's id as
 * pubId and its type as the notification style.
 */
package com.ixvonix.lib;

import com.smartcross.app.pushmsg.IdlePushMsgManager;

/**
 * Supplies the idle push SDK with the message of a queued item. Kind 15 is the developer screen's
 * test: every item gets the test push message of its type as the style.
 */
public final class PushItemProvider implements IdlePushMsgManager.GetItemCallback {
    public final int kind;

    public PushItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getItem(int type, int id) {
        // For type 2 and id 7, pubId is 7, the subtitle reads "Idle push item 2/7" and style is 2.
        return "{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":{\"pubId\":" + id
                + ",\"msgType\":1,\"trigCondition\":101,\"trigDelay\":0,\"content\":{\"notification\":{\"title\":\"Idle push test\",\"subTitle\":\"Idle push item "
                + type + "/" + id + "\",\"style\":" + type + "}}}}";
    }
}
