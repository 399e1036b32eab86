// Stand-in for the code protector's runtime, which is not here. The protector registered the
// `native` bodies of the classes that name it; here there is nothing to register.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
