// Stand-in for the host framework's text holder, which gathers an element's character data.
package com.hp.systinet.publishing.util;

public class Text {

    private final StringBuilder value = new StringBuilder();

    public Text() {
    }

    public Text(String value) {
        this.value.append(value);
    }

    public void append(char[] ch, int start, int length) {
        value.append(ch, start, length);
    }

    public String getValue() {
        return value.toString();
    }
}
