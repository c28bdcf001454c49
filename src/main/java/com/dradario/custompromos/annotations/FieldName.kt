package com.dradario.custompromos.annotations

/**
 * The name of the config entry field that fills the annotated property.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldName(val name: String)
