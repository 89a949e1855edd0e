/* Stand-in for the navigation SDK's observable base (com.baidu.navisdk.comapi.base.BNSubject). */
package com.baidu.navisdk.comapi.base;

public class BNSubject {
}
