package app.resources;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.TreeSet;

public class ResourceStrings {

    // Prefix of resource name to filter it from all strings
    private String prefix = "";
    private Class resourceClass;
    private Context context;


    public ResourceStrings(Context context, Class resourceClass) {
        // Keeps only the application context, so the caller's context is not retained.
        this.context = context.getApplicationContext();
        this.resourceClass = resourceClass;
    }

    private String charOrEmpty(Character c, boolean include) {
        return include ? String.valueOf(c) : "";
    }

    private String prefixed(String constant) {
        // With an empty prefix the constant is used as is; otherwise "p" and "x" give "p_x".
        return !prefix.isEmpty() ? prefix + "_" + constant : constant;
    }

    private String lookupString(String constant) {
        // The name is trimmed. An unknown name yields id 0, and getString then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(constant.trim(), "string", context.getPackageName()));
    }

    /**
     * Appends each non-space char only the first time cache sees it, so "aba b" gives "ab". Tabs
     * and newlines are not space chars and are kept.
     */
    private String collectChars(TreeSet<Character> cache, String inputString) {
        String returnString = "";
        char[] chars = inputString.toCharArray();
        for (Character c : chars) {
            // Only add chars if it's not a space
            if (!Character.isSpaceChar(c))
                returnString += charOrEmpty(c, cache.add(c));
        }
        return returnString;
    }

    /**
     * Get resource string
     *
     * @param constant is the name of the string resource
     * @return the resource string, or an empty string if constant is null or empty
     */
    public String getString(String constant) {
        // Null or empty names are logged and answered with "" without any lookup.
        if (constant == null || constant.isEmpty()) {
            Log.e(ResourceStrings.class.getSimpleName(), "No string found for string resource " + constant);
            return "";
        }

        return lookupString(constant);
    }

    /**
     * Returning string built with unique symbols of `constant` values
     *
     * @param constant is a constant with part of the name of object
     * @return string with unique symbols
     */
    public String getStrings(String constant) {
        return buildString(constant, "");
    }

    /**
     * Returning string built with unique symbols of `constant` values
     *
     * @param constant    is part of the name of object
     * @param baseSymbols is the string whose symbols the result starts with
     * @return string with unique symbols
     */
    public String buildString(String constant, String baseSymbols) {
        // getFields returns fields in no fixed order, so the symbol order of the result may differ
        // between runs.
        Field[] fields = resourceClass.getFields();

        // One cache shared by the base symbols and every match keeps each symbol unique across the
        // whole result.
        TreeSet<Character> cache = new TreeSet<>();

        String result = "" + collectChars(cache, baseSymbols);

        String names = prefixed(constant);
        for (Field field : fields) {
            // This is a substring match, so "title" also matches "subtitle_x".
            if (field.getName().contains(names)) {
                result += collectChars(cache, this.lookupString(field.getName()));
            }
        }
        return result;
    }
}
