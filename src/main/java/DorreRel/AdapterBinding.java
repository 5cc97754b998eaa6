package DorreRel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a type adapter to a class or field.
 */
 @Retention(RetentionPolicy.RUNTIME)
 @Target({ ElementType.TYPE, ElementType.FIELD })
public @interface AdapterBinding {

    /**
     * Whether to make the adapter null-safe.
     *
     * @return whether to make the adapter null-safe.
     */
    boolean nullSafe() default true;

    /**
     * The adapter type.
     *
     * @return the adapter type.
     */
    Class<?> value();
}
