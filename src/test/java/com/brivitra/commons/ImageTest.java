/*
 * Checks the image helpers against PNG bytes built in memory. CheckImage's two validators must
 * accept a real image whose name ends in an allowed suffix in any letter case, and reject a wrong
 * suffix or unreadable bytes with a fixed message. ImageUtils must rescale a file on disk into a
 * JPEG of exactly the requested width and height.
 */
package com.brivitra.commons;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.*;

class ImageTest {

    /**
     * Encodes a blank RGB image of the given size as PNG bytes, so each case gets a decodable
     * image without touching the disk.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    void checkImagePassesARealImageAndNamesEachFault() throws Exception {
        CheckImage.chekcImage(new MockMultipartFile("file", "logo.png", "image/png", png(4, 4)));
        CheckImage.chekcImage(new MockMultipartFile("file", "LOGO.PNG", "image/png", png(4, 4)));
        // The advertising check also accepts an upper-case suffix, but its message lists only
        // jpeg, png and jpg, so a .gif name is refused below even though its bytes are a valid
        // PNG.
        CheckImage.chekcImageByAdvertising(new MockMultipartFile("file", "logo.PNG", "image/png", png(4, 4)));

        RuntimeException suffix = assertThrows(RuntimeException.class,
                () -> CheckImage.chekcImage(new MockMultipartFile("file", "logo.txt", "text/plain", png(4, 4))));
        assertEquals("仅支持的图片格式:ico,jpeg,png,gif,jpg", suffix.getMessage());
        RuntimeException gif = assertThrows(RuntimeException.class,
                () -> CheckImage.chekcImageByAdvertising(new MockMultipartFile("file", "logo.gif", "image/gif", png(4, 4))));
        assertEquals("仅支持的图片格式:jpeg,png,jpg", gif.getMessage());
        // Name and content type are valid here, so this failure comes only from the bytes not
        // decoding as an image.
        RuntimeException notImage = assertThrows(RuntimeException.class,
                () -> CheckImage.chekcImage(new MockMultipartFile("file", "logo.png", "image/png", "text".getBytes())));
        assertEquals("上传图片格式有误", notImage.getMessage());
    }

    @Test
    void zipWritesAJpegOfTheAskedSize(@TempDir Path dir) throws Exception {
        File source = dir.resolve("a.png").toFile();
        Files.write(source.toPath(), png(40, 30));
        File target = dir.resolve("a.jpg").toFile();
        ImageUtils.zipWidthHeightImageFile(source, target, 20, 10);

        byte[] bytes = Files.readAllBytes(target.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the target is a JPEG even though the
        // source was a PNG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        // Going from 40x30 to 20x10 changes the aspect ratio, so these checks show the size is
        // applied exactly as given rather than scaled to fit.
        BufferedImage image = ImageIO.read(target);
        assertEquals(20, image.getWidth());
        assertEquals(10, image.getHeight());
    }
}
