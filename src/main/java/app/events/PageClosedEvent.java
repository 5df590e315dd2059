/*
 * Posted on the EventBus when a slideshow closes; carries the page it ended on, so the viewer can
 * go back to that page.
 */
package app.events;

public final class PageClosedEvent {
    public final int pageNumber;

    public PageClosedEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
