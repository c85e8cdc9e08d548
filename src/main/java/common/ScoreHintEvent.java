package common;

/**
 * Posted when the course detail screen shows the points earned for sharing a course.
 */
public class ScoreHintEvent {
}
