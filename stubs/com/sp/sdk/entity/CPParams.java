// Stand-in for the host SDK's CPParams: the parameters of a login request to the host's server.
package com.sp.sdk.entity;

import java.util.HashMap;

public class CPParams extends HashMap<String, String> {
    public final String cpName;

    public CPParams(String cpName) {
        this.cpName = cpName;
    }
}
