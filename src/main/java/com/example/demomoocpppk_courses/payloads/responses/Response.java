/*
 * Envelope serialized to JSON with status, message and data fields.
 */
package com.example.demomoocpppk_courses.payloads.responses;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Response {
    private int status;
    private String message;
    private Object data;
}
