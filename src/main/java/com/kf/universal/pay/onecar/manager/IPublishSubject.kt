/*
 * Lets an implementer receive an RxJava PublishSubject of marker-bounded intents.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T: IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
