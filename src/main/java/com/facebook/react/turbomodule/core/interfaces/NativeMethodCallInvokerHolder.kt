/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.facebook.react.turbomodule.core.interfaces

interface NativeMethodCallInvokerHolder
