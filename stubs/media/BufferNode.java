// Stand-in for Media3's SampleDataQueue.AllocationNode (not served here): only the fields the sample queue uses.
package media;

public class BufferNode {
    public final long start;
    public final long end;
    public Object block;
    public Object next;

    public BufferNode(long start) {
        this.start = start;
        // Fixed 65536-byte span here; Media3 takes the allocation length as an argument.
        this.end = start + 65536;
    }
}
