// Stand-in for an ad SDK's request context (compiled into the app under this name): the tag a
// request carries.
package com.ixvonix.lib;

public class RequestContext {
    public Object tag;
}
