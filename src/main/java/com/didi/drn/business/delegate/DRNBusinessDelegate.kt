package com.didi.drn.business.delegate

/**
 * Business hooks that a page hands to its DRN container.
 */
interface DRNBusinessDelegate
