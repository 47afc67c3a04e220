// Stand-in for React Native's native map of props handed to JS.
package com.facebook.react.bridge

/**
 * A plain HashMap here, unlike React Native's natively backed map.
 */
class WritableNativeMap : HashMap<String, Any?>()
