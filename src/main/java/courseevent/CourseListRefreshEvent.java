package courseevent;

/**
 * Asks the course home to load its course lists again.
 */
public class CourseListRefreshEvent {
}
