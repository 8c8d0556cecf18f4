/*
 * Turns an amount into an ordered list of prompt clip names (a success clip, spoken digits and
 * place units, an optional dot and fraction digits, then a yuan clip) and builds playable audio
 * from those clips. The clips come from the app's "audio" assets, copied under StorageUtil's root
 * path. stripTags removes ID3 tags and writes a name+"001" copy of a file, and getAmountAudio
 * joins those copies byte by byte into one cached file per amount. parseFrameSizes and cutAudio
 * work as a pair: the frame sizes from the first map seconds to byte offsets in the second.
 * concatAudio strips two files and appends the second to the first.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class AmountVoiceUtil {

    /**
     * Indexed by the digit value, so DIGIT_AUDIO[7] is the clip for 7.
     */
    public static String[] DIGIT_AUDIO = {"tts_0.mp3", "tts_1.mp3", "tts_2.mp3", "tts_3.mp3", "tts_4.mp3", "tts_5.mp3", "tts_6.mp3", "tts_7.mp3", "tts_8.mp3", "tts_9.mp3"};
    /**
     * Indexed by place value, which is the count of digits to the right of the current one. Index
     * 0 has no unit, 1 to 4 are ten to ten_thousand, 5 to 7 repeat ten, hundred and thousand
     * inside the ten-thousand group, and 8 is hundred_million, so integer parts of up to nine
     * digits are covered.
     */
    private static String[] UNIT_AUDIO = {"", "tts_ten.mp3", "tts_hundred.mp3", "tts_thousand.mp3", "tts_ten_thousand.mp3",
            "tts_ten.mp3", "tts_hundred.mp3", "tts_thousand.mp3", "tts_hundred_million.mp3"};
    private static final String DOT_AUDIO = "tts_dot.mp3";
    private static final String YUAN_AUDIO = "tts_yuan.mp3";
    private static final String SUCCESS_AUDIO = "transferred_to_your_account.mp3";

    /**
     * Splits the formatCents output at '.', so that string must contain a '.' for amountArr[1] to
     * exist. Example: an integer part of 105 gives 1, hundred, zero, 5.
     */
    public static List<String> buildAmountPrompts(Long amount) {
        char[] charArray;
        List<String> audiomp3 = new ArrayList<>();
        audiomp3.add(SUCCESS_AUDIO);
        String amountStr = StringUtil2.formatCents(amount);
        String[] amountArr = amountStr.split("\\.");
        // A zero integer part is read as one zero clip and bypasses the place loop.
        if (amountArr[0].equals("0")) {
            audiomp3.add(DIGIT_AUDIO[0]);
        } else {
            charArray = amountArr[0].toCharArray();
            for (int i = 0, len = charArray.length; i < len; i++) {
                char ch = charArray[i];
                int digit = Integer.parseInt(ch + "");
                // Every digit except the last carries a unit, and the last one (place 0) is read
                // bare in the else branch. Example: 1234567 gives 1 hundred 2 ten 3 ten_thousand 4
                // thousand 5 hundred 6 ten 7.
                if (i <= len - 2) {
                    String unitMp3 = UNIT_AUDIO[len - 1 - i];
                    // True when every digit after position i is zero. The current digit and its
                    // unit are then the last clips of the integer part, and the trailing zeros
                    // stay silent. Example: for 3000 at i=0, 3000 % 1000 == 0, which gives 3,
                    // thousand.
                    if (Integer.parseInt(amountArr[0].substring(i)) % (Math.pow(10, (len - 1 - i) * 1D)) == 0) {
                        // A leading 1 in the tens place is read as the unit alone. "10" gives just
                        // "ten" and "110" gives 1, hundred, 1, ten.
                        if (i == 0 && i == len - 2 && digit == 1) {
                            audiomp3.add(unitMp3);
                        } else {
                            audiomp3.add(DIGIT_AUDIO[digit]);
                            audiomp3.add(unitMp3);
                        }

                        // An early stop above the ten-thousand place, inside its group, is
                        // followed by the ten-thousand unit. Example 1200000: 1, hundred, 2, ten,
                        // ten_thousand.
                        if (len - 1 - i > 4 && len - 1 - i < 8) {
                            audiomp3.add(UNIT_AUDIO[4]);
                        }
                        // Ends the digit loop so that no clips are added for the trailing zeros.
                        break;
                    } else {
                        if (digit == 0) {
                            // A zero in the ten-thousand place still ends a non-zero group with
                            // its unit. Example 1000100: 1, hundred, ten_thousand, zero, 1, hundred.
                            if (len - 1 - i == 4 && Integer.parseInt(amountArr[0].substring(0, i)) % 1000 != 0) {
                                audiomp3.add(UNIT_AUDIO[4]);
                            }
                            // A run of zeros is read as a single zero, spoken at its last zero
                            // where a non-zero digit follows. Example: 1005 gives 1, thousand,
                            // zero, 5. i+1 stays in range because this branch never handles the
                            // last digit.
                            if (charArray[i + 1] != '0') {
                                audiomp3.add(DIGIT_AUDIO[digit]);
                            }
                        } else {
                            // This is the same two-digit rule as above, applied when the ones
                            // digit is non-zero: 15 gives ten, 5.
                            if (i == 0 && i == len - 2 && digit == 1) {
                                audiomp3.add(unitMp3);
                            } else {
                                audiomp3.add(DIGIT_AUDIO[digit]);
                                audiomp3.add(unitMp3);
                            }
                        }
                    }
                } else {
                    // Only a non-zero ones digit reaches this point, because an all-zero tail ends
                    // the loop earlier. A one-digit part such as 7 comes straight here.
                    audiomp3.add(DIGIT_AUDIO[digit]);
                }
            }
        }


        // A fraction of "00" adds nothing, not even the dot. Otherwise a fraction of 50 gives dot,
        // 5, and a fraction of 05 gives dot, zero, 5.
        if (!amountArr[1].equals("00")) {
            audiomp3.add(DOT_AUDIO);
            charArray = amountArr[1].toCharArray();
            for (int i = 0, len = charArray.length; i < len; i++) {
                char ch = charArray[i];
                int digit = Integer.parseInt(ch + "");

                if (digit == 0) {
                    // a zero is only read when a non-zero digit follows it
                    if (i + 1 < len && charArray[i + 1] != '0') {
                        audiomp3.add(DIGIT_AUDIO[digit]);
                    }
                } else {
                    audiomp3.add(DIGIT_AUDIO[digit]);
                }
            }
        }

        audiomp3.add(YUAN_AUDIO);
        return audiomp3;
    }

    /**
     * Writes two sibling files. filePath+"01" holds the input without its leading ID3v2 tag, and
     * filePath+"001" holds that result without a trailing ID3v1 tag. The "01" file is then deleted
     * and the "001" path returned; the input file is left in place.
     */
    public static String stripTags(String filePath) throws IOException {
        File mp3File = new File(filePath);
        File tmpMp3file = new File(filePath + "01");
        File tmpMp3file2 = new File(filePath + "001");

        RandomAccessFile randomAccessFile = new RandomAccessFile(mp3File, "rw");
        FileOutputStream fos = new FileOutputStream(tmpMp3file);
        byte[] idv3Byte = new byte[3];
        randomAccessFile.read(idv3Byte);
        String idv3 = new String(idv3Byte);
        if (idv3.equals("ID3")) {
            // skip the ID3v2 tag at the start, its size is stored as a syncsafe integer
            randomAccessFile.seek(6);
            byte[] bytes = new byte[4];
            randomAccessFile.read(bytes);
            // Each of the four size bytes contributes 7 bits, and 10 more are added for the tag
            // header. Bytes 00 00 02 01 give (2<<7) + 1 + 10 = 267, the offset of the first audio
            // byte.
            int offset = ((bytes[0] & 0x7f) << 21) + ((bytes[1] & 0x7f) << 14) +
                    ((bytes[2] & 0x7f) << 7) + (bytes[3] & 0x7f) + 10;

            randomAccessFile.seek(offset);

            byte[] N = new byte[4096];
            int len;
            while ((len = randomAccessFile.read(N)) != -1) {
                fos.write(N, 0, len);
            }
            fos.close();
            randomAccessFile.close();
        } else {
            // With no leading tag the copy starts at byte 0, so the "01" file exists for the next
            // step either way.
            randomAccessFile.seek(0);

            byte[] N = new byte[4096];
            int len;
            while ((len = randomAccessFile.read(N)) != -1) {
                fos.write(N, 0, len);
            }
            fos.close();
            randomAccessFile.close();
        }
        // drop the 128-byte ID3v1 tag at the end
        RandomAccessFile randomAccessFile2 = new RandomAccessFile(tmpMp3file, "rw");
        byte[] idv32Byte = new byte[3];
        // The intermediate file must be at least 128 bytes long, because seeking to a negative
        // position throws IOException.
        randomAccessFile2.seek(randomAccessFile2.length() - 128);
        randomAccessFile2.read(idv32Byte);
        String idv32 = new String(idv32Byte);
        if (idv32.equals("TAG")) {
            FileOutputStream fos2 = new FileOutputStream(tmpMp3file2);
            randomAccessFile2.seek(0);
            // Reads everything except the last 128 bytes into one buffer whose size is the file
            // length cast to int.
            byte[] M = new byte[(int) (randomAccessFile2.length() - 128)];
            randomAccessFile2.read(M);
            fos2.write(M);
            randomAccessFile2.close();
            fos2.close();
        } else {
            FileOutputStream fos3 = new FileOutputStream(tmpMp3file2);
            randomAccessFile2.seek(0);
            byte[] T = new byte[4096];
            int len;
            while ((len = randomAccessFile2.read(T)) != -1) {
                fos3.write(T, 0, len);
            }
            randomAccessFile2.close();
            fos3.close();
        }
        if (tmpMp3file.exists()) {
            tmpMp3file.delete();
        }
        return tmpMp3file2.getAbsolutePath();
    }

    /**
     * Looks up a value in kbit/s from the 4-bit bitrate field of a frame header. Indexes 0 and 15
     * give 0, which parseFrameSizes treats as invalid.
     */
    private static int getBitrate(int b) {
        int[] h = {0, 32, 40, 48, 56, 64, 80, 96,
                112, 128, 160, 192, 224, 256, 320, 0};
        return h[b];
    }

    /**
     * Looks up a value in Hz from the 2-bit sample-rate field. Index 3 gives 0.
     */
    private static int getSampleRate(int s) {
        int[] r = {44100, 48000, 32000, 0};
        return r[s];
    }

    /**
     * Walks the file frame by frame from byte 0 and expects a frame header there, as in stripTags
     * output. Returns each frame's byte length in file order. Returns null as soon as a header
     * yields a zero bitrate or sample rate, so a partial list is never returned.
     */
    public static List<Integer> parseFrameSizes(String fileName) {
        File mp3File = new File(fileName);
        List<Integer> fs = new ArrayList<Integer>();
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(mp3File, "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        int pos = 0;
        while (pos < mp3File.length()) {
            byte[] header = new byte[4];
            try {
                f.seek(pos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                f.read(header);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Byte 2 of the header holds the bitrate index (bits 7-4), the sample-rate index (bits
            // 3-2) and the padding bit (bit 1). The masks remove the sign extension of the byte.
            int b = header[2];
            int bitrate = getBitrate(b >> 4 & 0xf) * 1000;
            int sampleRate = AmountVoiceUtil.getSampleRate(b >> 2 & 0x3);
            int padding = b >> 1 & 0x1;
            if (bitrate == 0 || sampleRate == 0) {
                return null;
            }
            // Example: bitrate index 9 gives 128000, sample-rate index 0 gives 44100, and with
            // padding 0 the result is 144*128000/44100 = 417 bytes by integer division.
            int frameSize = 144 * bitrate / sampleRate + padding;
            fs.add(frameSize);
            pos += frameSize;
        }
        return fs;
    }

    /**
     * Copies the frames between two times into fileName+"(切割).mp3" in a directory on external
     * storage, deletes the source file and returns the new path. Returns null when the frame range
     * is out of bounds. fs must hold the frame sizes of this same file, as produced by
     * parseFrameSizes.
     */
    public static String cutAudio(String filePath, String fileName, List<Integer> fs, double start, double end) throws IOException {
        File file = new File(filePath);
        String mp3Dir = Environment.getExternalStorageDirectory() + "/Hema/切割/";
        File files = new File(mp3Dir);
        files.mkdirs();

        // Seconds become frame counts by dividing by 0.026 and truncating: a start of 1.0 gives
        // frame 38 and an end of 2.0 gives frame 76.
        Long begin = new Long((int) (start / 0.026));
        Long finish = new Long((int) (end / 0.026));
        // finish may equal fs.size(), which means the cut runs through the last frame. begin equal
        // to finish gives an empty file.
        if (begin > finish || begin < 0 || finish < 0 || finish > fs.size()) {

            return null;
        }
        Long beginByte = 0l;
        Long finishByte = 0l;
        // A frame's byte offset is the sum of all frame sizes before it, so frames begin through
        // finish-1 are copied.
        for (int i = 0; i < begin; i++) {
            beginByte = beginByte + fs.get(i);
        }
        for (int j = 0; j < finish; j++) {
            finishByte = finishByte + fs.get(j);
        }
        RandomAccessFile f = new RandomAccessFile(file, "rw");
        f.seek(beginByte);
        File cutFile = new File(mp3Dir + fileName + "(切割).mp3");
        FileOutputStream cutFos = new FileOutputStream(cutFile);
        byte[] cutByte = new byte[(int) (finishByte - beginByte)];
        f.read(cutByte);
        cutFos.write(cutByte);
        f.close();
        cutFos.close();
        // The source file is deleted only after the cut file has been written and closed.
        File filess = new File(filePath);
        if (filess.exists()) {
            filess.delete();
        }
        return cutFile.getAbsolutePath();
    }

    /**
     * Strips tags from both inputs, then writes the amount clip followed by the second clip into
     * audio/<mp3Path>.mp3 under StorageUtil's root path, replacing any file already there. Only
     * the stripped "001" copies are deleted afterwards; the given input files remain.
     */
    public static String concatAudio(Context context, String amountPath, String avatarPath, String mp3Path) throws IOException {
        amountPath = AmountVoiceUtil.stripTags(amountPath);
        avatarPath = AmountVoiceUtil.stripTags(avatarPath);
        //合并
        File file1 = new File(amountPath);
        File file2 = new File(avatarPath);
        String rootDir = StorageUtil.getRootPath(context);
        String mp3Dir = rootDir + "/audio/";
        File files = new File(mp3Dir);
        files.mkdirs();
        File mp3Files = new File(mp3Dir + mp3Path + ".mp3");
        FileInputStream fis1 = new FileInputStream(file1);
        FileOutputStream fos1 = new FileOutputStream(mp3Files);
        byte[] buffer1 = new byte[4096];
        int len1;
        while ((len1 = fis1.read(buffer1)) != -1) {
            fos1.write(buffer1, 0, len1);
        }
        fis1.close();
        fos1.close();
        FileInputStream fis2 = new FileInputStream(file2);
        // Append mode places the second clip after the first.
        FileOutputStream fos2 = new FileOutputStream(mp3Files, true);
        byte[] buffer2 = new byte[4096];
        int len2;
        while ((len2 = fis2.read(buffer2)) != -1) {
            fos2.write(buffer2, 0, len2);
        }
        fis2.close();
        fos2.close();
        if (file1.exists()) {
            file1.delete();
        }
        if (file2.exists()) {
            file2.delete();
        }
        return mp3Files.getAbsolutePath();
    }

    /**
     * Caches the joined clip per amount as "<amount>.mp3". A cached file is returned without
     * rebuilding. The clips are joined into "<amount>.mp3.part", which takes the cache name only
     * once it is whole.
     */
    public static String getAmountAudio(Context context, Long amount) throws IOException {
        String rootDir = StorageUtil.getRootPath(context);
        String mp3Dir = rootDir + "/audio/";
        File ousemp3File = new File(mp3Dir + amount + ".mp3");
        if (ousemp3File.exists() && ousemp3File.isFile()) {
            return ousemp3File.getAbsolutePath();
        } else {
            List<String> mp3s = buildAmountPrompts(amount);
            File files = new File(mp3Dir);
            // The asset copy and tag stripping run only when the audio directory is missing. On
            // later calls each clip's "001" copy must already exist, or FileInputStream throws
            // FileNotFoundException.
            if (!files.exists()) {
                StorageUtil.copyAssetDir(context, "audio", StorageUtil.getRootPath(context));
                String[] raw = context.getAssets().list("audio");
                for (String var : raw) {
                    AmountVoiceUtil.stripTags(mp3Dir + var);
                }
            }
            List<String> mp3s2 = new ArrayList<String>();
            for (String name : mp3s) {
                // Each prompt name maps to the "001" file that stripTags wrote beside the copied
                // asset.
                mp3s2.add(mp3Dir + name + "001");
            }
            File partFile = new File(ousemp3File.getPath() + ".part");
            FileOutputStream fos = new FileOutputStream(partFile);
            for (String path : mp3s2) {
                File mp3File = new File(path);
                FileInputStream fis = new FileInputStream(mp3File);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fis.close();
            }
            fos.close();
            partFile.renameTo(ousemp3File);

            return ousemp3File.getAbsolutePath();
        }
    }

    /**
     * Returns the full paths of the copied asset clips in prompt order, not the stripped "001"
     * copies, and joins nothing. Assets are copied only when the audio directory is missing.
     */
    public static List<String> getAmountAudioPaths(Context context, Long amount) {
        String rootDir = StorageUtil.getRootPath(context);
        String mp3Dir = rootDir + "/audio/";
        List<String> mp3s = buildAmountPrompts(amount);
        File files = new File(mp3Dir);
        if (!files.exists()) {
            StorageUtil.copyAssetDir(context, "audio", StorageUtil.getRootPath(context));
        }

        List<String> mp3s2 = new ArrayList<>();
        for (String name : mp3s) {
            mp3s2.add(mp3Dir + name);
        }
        return mp3s2;
    }


}
