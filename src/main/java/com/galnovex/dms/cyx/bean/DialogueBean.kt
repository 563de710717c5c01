/*
 * Holds one dialogue line: a speaker identifier and its text, both non-null.
 */
package com.galnovex.dms.cyx.bean

data class DialogueBean(
    val speaker: String, // 说话人标识
    val text: String // 对话内容
)
