package com.ixvato.ixvato.bean;

/**
 * One comment row of the article detail; the screen keeps a list of these but reads no field.
 */
public class FindDetailCommentInfo {

    public static class FindDetailCommentBean {
    }
}
