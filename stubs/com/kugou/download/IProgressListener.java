// Stand-in, download library: progress listener.
package com.kugou.download;

public interface IProgressListener {
}
