// Stand-in for Coil's ViewTargetRequestManager as its dispose job reaches it (the current request is
// private in the served library): the request delegate of the view, null once disposed.
package com.ixvonix.lib;

import coil.request.ViewTargetRequestDelegate;

public class ViewTargetRequestManager {
    public ViewTargetRequestDelegate f_3;
}
