/*
 * Callback run after a satisfaction choice has been submitted and the server has responded.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

interface SubCommitListener {
    fun onSubmitCommit()
}
