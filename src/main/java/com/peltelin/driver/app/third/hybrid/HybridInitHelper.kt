/*
 * Groups two nested classes that have no members.
 */
package com.peltelin.driver.app.third.hybrid

/**
 * The services the web container offers to its pages.
 */
object HybridInitHelper {

    class BizModeSettingService

    class BizOnlineService
}
