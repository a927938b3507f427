/*
 * Packs four captured objects and an integer tag into one Consumer, so one class can serve two
 * different callbacks. accept() casts the stored fields to the types that the chosen static method
 * expects, and passes the consumed value as that method's last argument.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

public final class DelegatingConsumer implements Consumer {

    // Selects which delegate accept() forwards to
    public final int classId;
    public final Object secondary;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The first argument is stored in target. The argument order here must match the casts in
     * accept().
     */
    public DelegatingConsumer(Object primary, Object secondary, Object first, Object second, int classId) {
        this.classId = classId;
        target = primary;
        this.secondary = secondary;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        switch (classId) {
            case 0:
                EventListenerNotifications.k((EventListenerNotifications) target, (InterstitialError) secondary, (String) first, (String) second, (EventListener) object);
                break;
            // Any classId other than 0 lands here. The fields must then hold an
            // ArrayXmlClassParser, a RegistryXmlParser and two Lists, and the consumed value must
            // be a String, or a ClassCastException is thrown.
            default:
                ArrayXmlClassParser.c((ArrayXmlClassParser) target, (RegistryXmlParser) secondary, (List) first, (List) second, (String) object);
                break;
        }
    }
}
