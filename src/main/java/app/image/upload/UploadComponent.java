package app.image.upload;

/**
 * A form component that shows an ImageUploadFragment's pictures (the multi-image upload view).
 */
public interface UploadComponent {
}
