/*
 * Wraps one Date and formats it as zero-padded day-month-year text with hyphens.
 */
package in.zenrodex.mydreamcampus.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A picked date, shown as text.
 */
public class DateTime {
    private final Date date;

    public DateTime(Date date) {
        this.date = date;
    }

    public String getDateString() {
        // Locale.US keeps the digits Western, whatever the device locale.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }
}
