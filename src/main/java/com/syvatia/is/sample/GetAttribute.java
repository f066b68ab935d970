/*
 * Demonstrates the identity API against a configuration file at a fixed path. It prints the name
 * for `amAdmin`, and, if that user exists, every `cn` and `objectClass` value and the users of
 * each group returned for `groupA`; otherwise it prints a not-exist message.
 */
package com.syvatia.is.sample;

import com.syvatia.is.idstar.Group;
import com.syvatia.is.IdentityFactory;
import com.syvatia.is.IdentityManager;

import java.util.List;

public class GetAttribute {
	static void run() throws Exception {
		IdentityFactory factory = IdentityFactory.createFactory("f://idsconfig.properties");
		IdentityManager manager = factory.getIdentityManager();
		String id = "amAdmin";
		String name = manager.getUserNameByID(id);
		System.out.println(name);
		if (manager.isUserExist(id)) {
			String[] attrs = manager.getUserAttribute(id, "cn");
			for (int i = 0; i < attrs.length; i++) {
				System.out.println("cn=" + attrs[i]);
			}
			String[] attrs2 = manager.getUserAttribute(id, "objectClass");
			for (int i = 0; i < attrs2.length; i++) {
				System.out.println("objectClass=" + attrs2[i]);
			}
			List group = manager.getGroupByName("groupA");
            if (group==null)
            {
            	System.out.println("123");
            }
			// The null check in the loop condition means a null group list prints only the marker
			// above.
			for (int i = 0; group != null && i < group.size(); i++) {

				System.out.println("user=" + manager.getUserByGroup((Group) group.get(i)));

			}
		} else {
			System.out.println("用户 " + id + " 不存在");
		}
		
	}
	/**
	 * Any exception from the API propagates out of `main`.
	 */
	public static void main(String[] args) throws Exception {
		GetAttribute.run();

	}
}
