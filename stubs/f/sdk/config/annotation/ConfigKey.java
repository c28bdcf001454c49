// Stand-in: the maker's remote-config library (its field annotations, also spelled app.events.config.annotations, app.core.config.annotations, shared.core.config.annotations, core.config.feature.annotation, sdk.core.config.annotation and com.dradario.custompromos.annotations in the code): the config entry a feature field is read from.
package f.sdk.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The name of the config entry this field is filled from. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigKey {
    String value();
}
