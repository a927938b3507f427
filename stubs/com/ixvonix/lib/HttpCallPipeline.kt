// Stand-in for the Ktor pipeline a call validator works in (compiled into the app under this name).
package com.ixvonix.lib

class HttpCallPipeline
