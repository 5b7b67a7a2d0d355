/*
 * Stand-in for a FastDFS tracker and storage server on loopback ports, speaking the binary protocol
 * of fastdfs-client-java 1.27 for what FastdfsUtils does: query a storage to store on, upload a
 * file (the remote name is made from the file's MD5 and extension; an extension of anything but
 * letters and digits is refused with EINVAL), active test and quit.
 */
package com.brivitra.stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FastdfsStandIn {

    private static final byte CMD_QUIT = 82;
    private static final byte CMD_ACTIVE_TEST = 111;
    private static final byte CMD_QUERY_STORE = 101;
    private static final byte CMD_UPLOAD_FILE = 11;
    private static final byte CMD_RESP = 100;
    private static final byte ERR_EINVAL = 22;
    private static final String GROUP = "group1";

    /** Stored files by "group/remote name". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final int trackerPort;
    public final int storagePort;

    public FastdfsStandIn(int trackerPort, int storagePort) throws IOException {
        this.trackerPort = serve(trackerPort);
        this.storagePort = serve(storagePort);
    }

    private int serve(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> converse(socket));
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    private void converse(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                long length = in.readLong();
                byte cmd = in.readByte();
                in.readByte();
                byte[] body = new byte[(int) length];
                in.readFully(body);
                if (cmd == CMD_QUIT) {
                    return;
                } else if (cmd == CMD_ACTIVE_TEST) {
                    send(out, (byte) 0, new byte[0]);
                } else if (cmd == CMD_QUERY_STORE) {
                    // The store path index byte is fixed at 0 here, while a FastDFS tracker sends
                    // the index it chose.
                    send(out, (byte) 0, ByteBuffer.allocate(40).put(fixed(GROUP, 16)).put(fixed("127.0.0.1", 15))
                            .putLong(storagePort).put((byte) 0).array());
                } else if (cmd == CMD_UPLOAD_FILE) {
                    byte[] stored = upload(body);
                    send(out, stored == null ? ERR_EINVAL : 0, stored == null ? new byte[0] : stored);
                } else {
                    send(out, ERR_EINVAL, new byte[0]);
                }
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    /** Body: store path index (1), file size (8), extension (6), then the file. Null when refused. */
    private byte[] upload(byte[] body) {
        ByteBuffer buffer = ByteBuffer.wrap(body);
        // The client's store path index is skipped, so every file goes into one map whatever index
        // is asked for.
        buffer.get();
        byte[] content = new byte[(int) buffer.getLong()];
        String ext = new String(body, 9, 6, StandardCharsets.UTF_8).trim();
        if (!ext.matches("[A-Za-z0-9]*")) {
            return null;
        }
        buffer.position(15);
        buffer.get(content);
        // The name comes from the content's MD5, so uploading the same bytes twice gives the same
        // name and replaces the entry. FastDFS names encode the storage, time and size, so
        // repeated uploads there get distinct names.
        String remoteName = "M00/00/00/" + StandIn.hash("MD5", content) + (ext.isEmpty() ? "" : "." + ext);
        files.put(GROUP + "/" + remoteName, content);
        return ByteBuffer.allocate(16 + remoteName.length()).put(fixed(GROUP, 16))
                .put(remoteName.getBytes(StandardCharsets.UTF_8)).array();
    }

    private static byte[] fixed(String text, int size) {
        byte[] bytes = new byte[size];
        byte[] source = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(source, 0, bytes, 0, Math.min(size, source.length));
        return bytes;
    }

    private static void send(OutputStream out, byte status, byte[] body) throws IOException {
        out.write(ByteBuffer.allocate(10 + body.length).putLong(body.length).put(CMD_RESP).put(status).put(body).array());
        out.flush();
    }
}
