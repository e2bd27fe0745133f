/*
 * Returns the same single object on every call as the app-config service, keeping its type
 * private.
 */
package com.cs.bd.common.providers

import com.cs.bd.flavors.provider.IAppConfigServiceProvider

private object AppConfigService : IAppConfigServiceProvider

fun providerAppConfigService(): IAppConfigServiceProvider = AppConfigService
