package com.didi.drn.appcontext

/**
 * Common type of the DRN containers that host a React Native page.
 */
interface DrnContainerBase
