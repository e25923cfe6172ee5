// Stand-in, download library: download record (state 5: done).
package com.kugou.download;

public class DownloadFile {
    private final int state;
    private final String filePath;

    public DownloadFile(int state, String filePath) {
        this.state = state;
        this.filePath = filePath;
    }

    public int getState() { return state; }

    public String getFilePath() { return filePath; }
}
