// Stand-in for the OkGo 3 HTTP library: a downloaded file could not be written.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
