/*
 * Reflection helpers for filling beans from text. Method names are built from attribute or node
 * names, a public method is found by name and parameter count, and string values are converted to
 * the parameter's type before it is invoked. setPropertie chains getMethod, convert and invoke,
 * and a failure at any step comes back as an IllegalArgumentException carrying the cause. No state
 * is kept between calls.
 */
package com.renmefen.ps.common.report.util;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class BeanUtil {

    public static Method getMethod(Class c, String methodName, int paramCount) throws NoSuchMethodException {
        // getMethods covers public methods only, inherited ones included.
        Method[] methods = c.getMethods();

        Method method = null;
        Method foundMethod = null;
        int foundMethodCount = 0;

        for (int i = 0 ; i < methods.length ; i++) {
            method = methods[i];
            if (method.getName().equals(methodName)
                            && method.getParameterTypes().length == paramCount) {
                foundMethod = method;
                foundMethodCount++;
            }
        }

        // Overloads with the same name and parameter count are rejected, so the name and count
        // together must pick out exactly one method.
        if (foundMethodCount == 0) {
            throw new NoSuchMethodException(c.getName() + " has no method "
                            + methodName + " with " + paramCount + " parameter(s)");
        } else if (foundMethodCount > 1) {
            throw new NoSuchMethodException(c.getName() + " has " + foundMethodCount
                            + " methods " + methodName + " with " + paramCount + " parameter(s)");
        } else {
            return foundMethod;
        }
    }

    /**
     * Accepts both wrapper and primitive target classes, e.g. "42" with int.class gives Integer
     * 42. Any failure, the unsupported-type ParseException thrown inside the try included, is
     * caught and replaced by an "unable to convert" ParseException at offset 0.
     */
    public static Object convert(String text, Class targetType) throws ParseException {
        Object result = null;

        try {
            if (targetType.equals(String.class)) {
                result = text;
            } else if (Short.class.equals(targetType) || (short.class.equals(targetType))) {
                result = Short.valueOf(text);
            } else if (Integer.class.equals(targetType) || (int.class.equals(targetType))) {
                result = Integer.valueOf(text);
            } else if (Long.class.equals(targetType) || (long.class.equals(targetType))) {
                result = Long.valueOf(text);
            } else if (Float.class.equals(targetType) || (float.class.equals(targetType))) {
                result = Float.valueOf(text);
            } else if (Double.class.equals(targetType) || (double.class.equals(targetType))) {
                result = Double.valueOf(text);
            } else if (Boolean.class.equals(targetType) || (boolean.class.equals(targetType))) {
                result = Boolean.valueOf(text);
            } else if (Date.class.equals(targetType)) {
                // Dates are parsed with the default locale's date format.
                DateFormat dateFormat = DateFormat.getDateInstance();
                result = dateFormat.parseObject(text);
            } else if (File.class.equals(targetType)) {
                File file = new File(text);
                // A relative path is resolved against the current working directory.
                result = file.getAbsoluteFile();
            } else if (Class.class.equals(targetType)) {
                result = Class.forName(text);
            } else if (Object.class.equals(targetType)) {
                result = text;
            } else {
                throw new ParseException("conversion to " + targetType.getName()
                                + " is not supported", 0);
            }
        } catch (Exception e) {
            throw new ParseException("unable to convert " + text
                            + " into a " + targetType.getName(), 0);
        }

        return result;
    }

    /**
     * The name is used as given, with no "set" prefix added; value is converted to the single
     * parameter's type before the call.
     */
    public static void setPropertie(Object bean, String name, String value) throws IllegalArgumentException {
        try {
            Method method = getMethod(bean.getClass(), name, 1);
            Class paramType = method.getParameterTypes()[0];
            Object parameter = convert(value, paramType);
            method.invoke(bean, new Object[] { parameter });

        } catch (Exception e) {
            throw new IllegalArgumentException("method '" + name
                            + "' not exist.", e);
        }
    }

    /**
     * Calls the one zero-argument public method with this name and returns its result, boxed for
     * primitives.
     */
    public static Object objectInvoke(Object bean, String name) throws IllegalArgumentException {
        try {
            Method method = getMethod(bean.getClass(), name, 0);
            return method.invoke(bean, new Object[] { });

        } catch (Exception e) {
            throw new IllegalArgumentException("method '" + name
                            + "' not exist.", e);
        }
    }

    /**
     * Unlike setPropertie, value is passed to the method as is, with no conversion.
     */
    public static void objectInvoke(Object bean, String name, Object value) throws IllegalArgumentException {
        try {
            Method method = getMethod(bean.getClass(), name, 1);

            method.invoke(bean, new Object[] { value });

        } catch (Exception e) {
            throw new IllegalArgumentException("method '" + name
                            + "' not exist.", e);
        }
    }

    /**
     * Example: "font-size" gives "setFontSize".
     */
    public static String attribute2Method(String attribute) {
        return "set" + convert(attribute);
    }

    public static String node2Method(String prefix, String attribute) {
        return prefix + convert(attribute);
    }

    // Turns a '-' or '_' separated name into camel case with a leading capital.
    private static String convert(String input) {
        // Example: "row_height" gives "RowHeight". Separators are dropped, so out never needs more
        // room than in, and len counts the characters written.
        char[] in = input.toCharArray();
        char[] out = new char[in.length];
        int len = 1;
        out[0] = Character.toUpperCase(in[0]);
        for (int i = 1 ; i < in.length ; i++) {
            switch (in[i]) {
                case '-':
                case '_':
                    // The pre-increment consumes the character after the separator, so it is
                    // written capitalised and the loop resumes after it.
                    out[len++] = Character.toUpperCase(in[++i]);
                    break;
                default:
                    out[len++] = in[i];
            }
        }
        return new String(out, 0, len);
    }
}
