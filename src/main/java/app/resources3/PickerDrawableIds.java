/*
 * Holds named int constants for picker drawables. default_image alone is set in the static block,
 * and its value 2131623950 fills the gap between checkbox_normal and grid_camera.
 */
package app.resources3;

public final class PickerDrawableIds {
  public static final int checkbox_checked = 2131623948;

  public static final int checkbox_normal = 2131623949;

  public static final int default_image;
  
  public static final int grid_camera = 2131623951;

  public static final int ic_back = 2131623952;

  public static final int ic_del = 2131623953;

  public static final int list_selected = 2131623954;

  public static final int text_indicator = 2131623965;

  // Assigned at class initialization, so this is not a compile-time constant.
  static {
    default_image = 2131623950;
  }
}
