/*
 * Shared counters that pingIps uses to detect its last finishing ping thread.
 */
package com.torrevo.tv.mgr

object PingCount {
    var lineCount = 0
    var lineCountCurrent = 0
}
