package in.zenrodex.mydreamcampus.utilities;

import java.util.Date;

/**
 * Date picking: a screen that takes the picked date implements OnDateTimeSetListener.
 */
public class DateTimePicker {

    public interface OnDateTimeSetListener {
        void DateTimeSet(Date date);
    }
}
