package com.cs.bd.flavors.provider

/** The app-config service that TheRouter serves. */
interface IAppConfigServiceProvider
