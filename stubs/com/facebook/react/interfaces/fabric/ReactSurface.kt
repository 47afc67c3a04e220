// Stand-in for React Native's Fabric surface that renders one JS module.
package com.facebook.react.interfaces.fabric

/**
 * Declares no start, stop or getView here, unlike React Native's ReactSurface.
 */
interface ReactSurface
