package com.dradario.custompromos.annotations

/**
 * Marks a property that is filled from the feature's config entry.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigField
