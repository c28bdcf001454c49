/*
 * Tests LocalizedStringResolver over the app's own resources: getString looks a string up by its
 * resource name, and localize(prefix) returns the characters of every string whose name starts
 * with the prefix, each character once.
 */
package localization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizedStringResolverTest {
    private final LocalizedStringResolver localizer =
            new LocalizedStringResolver(RuntimeEnvironment.getApplication());

    @Test
    public void aStringIsReadFromTheAppResourcesByName() {
        // The resource is found by name at runtime, not through a generated id.
        assertEquals("Distortion", localizer.getString("guitar_skin_distortion"));
    }

    @Test
    public void theCharactersOfAllMatchingStringsAreCollectedOnce() {
        // the fields are read in no fixed order: compare the characters, each once
        char[] symbols = localizer.localize("guitar_skin_").toCharArray();
        // Sorting removes the order of the fields; uppercase letters sort before lowercase ones.
        java.util.Arrays.sort(symbols);
        // Each character appears once in the expected value, so any duplicate in the result would
        // fail.
        assertEquals("BCDHacehiklnorstuw", new String(symbols));
    }
}
