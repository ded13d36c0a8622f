// Stand-in for the host platform's checked exception, only named by the declared contracts.
package com.systinet.platform.tool;

public class ToolException extends Exception {

    private static final long serialVersionUID = 1L;
}
