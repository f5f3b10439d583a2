// Stand-in for an Umeng analytics callback type (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; it declares nothing.
package com.umeng.analytics.pro;

public interface b_2 {
}
