package com.syvatia.is.sample;

import com.syvatia.is.IdentityFactory;
import com.syvatia.is.IdentityManager;

public class GetUserAttribute {
    public static void main(String[] args) throws Exception {
        // Requires args[0], which names the configuration file and is also taken as the user id
        // below.
        IdentityFactory factory = IdentityFactory.createFactory(args[0]);
        IdentityManager manager = factory.getIdentityManager();
        String id = new String();
        if(args.length>0) id = args[0];
        else id = "amadmin";
        String attrName = "cn";
        if (manager.isUserExist(id)) {
            String attrs = manager.getUserNameByID(id);
            System.out.println(attrName+"="+attrs);
        }else{
            System.out.println("用户 " + id + " 不存在");
        }
        System.exit(0);
    }
}
