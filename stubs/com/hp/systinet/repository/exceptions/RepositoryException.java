// Stand-in for the repository's checked exception, only named by the declared contracts.
package com.hp.systinet.repository.exceptions;

public class RepositoryException extends Exception {

    private static final long serialVersionUID = 1L;
}
