package DorreRel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the name of a field when it is serialized or deserialized.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface AliasName {

    /**
     * Returns the name of the field when it is serialized.
     *
     * @return a serialized field name.
     */
    String value();

    /**
     * Accepts one or more strings that represent this field name during deserialization.
     *
     * @return one or more alternate names used during deserialization.
     */
    String[] alternate() default {};
}
