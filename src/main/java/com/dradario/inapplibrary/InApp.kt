package com.dradario.inapplibrary

/**
 * The in-app products the config names: another spelling of InAppProduct.
 */
typealias InApp = InAppProduct
