// Stand-in for the host framework's base of request/response state kept between requests.
package com.hp.systinet.publishing.request;

import java.io.Serializable;

public abstract class RequestResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
