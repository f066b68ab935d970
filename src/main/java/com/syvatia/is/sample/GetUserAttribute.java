/*
 * Command-line sample that reports whether a user exists and, if so, prints `cn=` followed by the
 * value from `getUserNameByID`.
 */
package com.syvatia.is.sample;

import com.syvatia.is.IdentityFactory;
import com.syvatia.is.IdentityManager;

public class GetUserAttribute {
    public static void main(String[] args) throws Exception {
        // args[0] names the configuration file, args[1] the user (amadmin when none is given).
        IdentityFactory factory = IdentityFactory.createFactory(args[0]);
        IdentityManager manager = factory.getIdentityManager();
        String id;
        if(args.length>1) id = args[1];
        else id = "amadmin";
        String attrName = "cn";
        if (manager.isUserExist(id)) {
            String name = manager.getUserNameByID(id);
            System.out.println(attrName+"="+name);
        }else{
            System.out.println("用户 " + id + " 不存在");
        }
        // Ends the JVM with status 0 on both branches, even if the manager left other threads
        // running.
        System.exit(0);
    }
}
