/*
 * Exposes one private stateless object as the application-state statistic service, returned the
 * same on every call.
 */
package com.cs.bd.qulepai.providers

import com.cs.bd.business.providers.IApplicationStateStatisticProvider

private object ApplicationStateStatistic : IApplicationStateStatisticProvider

fun providerIApplicationStateStatistic(): IApplicationStateStatisticProvider = ApplicationStateStatistic
