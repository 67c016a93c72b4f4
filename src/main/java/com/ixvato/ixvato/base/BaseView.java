package com.ixvato.ixvato.base;

/**
 * Callbacks a view gets from a request: error text, data, completion.
 */
public interface BaseView {


    /**
     * error
     *
     * @param errorMessage
     */
    void onError2(String errorMessage);

    /**
     * data succeed
     */
    void onData(String data);

    /**
     * call complete
     */
    void onComplete2();
}
