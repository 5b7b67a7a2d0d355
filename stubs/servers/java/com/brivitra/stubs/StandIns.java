/*
 * Starts the stand-ins in stubs/ for the servers this machine lacks: OSS, FastDFS, the push
 * services, WeChat (127.0.0.1:443) and the deploy server (127.0.0.1:80). The tests start them once
 * per run; main() starts them for a manual run and keeps them up until stopped.
 */
package com.brivitra.stubs;

public final class StandIns {

    public static final int OSS_PORT = 18081;
    public static final int FASTDFS_TRACKER_PORT = 22122;
    public static final int FASTDFS_STORAGE_PORT = 23000;
    public static final int PUSH_PORT = 18082;

    private static OssStandIn oss;
    private static FastdfsStandIn fastdfs;
    private static PushStandIn push;
    private static WechatStandIn wechat;

    private StandIns() {
    }

    public static synchronized void start() throws Exception {
        if (oss != null) {
            return;
        }
        String stubs = System.getProperty("stubs.dir", "stubs");
        new DeployStandIn(80);
        wechat = new WechatStandIn(443, stubs + "/wechat.p12", "changeit");
        push = new PushStandIn(PUSH_PORT);
        fastdfs = new FastdfsStandIn(FASTDFS_TRACKER_PORT, FASTDFS_STORAGE_PORT);
        oss = new OssStandIn(OSS_PORT);
    }

    public static OssStandIn oss() {
        return oss;
    }

    public static FastdfsStandIn fastdfs() {
        return fastdfs;
    }

    public static PushStandIn push() {
        return push;
    }

    public static WechatStandIn wechat() {
        return wechat;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("OSS           http://127.0.0.1:" + OSS_PORT);
        System.out.println("FastDFS       tracker 127.0.0.1:" + FASTDFS_TRACKER_PORT + ", storage 127.0.0.1:" + FASTDFS_STORAGE_PORT);
        System.out.println("CJ push       http://127.0.0.1:" + PUSH_PORT + "/cj (POST /message/push)");
        System.out.println("Huawei push   http://127.0.0.1:" + PUSH_PORT + "/huawei/token and /huawei/api");
        System.out.println("WeChat        https://api.weixin.qq.com (127.0.0.1:443)");
        System.out.println("Deploy        http://control.deploy.example (127.0.0.1:80)");
        Thread.currentThread().join();
    }
}
