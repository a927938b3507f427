package com.norsalix.art.model

/** The week's sign-in record (Gson, in the preferences). */
data class SignRecordInfo(
    var signedCount: Int = 0,
    /** "yyyy-MM-dd" */
    var lastSignDate: String = "",
    var taskId: Int = 0,
    var targetPage: String = ""
)
