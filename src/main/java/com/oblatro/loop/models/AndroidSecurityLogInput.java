package com.oblatro.loop.models;

/**
 * Request body of a security log entry. No caller sets any field yet.
 */
public class AndroidSecurityLogInput {
}
