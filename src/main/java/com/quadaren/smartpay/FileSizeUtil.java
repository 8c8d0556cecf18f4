/*
 * Measures a file or a whole directory tree in bytes and turns the total into either a number in a
 * chosen unit or text with a B/KB/MB/GB suffix. Both public methods take the same path: a
 * directory is summed recursively through getDirLength, anything else goes through getFileLength,
 * and a missing file is created empty and counted as zero. Any exception while measuring is logged
 * and the size falls back to 0.
 */
package com.quadaren.smartpay;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil
{
    //单位常量
    public final static int UNIT_BYTE = 1;
    public final static int UNIT_KB = 2;
    public final static int UNIT_MB = 3;
    public final static int UNIT_GB = 4;


    /**
     * 获取指定文件大小(返回指定单位大小)
     * @param filePath 文件路径
     * @param sizeType 大小单位类型
     */
    public static double getFileSize(String filePath, int sizeType){

        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getDirLength(file);
            }else{
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        // For example, 153600 bytes with UNIT_KB gives 150.0; an unknown sizeType gives 0.
        return convertSize(blockSize, sizeType);
    }


    /**
     * 获取指定文件大小(返回带B、KB、MB、GB单位的大小)
     * @param filePath 文件路径
     */
    public static String getFormattedFileSize(String filePath){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getDirLength(file);
            }else{
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        return formatSize(blockSize);
    }


    //获取文件大小（文件不存在时创建该文件）
    private static long getFileLength(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // The length comes from File.length(). The stream only has to open, so an
                // unreadable file throws and the public caller reports 0.
                size = file.length();
            }
        } else {
            // Side effect: asking for the size of a missing path creates an empty file there.
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }


    //递归获取目录大小（最小单位：Byte）
    private static long getDirLength(File f) throws IOException {
        long size = 0;
        // listFiles returns null when the directory cannot be listed, and the loop then throws;
        // the public caller's catch turns that into 0 for the whole tree.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirLength(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }


    /**
     * 转换文件大小
     * @param size long
     * @return String 字符串
     */
    private static String formatSize(long size){
        // Uses the default locale's decimal separator, unlike convertSize. Each unit starts
        // exactly at its boundary: 1536 bytes gives 1.50KB and 1048576 gives 1.00MB.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            fileSizeString = "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size/1024D) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size/(1024D*1024D)) + "MB";
        } else {
            fileSizeString = df.format((double) size/(1024D*1024D*1024D)) + "GB";
        }
        return fileSizeString;
    }


    //转换文件大小,指定转换的类型
    private static double convertSize(long size,int sizeType){
        // Locale.ROOT forces a period separator so that Double.valueOf can parse the text back.
        // The round trip rounds to two decimals: 1500 bytes in KB is 1.46484375, which becomes
        // 1.46.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double fileSizeLong = 0D;
        switch (sizeType) {
            case UNIT_BYTE:
                fileSizeLong = Double.valueOf(df.format((double)size));
                break;
            case UNIT_KB:
                fileSizeLong = Double.valueOf(df.format((double)size/1024D));
                break;
            case UNIT_MB:
                fileSizeLong = Double.valueOf(df.format((double) size/(1024D*1024D)));
                break;
            case UNIT_GB:
                fileSizeLong = Double.valueOf(df.format((double) size/(1024D*1024D*1024D)));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }


}
