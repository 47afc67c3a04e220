package com.didi.sdk.business.core.sfc.home.interfaces

interface IContainerObserver
