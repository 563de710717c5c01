package com.galnovex.dms.cyx.bean

/**
 * One call: start time, billed seconds, direction, both numbers, recording URL, session id and
 * transcript lines.
 */
data class CallRecordBean(
    val beginTime: Long,
    val billsec: Int,
    val callDirect: String,
    val called: String,
    val caller: String,
    val outboundType: Int,
    val recordFileUrl: String,
    val sessionId: String,
    val dialogueList:List<DialogueBean>
)
