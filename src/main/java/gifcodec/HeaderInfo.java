package gifcodec;

import com.bumptech.glide.gifdecoder.GifHeader;

/**
 * What the header of a GIF tells: its frame count, size and parse status (0 when it parsed), and
 * Glide's GifHeader it was read into.
 */
public final class HeaderInfo {

    public GifHeader gifHeader = new GifHeader();
    public int frameCount;
    public int status;
    public int width;
    public int height;

    public HeaderInfo() {
    }

    public HeaderInfo(GifHeader gifHeader) {
        this.gifHeader = gifHeader;
        this.frameCount = gifHeader.getNumFrames();
        this.status = gifHeader.getStatus();
        this.width = gifHeader.getWidth();
        this.height = gifHeader.getHeight();
    }
}
