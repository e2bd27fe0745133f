// Stand-in for the statistics SDK's upload callback: told whether an upload was taken.
package com.cs.statistic;

public interface UploadCallback {
    void onUploadResult(boolean success);
}
