/*
 * Groups the message center's business functions, data source, card factory and tracker into one
 * config whose references are read-only. Builder collects each part through chained setters that
 * return the same Builder, and build() passes them to the constructor. The companion's build lets
 * callers set the parts inside a lambda.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(val businessFunction: IBusinessFunction?,
                      val msgData: IMsgData?,
                      val cardFactory: ICardFactory?,
                      val tracker: MsgTracker.ITrackerDelegate?) {

    class Builder {
        private var mBusinessFunction: IBusinessFunction?= null
        private var mMsgData:IMsgData?= null
        private var mCardFactory: ICardFactory?= null

        private var mTracker: MsgTracker.ITrackerDelegate?= null


        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            this.mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData:IMsgData): Builder{
            this.mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            this.mCardFactory = cardFactory
            return this
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate): Builder {
            this.mTracker = tracker
            return this
        }

        /**
         * Any part never set stays null, so code reading the config must handle null members.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData,mCardFactory, mTracker)
        }
    }

    companion object {
        /**
         * Example: build { msgData(d) } returns a config with only msgData set and the other three
         * null.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()


    }

}
