package com.cs.bd.business.providers

/** The application-state statistic service that TheRouter serves. */
interface IApplicationStateStatisticProvider
