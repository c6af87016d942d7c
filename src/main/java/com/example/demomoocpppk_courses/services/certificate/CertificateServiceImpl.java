/*
 * Stamps the username and nomor passed in by the caller onto the request entity, persists it, and
 * wraps the saved entity in a 200 Response.
 */
package com.example.demomoocpppk_courses.services.certificate;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.CertificateRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CertificateServiceImpl implements CertificateService {
    @Autowired
    private CertificateRepository certificateRepository;

    @Override
    public Response add_certificate(String username, String nomor, Certificate request) {
        // These calls overwrite whatever the request body carried in these two fields.
        request.setUsername(username);
        request.setNomor(nomor);
        // Status 200 and the "success" message are fixed here, and data is the saved entity with
        // its generated id.
        return new Response(200, "success", this.certificateRepository.save(request));
    }
}
