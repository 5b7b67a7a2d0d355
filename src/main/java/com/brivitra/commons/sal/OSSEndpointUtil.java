/*
 * Rewrites an OSS endpoint from a region's public host name to its internal VPC host name using a
 * fixed table, and leaves endpoints that match no region unchanged.
 */
package com.brivitra.commons.sal;

import java.util.HashMap;
import java.util.Map;

/**
 * 替换成vpc的域名工具类
 */
@Deprecated
public class OSSEndpointUtil {

    static Map<String, String> REGION_TO_VPCENDPOINT = new HashMap<String, String>(){
        {
            //大陆节点
            put("oss-cn-hangzhou", "vpc100-oss-cn-hangzhou");
            put("oss-cn-shanghai", "vpc100-oss-cn-shanghai");
            put("oss-cn-qingdao", "vpc100-oss-cn-qingdao");
            put("oss-cn-beijing", "vpc100-oss-cn-beijing");
            put("oss-cn-shenzhen", "vpc100-oss-cn-shenzhen");

            //国际站
            put("oss-us-west-1", "vpc100-oss-us-west-1");
            put("oss-us-east-1", "oss-us-east-1-internal");
            put("oss-ap-southeast-1", "vpc100-oss-ap-southeast-1");
            put("oss-ap-southeast-2", "vpc100-oss-ap-southeast-2");
            put("oss-ap-northeast-1", "oss-ap-northeast-1-internal");
            put("oss-eu-central-1", "oss-eu-central-1-internal");
            put("oss-me-east-1", "oss-me-east-1-internal");
        }
    };

    /**
     * 如果检测到region的公网地址,替换成vpc内网地址
     * @param endpoint
     * @return
     */
    public static String regionReplaceToVPCEndpoint(String endpoint) {
        // Entries are checked in HashMap order and the first match returns at once; for example an
        // endpoint containing oss-cn-beijing gets vpc100-oss-cn-beijing in its place.
        for (Map.Entry<String, String> region_vpcendpoint : REGION_TO_VPCENDPOINT.entrySet()) {
            String region = region_vpcendpoint.getKey();
            String vpc100 = region_vpcendpoint.getValue();
            // The second test skips an endpoint already using the internal name, which itself
            // contains the region text; without it vpc100-oss-cn-beijing would be rewritten again.
            if (endpoint.contains(region) && !endpoint.contains(vpc100)) {
                return endpoint.replace(region, vpc100);
            }
        }
        return endpoint;
    }

}
