/*
 * Contract for storing a certificate under a given username and nomor, returning a Response
 * envelope.
 */
package com.example.demomoocpppk_courses.services.certificate;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface CertificateService {
    Response add_certificate(String username, String nomor, Certificate request);
}
