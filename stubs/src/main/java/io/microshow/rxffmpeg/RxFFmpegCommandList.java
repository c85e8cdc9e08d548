// Stand-in for RxFFmpeg's RxFFmpegCommandList: builds an ffmpeg argument list.
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList extends ArrayList<String> {
    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        List<String> copy = new ArrayList<>(this);
        return copy.toArray(new String[0]);
    }
}
