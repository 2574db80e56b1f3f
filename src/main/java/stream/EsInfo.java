package stream;

import java.util.List;

/**
 * What a transport stream's program map says about one elementary stream: its language, its DVB
 * subtitle entries and its raw descriptors.
 */
public final class EsInfo {
    public Object language;
    public List dvbSubtitleInfos;
    public byte[] descriptorBytes;

    public EsInfo(Object language, List dvbSubtitleInfos, byte[] descriptorBytes) {
        this.language = language;
        this.dvbSubtitleInfos = dvbSubtitleInfos;
        this.descriptorBytes = descriptorBytes;
    }
}
