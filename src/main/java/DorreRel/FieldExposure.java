package DorreRel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies how a field can get exposed when serializing or deserializing an object.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface FieldExposure {

    /**
     * Whether the field should be serialized.
     *
     * @return whether the field should be serialized.
     */
    boolean serialize() default true;

    /**
     * Whether the field should be deserialized.
     *
     * @return whether the field should be deserialized.
     */
    boolean deserialize() default true;

}
