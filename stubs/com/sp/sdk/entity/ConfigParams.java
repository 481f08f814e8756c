// Stand-in for the host SDK's ConfigParams: the host hands it to onCreate; nothing is read from it.
package com.sp.sdk.entity;

public class ConfigParams {
}
