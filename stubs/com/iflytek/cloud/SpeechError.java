// Stand-in for iFlytek's error (com.iflytek.cloud, not served by any registry): its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
