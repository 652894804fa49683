package com.oblatro.loop.models;

/**
 * Request body of an automatic message. No caller sets any field yet.
 */
public class SendAutoMessageInput {
}
