/*
 * Spring-managed helper that formats today's date for callers that inject it.
 */
package com.example.demomoocpppk_courses.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.springframework.stereotype.Component;

@Component
public class GeneralUtils {
    /**
     * Today as yyyy-MM-dd, the form that DATE(certificate.created_at) compares against.
     */
    public String default_date() {
        // LocalDate.now() reads the JVM default time zone, so near midnight the date depends on
        // that zone.
        return LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
