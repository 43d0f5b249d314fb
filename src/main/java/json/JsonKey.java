package json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The short JSON key of a field on the wire, e.g. {@code @JsonKey("1") Integer action} is written
 * and read as {@code "1"}. Fields without it keep their own name. {@link JsonKeyNaming} applies
 * it to Gson.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
