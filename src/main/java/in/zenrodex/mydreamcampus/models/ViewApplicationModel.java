package in.zenrodex.mydreamcampus.models;

/**
 * One message of an application's history, as the application dialog lists it.
 */
public class ViewApplicationModel {
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
