package com.didi.drn.datamodel

/**
 * Describes the React Native instance that a container opens; its arguments are read into it.
 */
class DrnInstanceInfo
