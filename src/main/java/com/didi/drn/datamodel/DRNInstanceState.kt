/*
 * Defines instance states for DRN pages; UNKNOWN is the only constant.
 */
package com.didi.drn.datamodel

enum class DRNInstanceState {
    UNKNOWN
}
