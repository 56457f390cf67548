// Stand-in for Media3's AudioSink.AudioTrackConfig (not served here): only the type this app names.
package audio;

public interface Callbacks {
}
