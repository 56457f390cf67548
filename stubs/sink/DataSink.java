// Stand-in for Media3's AudioSink.Listener (not served here): only the type this app names.
package sink;

public interface DataSink {
}
