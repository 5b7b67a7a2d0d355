/*
 * Rejects an uploaded file, with a RuntimeException, when its name lacks an allowed image suffix
 * or when ImageIO cannot decode its content into an image with positive width and height. Both
 * public checks run the same two steps, name first and content second, and differ only in their
 * suffix lists.
 */
package com.brivitra.commons;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.springframework.web.multipart.MultipartFile;

/**
 * Description:上传图片校验
 */
@Deprecated
public class CheckImage {
    public static void chekcImage(MultipartFile file) throws Exception {
        String[] allowTypes = {".ico", ".jpeg", ".png", ".gif", ".jpg"};
        //匹配失败为true
        Boolean checkIsValid = isValid(file.getOriginalFilename(), allowTypes);
         if (checkIsValid){
            throw new RuntimeException("仅支持的图片格式:ico,jpeg,png,gif,jpg");
        }
        //图片格式有误为true
        Boolean checkIsImage = false;
        // If opening or reading the stream throws IOException, the flag stays false and this step
        // does not reject the file.
        try {
            InputStream inputStream = file.getInputStream();
            checkIsImage = isImage(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
         if (checkIsImage){
            throw new RuntimeException("上传图片格式有误");
        }
    }
    /**
     * 商家活动的校验
     * @param file
     * @throws Exception
     */
    public static void chekcImageByAdvertising(MultipartFile file) throws Exception {
        // The upper-case entries match the same names as the lower-case ones, because isValid
        // lower-cases both sides.
        String[] allowTypes = {".jpeg", ".png",".jpg",
                ".JPEG",".PNG",".JPG"};
        //匹配失败为true
        Boolean checkIsValid = isValid(file.getOriginalFilename(), allowTypes);
        if (checkIsValid){
            throw new RuntimeException("仅支持的图片格式:jpeg,png,jpg");
        }
        //图片格式有误为true
        Boolean checkIsImage = false;
        try {
            InputStream inputStream = file.getInputStream();
            checkIsImage = isImage(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (checkIsImage){
            throw new RuntimeException("上传图片格式有误");
        }
    }
    /**
     * 后缀匹配,包含允许的后缀时返回false
     */
    private static boolean isValid(String contentType, String... allowTypes){
        // A null or empty name counts as a failed match.
        if (null == contentType || "".equals(contentType)){
            return true;
        }
        for (String type : allowTypes){
            // The suffix may appear anywhere in the name, not only at its end: "a.png.txt" matches
            // ".png".
            if (contentType.toLowerCase().indexOf(type.toLowerCase()) > -1) {
                return false;
            }
        }
        return true;
    }
    /**
     * 调用java的接口判断是否为图片,不是图片时返回true
     */
    private static boolean isImage(InputStream imageFile) {
        Image img = null;
        try {
            // ImageIO.read returns null when no installed reader recognises the data, and it does
            // not close the stream, so the callers close it.
            img = ImageIO.read(imageFile);
            if (img == null || img.getWidth(null) <= 0
                    || img.getHeight(null) <= 0){
                return true;
            }
            imageFile.close();
            img = null;
            return false;
        } catch (Exception e) {
            img = null;
            return true;
        }finally{
            img = null;
        }
    }
}
