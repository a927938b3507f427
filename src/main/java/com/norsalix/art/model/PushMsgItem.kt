/*
 * Plain holder of a test push message's four optional text fields.
 */
package com.norsalix.art.model

/** A push message, as the developer settings compose one to test. */
open class PushMsgItem {
    var title: String? = null
    var content: String? = null
    var taskId: String? = null
    var type: String? = null
}
