package partner;

/**
 * Posted on the main process's event bus when a web page reports that the exam products were
 * submitted.
 */
public class ExamProductCommitEvent {
}
