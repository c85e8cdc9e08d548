package event;

import com.brivirel.material.bean.MaterialBean;

/**
 * Posted when a material was shared; source names the screen the share started from, whose
 * handler reports the share to the server.
 */
public class MaterialShareEvent {
    public final MaterialBean material;
    public final String source;

    public MaterialShareEvent(MaterialBean material, String source) {
        this.material = material;
        this.source = source;
    }
}
