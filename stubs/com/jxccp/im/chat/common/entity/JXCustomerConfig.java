// Stand-in for the JX IM SDK's JXCustomerConfig (not served by any registry): the customer who is
// being served, as JxManager.configService fills it; JXInitActivity shows these values.
package com.jxccp.im.chat.common.entity;

import java.io.Serializable;

public class JXCustomerConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public String cid;
    public String name;
    public String mobile;
    public String phone;
}
