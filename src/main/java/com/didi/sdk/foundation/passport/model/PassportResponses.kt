package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

class LoginResponse : BaseNetResponse()

class NCheckIdStatusResponse : BaseNetResponse()

class ChildCompanyResponse : BaseNetResponse()
