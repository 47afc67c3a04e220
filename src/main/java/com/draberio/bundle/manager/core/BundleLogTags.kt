/*
 * Declares one public top-level string constant, TAG, for this module.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
