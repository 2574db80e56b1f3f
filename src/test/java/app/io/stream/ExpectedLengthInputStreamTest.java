/*
 * Checks that ExpectedLengthInputStream throws once its source ends before the declared length,
 * and lets a source of exactly that length read through to its end.
 */
package app.io.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class ExpectedLengthInputStreamTest {

    @Test
    public void aStreamThatEndsEarlyThrows() {
        // Sixty bytes read 16 at a time come as 16, 16, 16 and 12; the next read finds the end
        // with 60 of 100 read, which the message reports.
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[60]), 100);
        IOException e = assertThrows(IOException.class, () -> {
            while (in.read(new byte[16]) >= 0) { }
        });
        assertEquals("Failed to read all expected data, expected: 100, but read: 60", e.getMessage());
    }

    @Test
    public void aStreamOfTheExpectedLengthReadsToItsEnd() throws IOException {
        ExpectedLengthInputStream in = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[100]), 100);
        int total = 0;
        // Six reads of 16 and one of 4 add up to the 100 declared, after which read answers -1.
        for (int n; (n = in.read(new byte[16])) >= 0; ) total += n;
        assertEquals(-1, in.read());
        assertEquals(100, total);
    }
}
