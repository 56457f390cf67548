// Stand-in for Media3's DefaultAllocator (not served here): only the fields the sample queue in DownloadHandler uses.
package buffer;

public class BlockAllocator {
    public com.google.android.gms.internal.ads.wG[] availableBlocks = new com.google.android.gms.internal.ads.wG[100];
    public int availableCount;
    public int allocatedCount;
}
