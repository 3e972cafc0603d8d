/*
 * Holds a title, a subtitle and a priority for one marker.
 */
package app.logistic.dto;

public class Marker {

    public String title;
    public String subtitle;
    public int priority;

    public Marker(String title, String subtitle, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
    }
}
