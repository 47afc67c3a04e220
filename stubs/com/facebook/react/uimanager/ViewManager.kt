// Stand-in for React Native's manager of one native view type.
package com.facebook.react.uimanager

import android.view.View

/**
 * Declares no members here; React Native's requires getName and createViewInstance.
 */
abstract class ViewManager<T : View, C>
