/*
 * Forwards every ConfigProvider call to the wrapped provider, so subclasses can override only
 * selected methods.
 */
package com.bytedance.pns.engine

open class RealConfigProvider(configProvider: ConfigProvider) :
    ConfigProvider by configProvider
