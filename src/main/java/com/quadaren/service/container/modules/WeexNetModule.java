/*
 * Reports the module name hmRequest and defines no bridge methods of its own.
 */
package com.quadaren.service.container.modules;

public class WeexNetModule extends WeexBaseModule {

    @Override
    public String moduleName() {
        return "hmRequest";
    }
}
