// Stand-in for the DRN React Native host: the container type it hosts pages in.
package com.facebook.drn.api

interface RNContainer
