package c7;

/**
 * Receives what an extractor finds in a stream: a TrackSink per track, the end of the tracks, and
 * the stream's seek table.
 */
public interface TrackOutputs {

    TrackSink track(int id, int type);

    void endTracks();

    void onSeekTable(SeekTable seekTable);
}
