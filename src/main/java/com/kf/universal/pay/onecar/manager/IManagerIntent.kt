/*
 * Empty marker type bounding the intents an IPublishSubject can carry.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
