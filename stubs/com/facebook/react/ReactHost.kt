// Stand-in for React Native's host of the JS engine; no engine runs here.
package com.facebook.react

/**
 * Declares no methods here, while React Native's ReactHost has start, destroy and createSurface.
 */
interface ReactHost
