package com.cs.bd.flavors.provider

/** The buy-info service that TheRouter serves. */
interface IBuyInfoServiceProvider
