// Stand-in for RxDownload2's DownloadEvent: a state of one download.
package zlc.season.rxdownload2.entity;

public class DownloadEvent {
    private final int flag;

    public DownloadEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
