package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a private field by its position among the declared fields of one type.
 */
public class ReflectionUtil {
    public static Object getPrivateField(Object owner, Class<?> ownerClass, Class<?> fieldType, int index) {
        for (Field field : ownerClass.getDeclaredFields()) {
            if (field.getType() == fieldType && index-- == 0) {
                try {
                    field.setAccessible(true);
                    return field.get(owner);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
