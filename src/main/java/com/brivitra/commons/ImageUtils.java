/*
 * Rescales an image file to a given width and height and writes the result as a JPEG file using
 * the com.sun JPEG codec.
 */
package com.brivitra.commons;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

@Deprecated
public class ImageUtils {

    private static final float BLANK_WIDTH_RATIO = 0.06f; // 空白区域宽度占图片宽度比例
    private static final float TITLE_HEIGHT_RATIO = 0.2f; // 标题区域高度占图片高度的比例
    private static final float FONT_SIZE_RATIO = 0.1f; // 标题大小占标题区域高度的比例

    public static void zipWidthHeightImageFile(File oldFile, File newFile, int width, int height) throws IOException {
        // A null source file returns without writing anything.
        if (oldFile == null) {
            return;
        }
        // 读取图片
        Image srcFile = ImageIO.read(oldFile);
        // 按设定的宽高缩放
        BufferedImage tag = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The image is stretched to exactly width by height with no aspect ratio kept, so 400x300
        // scaled to 100x100 is squashed; the RGB buffer has no alpha channel.
        tag.getGraphics().drawImage(srcFile.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, width, height, null);
        // 输出到文件流
        try (FileOutputStream out = new FileOutputStream(newFile)) {
            // The try-with-resources closes the file stream even if encoding throws.
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam jep = JPEGCodec.getDefaultJPEGEncodeParam(tag);
            // Quality 1 is the highest setting, and the second argument forces baseline JPEG.
            jep.setQuality(1f, true);
            encoder.encode(tag, jep);
        }
    }

}
